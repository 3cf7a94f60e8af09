// Host glue, not a test: the app under Robolectric with the server replacement, driven by commands (see README, "Run").
package apprun

import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.TextView
import android.widget.Toast
import cityserver.CityServer
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.SpatialReferences
import com.esri.arcgisruntime.mapping.Viewpoint
import com.esri.arcgisruntime.mapping.view.MapView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess

/** main() is the device: it keeps the server replacement and the device's storage, and runs each process of
 *  the app in a child JVM, which runs the one method below through JUnitCore, so Robolectric reads
 *  robolectric.properties and test_config.properties as for the tests; Surefire never picks this class up
 *  (its name is no test name). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesLocation::class])
class AppRun {
    companion object {
        @JvmStatic fun main(args: Array<String>) {
            if (System.getProperty("app.device") != null) { // a process of the app
                val result = JUnitCore().run(AppRun::class.java)
                result.failures.forEach { System.err.println(it.trace) }
                exitProcess(if (result.wasSuccessful()) 0 else 1)
            }
            for ((k, v) in listOf("robolectric.graphicsMode" to "NATIVE", "robolectric.usePreinstrumentedJars" to "false"))
                if (System.getProperty(k) == null) System.setProperty(k, v) // -D on the command line wins
            val server = CityServer.start(0)
            System.setProperty("ceptrafik.baseUrl", server.baseUrl())
            if (System.getProperty("ceptrafik.remoteConfig") == null)
                System.setProperty("ceptrafik.remoteConfig", File("stubs/firebase-config/remote-config.properties").absolutePath)
            println("server replacement at ${server.baseUrl()}")
            val storage = java.nio.file.Files.createTempDirectory("apprun-device").toFile()
            System.setProperty("app.device", storage.path)
            val classPath = (AppRun::class.java.classLoader as? java.net.URLClassLoader)?.urLs
                ?.joinToString(File.pathSeparator) { File(it.toURI()).path } ?: System.getProperty("java.class.path")
            // Each process is a new JVM on the same console; one that ends after starting an activity
            // (the app's restart) is followed by a new one that starts it.
            var status: Int
            do {
                val options = System.getProperties().stringPropertyNames().filter { it.startsWith("app.") || it.startsWith("robolectric.") ||
                    it.startsWith("ceptrafik.") }.map { "-D$it=${System.getProperty(it)}" }
                status = ProcessBuilder(listOf(File(System.getProperty("java.home"), "bin/java").path) + options +
                    listOf("-Djava.security.manager=allow", "-cp", classPath, AppRun::class.java.name)).inheritIO().start().waitFor()
                val restart = File(storage, "restart")
                val next = restart.takeIf { it.exists() }?.readText()
                restart.delete()
                next?.let { System.setProperty("app.intent", it) }
            } while (next != null)
            server.stop()
            storage.deleteRecursively()
            exitProcess(status)
        }
    }

    /** An activity on the stack, with the intent and request code it was started with. */
    private class Entry(val c: ActivityController<out Activity>, val intent: Intent, val requestCode: Int)
    private val app get() = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<Entry>()
    private val top: Activity get() = stack.last().c.get()
    private var toast: Toast? = null
    private var dialog: Dialog? = null
    private val cm get() = app.getSystemService(ConnectivityManager::class.java)
    private lateinit var network: Network
    private val told = HashSet<ConnectivityManager.NetworkCallback>()
    /** The device's storage across the app's processes, and what it keeps there of the last one. */
    private val storage = File(System.getProperty("app.device"))
    private val kept = File(storage, "device.properties")
    /** Set once the run itself ends the process; otherwise the app ended it. */
    @Volatile private var quitting = false
    private val startedInCommand = ArrayList<Intent>()
    private val script = System.getProperty("app.script")?.let { File(it).readLines() }
    private val console = java.io.FileInputStream(java.io.FileDescriptor.`in`)
    private var linesRead = 0
    /** The system's permission dialog while it is open: the activity that asked, and its request. */
    private var permissionDialog: Pair<Activity, Intent>? = null
    private val nm get() = app.getSystemService(NotificationManager::class.java)
    /** The posted notifications in their order, by key; `open N` takes the Nth. */
    private val notifications = ArrayList<String>()
    private val services = HashMap<String, org.robolectric.android.controller.ServiceController<out android.app.Service>>()
    private var startId = 0

    @Test fun run() = try { commands() } finally { quitting = true }

    private fun commands() {
        val t0 = System.nanoTime()
        System.getProperty("app.qualifiers")?.let { RuntimeEnvironment.setQualifiers(it) } // e.g. w360dp-h640dp-xhdpi
        if (!restoreDevice()) System.getProperty("app.location")?.let { fix(it) }
        // The app ending its process (Runtime.exit) is seen before the JVM goes down, while its files are there.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(status: Int) { if (!quitting) { quitting = true; runCatching { keepDevice() }.onFailure { it.printStackTrace() } } }
        })
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
        launcher?.let { app.packageManager.resolveActivity(it, 0)?.activityInfo }?.let {
            println("launcher: ${it.name.substringAfterLast('.')} (icon ${app.resources.getResourceEntryName(it.iconResource)})") }
        val intent = System.getProperty("app.intent")?.let { Intent.parseUri(it, Intent.URI_INTENT_SCHEME) }
            ?: System.getProperty("app.activity")?.let { Intent().setClassName(app, it) } ?: launcher ?: stop("the manifest names no MAIN/LAUNCHER activity")
        val name = target(intent)!!
        if (runCatching { Class.forName(name, false, app.classLoader) }.isFailure) stop("activity $name is not on the class path")
        // a device has an id, and its connected network has internet
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5d3f0a9c2b7e4f18")
        network = cm.activeNetwork!!
        shadowOf(cm).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        start(intent, -1)
        settle()
        println("started ${top.javaClass.name} (SDK ${android.os.Build.VERSION.SDK_INT}) in ${(System.nanoTime() - t0) / 1_000_000} ms")
        while (stack.isNotEmpty()) {
            print("> "); System.out.flush()
            val line = nextLine() ?: break
            if (System.console() == null) println(line) // echo when not typed at a terminal
            val p = line.trim().split(Regex("\\s+"), limit = 3)
            startedInCommand.clear()
            try {
                when (p[0]) {
                    "tap" -> tap(view(line.trim().substringAfter(' ').trim()))
                    "type" -> (view(p[1]) as TextView).setText(p.getOrElse(2) { "" })
                    "tapmap" -> tapMap(p[1].toDouble(), p[2].toDouble())
                    "back" -> back()
                    "allow", "deny" -> answerPermissions(p[0] == "allow")
                    "fix" -> fix(p[1].toDouble(), p[2].toDouble())
                    "push", "pushdata" -> line.trim().substringAfter(' ').split('|', limit = 2).let { push(it[0].trim(), it.getOrElse(1) { "" }.trim(), p[0] == "pushdata") }
                    "open" -> openNotification(p[1].toInt())
                    "net" -> net(p.getOrNull(1) != "off")
                    "idle" -> shadowOf(getMainLooper()).idleFor(Duration.ofMillis(p[1].toLong()))
                    "sleep" -> Thread.sleep(p[1].toLong()) // real time: background threads post their results
                    "show" -> show()
                    "shot" -> shot(File(p[1]))
                    "quit", "exit" -> break
                    "" -> {}
                    else -> println("commands: tap ID|TEXT, type ID TEXT, tapmap LON LAT, back, allow, deny, fix LON LAT, push TITLE|BODY, " +
                        "pushdata TITLE|BODY, open N, net on|off, idle MS, sleep MS, show, shot FILE.png, quit")
                }
                settle()
            } catch (e: Exception) { println("error: $e") }
        }
    }

    private fun stop(message: String): Nothing { quitting = true; System.err.println("cannot start: $message"); exitProcess(2) }

    /** The next command: from the script, else from the console, read a byte at a time so that what this
     *  process leaves unread stays for the next one. */
    private fun nextLine(): String? {
        if (script != null) return script.getOrNull(linesRead)?.also { linesRead++ }
        val bytes = java.io.ByteArrayOutputStream()
        while (true) {
            val b = console.read()
            if (b == '\n'.code || b < 0 && bytes.size() > 0) return bytes.toString(Charsets.UTF_8).also { linesRead++ }
            if (b < 0) return null
            bytes.write(b)
        }
    }

    /** The app ended its process: the device keeps its files, granted permissions, launcher aliases and
     *  location fix, and a new process starts the activity that the app started last. */
    private fun keepDevice() {
        val next = generateSequence { shadowOf(app).nextStartedActivity }.lastOrNull() ?: startedInCommand.lastOrNull()
        println("<- the app ended its process" + (next?.let { "; a new one starts ${target(it)}" } ?: ""))
        next ?: return
        val pm = app.packageManager
        File(storage, "data").deleteRecursively()
        copyFiles(app.dataDir, File(storage, "data"))
        val device = java.util.Properties()
        device.setProperty("granted", pm.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!
            .filter { app.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }.joinToString(","))
        device.setProperty("components", pm.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES or PackageManager.MATCH_DISABLED_COMPONENTS)
            .activities!!.joinToString(",") { "${it.name}=${pm.getComponentEnabledSetting(android.content.ComponentName(app, it.name))}" })
        app.getSystemService(LocationManager::class.java).getLastKnownLocation(LocationManager.GPS_PROVIDER)
            ?.let { device.setProperty("location", "${it.longitude},${it.latitude}") }
        device.setProperty("lines", "$linesRead")
        kept.outputStream().use { device.store(it, null) }
        File(storage, "restart").writeText(next.toUri(Intent.URI_INTENT_SCHEME))
    }

    /** Copies the files below [from] as they are at that moment; one that goes meanwhile is left out. */
    private fun copyFiles(from: File, to: File) = from.walk().filter { it.isFile }
        .forEach { runCatching { it.copyTo(File(to, it.relativeTo(from).path), overwrite = true) }}

    /** A new process on a device that kept the app's things (keepDevice); false on the first. */
    private fun restoreDevice(): Boolean {
        if (!kept.exists()) return false
        val device = java.util.Properties().apply { kept.inputStream().use { load(it) } }
        copyFiles(File(storage, "data"), app.dataDir)
        shadowOf(app).grantPermissions(*device.getProperty("granted").split(',').filter { it.isNotEmpty() }.toTypedArray())
        for ((name, state) in device.getProperty("components").split(',').map { it.split('=') })
            app.packageManager.setComponentEnabledSetting(android.content.ComponentName(app, name), state.toInt(), PackageManager.DONT_KILL_APP)
        device.getProperty("location")?.let { fix(it) }
        linesRead = device.getProperty("lines").toInt()
        return true
    }

    /** The activity class an intent starts: a launcher alias (activity-alias) names its target activity. */
    private fun target(intent: Intent): String? =
        app.packageManager.resolveActivity(intent, 0)?.activityInfo?.let { it.targetActivity ?: it.name } ?: intent.component?.className

    private fun start(intent: Intent, requestCode: Int) {
        if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) {
            permissionDialog = top to intent
            val names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
            return println("permission dialog: ${names.joinToString { it.substringAfterLast('.') }} (allow | deny)")
        }
        val name = target(intent) ?: return println("(not an in-app activity: $intent)")
        @Suppress("UNCHECKED_CAST") val cls = Class.forName(name, true, app.classLoader) as Class<out Activity>
        stack.lastOrNull()?.c?.pause()?.stop()
        stack.add(Entry(Robolectric.buildActivity(cls, Intent(intent).setClassName(app, name)).setup(), intent, requestCode))
        println("-> ${cls.name}")
    }

    /** A started service of the app is created once and hears each start (onStartCommand), as the system runs it. */
    private fun startService(intent: Intent) {
        val name = app.packageManager.resolveService(intent, 0)?.serviceInfo?.name ?: intent.component?.className ?: return
        @Suppress("UNCHECKED_CAST") val cls = Class.forName(name, true, app.classLoader) as Class<out android.app.Service>
        services.getOrPut(name) { Robolectric.buildService(cls, intent).create() }.withIntent(intent).startCommand(0, ++startId)
    }

    /** Runs due main-looper work, reports a new toast or dialog, then follows startActivity() and finish(). */
    private fun settle() {
        // the platform tells a newly registered default-network callback about the connected network;
        // the shadow does so when the network's capabilities are set (again)
        if (told.addAll(shadowOf(cm).networkCallbacks)) shadowOf(cm).setNetworkCapabilities(network, cm.getNetworkCapabilities(network))
        shadowOf(getMainLooper()).idle()
        ShadowToast.getLatestToast()?.takeIf { it !== toast }?.let { toast = it; println("toast: ${ShadowToast.getTextOfLatestToast()}") }
        val d = shownDialog()
        if (d != null && d !== dialog) println("dialog: " + texts(d.window!!.decorView).joinToString(" | "))
        dialog = d
        for (n in nm.activeNotifications) if (n.key !in notifications) {
            notifications.add(n.key)
            println("notification ${notifications.size}: ${n.notification.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)} | " +
                "${n.notification.extras.getCharSequence(android.app.Notification.EXTRA_TEXT)}")
        }
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: break
            startedInCommand.add(intent)
            start(intent, shadowOf(top).nextStartedActivityForResult?.requestCode ?: -1)
        }
        while (true) startService(shadowOf(app).nextStartedService ?: break)
        stack.filter { it !== stack.last() && it.c.get().isFinishing }.forEach { stack.remove(it); it.c.destroy() }
        while (stack.isNotEmpty() && top.isFinishing) {
            val child = stack.removeAt(stack.size - 1)
            child.c.pause().stop()
            val parent = stack.lastOrNull()
            if (parent == null) { child.c.destroy(); println("<- finished, no activity left"); break }
            parent.c.restart().start()
            if (child.requestCode >= 0) shadowOf(parent.c.get()).receiveResult(child.intent,
                shadowOf(child.c.get()).resultCode, shadowOf(child.c.get()).resultIntent)
            parent.c.resume()
            child.c.destroy()
            println("<- finished, back in ${top.javaClass.name}")
            shadowOf(getMainLooper()).idle()
        }
    }

    /** Clicks the view or the nearest clickable view or list item around it; where none is, touches its centre (list touch listeners). */
    private fun tap(v: View) {
        for (n in generateSequence(v) { it.parent as? View }) {
            if (n.isClickable) { n.performClick(); return }
            (n.parent as? AdapterView<*>)?.let { l -> val i = l.getPositionForView(n); l.performItemClick(n, i, l.getItemIdAtPosition(i)); return }
        }
        val xy = IntArray(2).also { v.getLocationInWindow(it) }
        touch(v.rootView, xy[0] + v.width / 2f, xy[1] + v.height / 2f)
    }

    /** A finger down and up at (x, y) of the view. */
    private fun touch(v: View, x: Float, y: Float) {
        val t = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action, x, y, 0))
    }

    /** Moves the shown map onto a place (WGS 84) at 1:5000 and touches it there, as a finger on a marker. */
    private fun tapMap(lon: Double, lat: Double) {
        val map = roots().firstNotNullOfOrNull { r -> find(r) { it is MapView } } as? MapView ?: error("no shown map")
        map.setViewpoint(Viewpoint(Point(lon, lat, SpatialReferences.getWgs84()), 5000.0))
        touch(map, map.width / 2f, map.height / 2f)
        // a single tap is confirmed once no second tap can follow
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    /** The system's permission dialog answered: the permissions are granted or denied, and the
     *  activity that asked hears of it as on a device (onRequestPermissionsResult). */
    private fun answerPermissions(allow: Boolean) {
        val (activity, intent) = permissionDialog ?: error("no permission dialog")
        permissionDialog = null
        val names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        if (allow) shadowOf(app).grantPermissions(*names) else shadowOf(app).denyPermissions(*names)
        val results = IntArray(names.size) { if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results))
    }

    /** The device's location fix (GPS), kept by LocationManager and told to its listeners. */
    private fun fix(lon: Double, lat: Double) = shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
        Location(LocationManager.GPS_PROVIDER).apply {
            longitude = lon; latitude = lat; accuracy = 5f
            time = System.currentTimeMillis(); elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
        })

    private fun fix(lonLat: String) = lonLat.split(',').let { fix(it[0].toDouble(), it[1].toDouble()) } // LON,LAT

    /** A push message as Play services delivers it: a broadcast to the app's FCM receiver, with a
     *  notification payload (gcm.n.*) or a data payload. */
    private fun push(title: String, body: String, data: Boolean) {
        val intent = Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName)
            .addFlags(Intent.FLAG_RECEIVER_FOREGROUND) // high priority: the receiver may start the app's service
            .putExtra("from", "run").putExtra("google.message_id", "0:${System.nanoTime()}")
        if (data) intent.putExtra("title", title).putExtra("body", body)
        else intent.putExtra("gcm.n.e", "1").putExtra("gcm.n.title", title).putExtra("gcm.n.body", body)
        app.sendOrderedBroadcast(intent, null)
    }

    /** A touch on a posted notification: its content intent is sent, and an auto-cancel one goes. */
    private fun openNotification(number: Int) {
        val n = nm.activeNotifications.firstOrNull { it.key == notifications.getOrNull(number - 1) } ?: error("no notification $number")
        n.notification.contentIntent?.send()
        if (n.notification.flags and android.app.Notification.FLAG_AUTO_CANCEL != 0) nm.cancel(n.tag, n.id)
    }

    /** Network on or off; the shadow tells the default-network callbacks (onAvailable, onLost). */
    private fun net(on: Boolean) = shadowOf(cm).setDefaultNetworkActive(on)

    private fun shownDialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
    /** Window roots, top first: the shown dialogs and popup windows over the activity, then the activity. */
    private fun roots(): List<View> {
        @Suppress("UNCHECKED_CAST")
        val windows = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }.get(WindowManagerGlobal.getInstance()) as List<View>
        val base = top.window.decorView
        return windows.drop(windows.indexOf(base) + 1).filter { it.isShown }.reversed() + base
    }
    private fun isPopup(root: View) = root !== top.window.decorView && root !== shownDialog()?.window?.decorView

    /** Back goes to the top window: a popup is dismissed, a dialog or the activity hears onBackPressed. */
    private fun back() {
        val r = roots().first()
        if (isPopup(r)) for (action in listOf(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP))
            r.dispatchKeyEvent(android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK))
        else shownDialog()?.onBackPressed() ?: top.onBackPressed()
    }

    private fun view(name: String): View {
        val id = top.resources.getIdentifier(name, "id", top.packageName).takeIf { it != 0 } ?: top.resources.getIdentifier(name, "id", "android")
        // the first shown view with that id: a hidden include may hold the same ids
        return roots().firstNotNullOfOrNull { r -> if (id != 0) find(r) { it.id == id } else null }
            ?: roots().firstNotNullOfOrNull { r -> find(r) { (it as? TextView)?.text?.toString()?.equals(name, ignoreCase = true) == true } }
            ?: error("no shown view with id or text '$name'")
    }
    private fun find(v: View, f: (View) -> Boolean): View? = if (v.isShown && f(v)) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), f) } }
    private fun texts(v: View): List<String> = if (!v.isShown) emptyList()
        else listOfNotNull((v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

    private fun show() {
        println("activity ${top.javaClass.name}")
        shownDialog()?.let { println("dialog ${it.javaClass.name}") }
        roots().forEach { dump(it, 1) }
    }
    private fun dump(v: View, depth: Int) {
        if (!v.isShown) return
        val id = if (v.id == View.NO_ID) "-" else runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("#" + Integer.toHexString(v.id))
        val xy = IntArray(2).also { v.getLocationOnScreen(it) }
        val text = (v as? TextView)?.let { " \"${it.text}\"" + if (it.text.isEmpty() && it.hint != null) " hint=\"${it.hint}\"" else "" } ?: ""
        println("  ".repeat(depth) + "$id ${v.javaClass.simpleName} [${xy[0]},${xy[1]} ${v.width}x${v.height}]$text")
        if (v is WebView) shadowOf(v).lastLoadedUrl?.let { url -> page(url).forEach { println("  ".repeat(depth + 1) + it) } }
        // the map engine draws nothing here: its viewpoint and location mode as text
        if (v is MapView) runCatching { com.esri.arcgisruntime.geometry.GeometryEngine.project(v.visibleArea.extent.center, SpatialReferences.getWgs84()) as Point }
            .getOrNull()?.let { println("  ".repeat(depth + 1) + "map centre %.5f %.5f, scale %.0f, auto-pan %s"
                .format(java.util.Locale.ROOT, it.x, it.y, v.mapScale, v.locationDisplay.autoPanMode)) }
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }

    /** The page a WebView loaded, as text: the run fetches it as the WebView would. */
    private fun page(url: String): List<String> = listOf("page $url") + runCatching {
        val html = java.net.URL(url).openConnection().apply { connectTimeout = 5000; readTimeout = 5000 }.getInputStream().use { String(it.readBytes()) }
        android.text.Html.fromHtml(html, android.text.Html.FROM_HTML_MODE_COMPACT).toString()
            .lines().map { it.trim() }.filter { it.isNotEmpty() }
    }.getOrElse { listOf("(not loaded: $it)") }

    /** Draws the activity window, then a showing dialog (centred, dimmed behind) and popups, into a PNG. */
    private fun shot(file: File) {
        val (activityRoot, dialogs) = roots().reversed().let { it.first() to it.drop(1) }
        val bmp = Bitmap.createBitmap(activityRoot.width, activityRoot.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp).also { activityRoot.draw(it) }
        for (r in dialogs) {
            canvas.save()
            if (isPopup(r)) (r.layoutParams as android.view.WindowManager.LayoutParams).let { canvas.translate(it.x.toFloat(), it.y.toFloat()) }
            else { canvas.drawColor(0x99000000.toInt()); canvas.translate((bmp.width - r.width) / 2f, (bmp.height - r.height) / 2f) }
            r.draw(canvas); canvas.restore()
        }
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("wrote ${file.path} ${bmp.width}x${bmp.height}")
    }
}
