package tr.gov.dorvonia.ibbceptrafik

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.google.android.material.bottomnavigation.BottomNavigationView

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.nordatec.atutilapi.UtilAPI

import java.io.File
import java.time.Duration

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

import tr.gov.dorvonia.CityServerTest
import tr.gov.dorvonia.ibbceptrafik.FavoriteTab.FavoritesUI.view.FavoriteFragment
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view.MapFragment
import tr.gov.dorvonia.ibbceptrafik.MenuTab.AboutUI.view.FrequentlyAskedQuestionsActivity
import tr.gov.dorvonia.ibbceptrafik.MenuTab.MenuUI.view.MenuFragment
import tr.gov.dorvonia.ibbceptrafik.Splash.view.SplashActivity

/**
 * The start as a user meets it: from the launcher icon through the splash (Remote Config and the
 * splash image from the city server) to the help pages or the map, and the bottom tabs.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : CityServerTest() {

    @Before
    fun remoteConfig() {
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, File("stubs/firebase-config/remote-config.properties").absolutePath)
    }

    @After
    fun clearRemoteConfig() {
        // Cleared so that neither the stub file nor a temporary copy set by a test carries over
        // into later tests.
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY)
    }

    /** Runs the main looper (and its clock) until an activity was started from [from]. */
    private fun nextStarted(from: Activity): Intent {
        // Up to 300 rounds, each moving the looper clock on by 100 ms so delayed posts run, plus a
        // short real sleep for work on other threads. The first intent started from the activity
        // ends the wait, and reaching 300 rounds without one fails the test.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(from).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing started from ${from.javaClass.simpleName}")
    }

    private fun launchSplash(): SplashActivity {
        // !! fails at once if the package has no launcher entry.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // The launcher icon is an alias of the splash.
        assertEquals(SplashActivity::class.java.name, context.packageManager.resolveActivity(launch, 0)!!.activityInfo.targetActivity)
        // setup takes the activity through create, start and resume with the launcher intent.
        return Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
    }

    /**
     * singleOrNull gives null when no fragment, or more than one, in R.id.frame is both added and
     * not hidden, so an unclear state fails the assertion instead of picking one.
     */
    private fun shownTab(activity: FragmentActivity): Class<*>? =
        activity.supportFragmentManager.fragments.singleOrNull { it.isAdded && !it.isHidden && it.id == R.id.frame }?.javaClass

    @Test
    fun firstRunGoesThroughTheHelpPagesToTheMap() {
        val splash = launchSplash()
        val help = nextStarted(splash)
        assertEquals(FrequentlyAskedQuestionsActivity::class.java.name, help.component!!.className)
        // The help pages learn that this is the first run from the isFirst extra, whose absence
        // would read as false.
        assertTrue(help.getBooleanExtra("isFirst", false))
        // The splash image from the Remote Config URL was saved for the next start.
        assertEquals(server.baseUrl() + "splash.jpg", UtilAPI().sharedPreferencesGetSplashURL(context, "splashImage", "url"))
        // The splash has already cleared the first-run flag by the time it starts the help pages.
        assertFalse(UtilAPI().isFirstRunTrue(context))

        val faq = Robolectric.buildActivity(FrequentlyAskedQuestionsActivity::class.java, help).setup().get()
        // Skipping the help pages starts MainActivity and finishes the help activity.
        faq.findViewById<View>(R.id.button_skip).performClick()
        val main = nextStarted(faq)
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(faq.isFinishing)

        val mainActivity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        // Idling lets the fragment work queued during MainActivity's setup run before the shown
        // tab is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MapFragment::class.java, shownTab(mainActivity))
    }

    @Test
    fun aSplashImageThatDoesNotLoadStillLeadsOn() {
        // A temporary copy of the stub config points the splash image at a file the server does
        // not have, and it replaces the config set in @Before; the help pages must still start.
        val config = File.createTempFile("remote-config", ".properties").apply { deleteOnExit() }
        config.writeText(File("stubs/firebase-config/remote-config.properties").readText().replace("splash.jpg", "no-such-splash.jpg"))
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, config.absolutePath)
        val help = nextStarted(launchSplash())
        assertEquals(FrequentlyAskedQuestionsActivity::class.java.name, help.component!!.className)
    }

    @Test
    fun laterRunGoesStraightToTheMap() {
        // Clearing the first-run flag before launch makes the splash skip the help pages.
        UtilAPI().isFirstRunFalse(context)
        val splash = launchSplash()
        val main = nextStarted(splash)
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(splash.isFinishing)

        val mainActivity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MapFragment::class.java, shownTab(mainActivity))
    }

    @Test
    fun bottomNavigationSwitchesTabsAndKeepsTheMap() {
        val mainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navigation = mainActivity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        shadowOf(Looper.getMainLooper()).idle()
        // Kept so the end of the test can check that returning to the map shows this same
        // instance.
        val map = mainActivity.supportFragmentManager.findFragmentByTag("MapFragment")

        navigation.selectedItemId = R.id.navigation_favorites
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FavoriteFragment::class.java, shownTab(mainActivity))

        navigation.selectedItemId = R.id.navigation_menu
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MenuFragment::class.java, shownTab(mainActivity))
        // The favourites are built anew when chosen again.
        assertNull(mainActivity.supportFragmentManager.findFragmentByTag(MainActivity.FAVORITE_FRAGMENT_TAG))

        navigation.selectedItemId = R.id.navigation_map
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MapFragment::class.java, shownTab(mainActivity))
        assertSame(map, mainActivity.supportFragmentManager.findFragmentByTag("MapFragment"))
    }
}
