/*
 * Drives MainActivity's menu tab under Robolectric, tapping rows of the menu RecyclerView and
 * checking the activity each row starts, the dialog it shows, the preferences it writes or what it
 * posts to the test server that CityServerTest provides. The helpers build what each test needs:
 * registeredDevice gives a token and a server-assigned user id, menu opens the tab and lays the
 * list out so rows have view holders, and touch, answerDialog and send act then idle the main
 * looper so queued UI work runs before the asserts. The tests address rows by position: 0 sign-in
 * or welcome, 1 language, 2 feedback, 3 about, 4 other apps, 5 data sharing, 6 consent, 7 kvkk, 8
 * icon change, and the last row is delete account while a member is stored.
 */
package tr.gov.dorvonia.ibbceptrafik.MenuTab

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ListView
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.nordatec.atutilapi.SharedPreferencesRepository
import com.nordatec.atutilapi.UtilAPI

import java.net.URL

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

import tr.gov.dorvonia.CityServerTest
import tr.gov.dorvonia.ibbceptrafik.Custom.CustomDialog
import tr.gov.dorvonia.ibbceptrafik.MainActivity
import tr.gov.dorvonia.ibbceptrafik.MainConstant
import tr.gov.dorvonia.ibbceptrafik.MenuTab.AboutUI.view.AboutActivity
import tr.gov.dorvonia.ibbceptrafik.MenuTab.AboutUI.view.FrequentlyAskedQuestionsActivity
import tr.gov.dorvonia.ibbceptrafik.MenuTab.AboutUI.view.WebViewActivity
import tr.gov.dorvonia.ibbceptrafik.MenuTab.ChangeLanguageUI.ui.ChangeLanguageActivity
import tr.gov.dorvonia.ibbceptrafik.MenuTab.MenuUI.view.MenuFragment
import tr.gov.dorvonia.ibbceptrafik.MenuTab.ProfileUI.view.SignUpActivity
import tr.gov.dorvonia.ibbceptrafik.R
import tr.gov.dorvonia.ibbceptrafik.Splash.view.SplashActivity
import tr.gov.dorvonia.ibbceptrafik.refusingExit
import tr.gov.dorvonia.ibbceptrafik.setInternet
import tr.gov.dorvonia.trafficapi.profile.request.AndroidConfigurationRequest
import tr.gov.dorvonia.trafficapi.profile.request.SignUpRequest
import tr.gov.dorvonia.trafficapi.services.TrafficAPI

/**
 * The menu tab row by row, as a user taps them, against the city server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MenuTabTest : CityServerTest() {

    /**
     * Runs before each test: the default network reports internet, and the static
     * MenuFragment.isMember is reset so a member state set by an earlier test in the same process
     * does not change the first row.
     */
    @Before
    fun online() {
        setInternet(context, true)
        MenuFragment.isMember = false
    }

    /**
     * Runs the tasks queued on the main looper so far; under Robolectric's paused looper, work
     * posted by clicks, dialogs and fragment transactions stays queued until this is called.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The token and device id the map tab takes at start, as the menu finds them. */
    private fun registeredDevice(): Int {
        // Gives the menu a real token and a user id the server knows; the configuration result is
        // recorded before the post is sent, then awaited, and its userId is stored under the
        // preferences file "configuration", key "userId".
        MainConstant.token = token()
        val trafficAPI = TrafficAPI()
        val configuration = trafficAPI.observeAndroidConfiguration().record()
        trafficAPI.postAndroidConfiguration(context, AndroidConfigurationRequest(), MainConstant.token)
        val userId = await { configuration.get() }.userId
        UtilAPI().sharedPreferencesAddId(context, "configuration", "userId", userId)
        return userId
    }

    /** MainActivity on the menu tab; the list laid out tall enough for every row, unless not [lay]. */
    private fun menu(lay: Boolean = true): Pair<MainActivity, RecyclerView> {
        // setup() takes MainActivity through create, start and resume; selecting the menu item
        // swaps in the menu fragment, and idle lets that transaction run before the RecyclerView
        // is looked up.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navigation_menu
        idle()
        return main to main.findViewById<RecyclerView>(R.id.recyclerview_menu).apply { if (lay) lay() }
    }

    /**
     * A RecyclerView binds view holders only for rows inside its laid-out height, so this forces
     * an exact 320 by 2000 pixel layout to give room for every row these tests address, letting
     * row() find each one.
     */
    private fun RecyclerView.lay() {
        measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 320, 2000)
    }

    /**
     * Fails with a NullPointerException when the position has no bound view holder, for example a
     * row outside the laid-out area.
     */
    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView
    private fun RecyclerView.text(position: Int) = row(position).findViewById<TextView>(R.id.textview_menu_item_name).text.toString()
    /**
     * Index of the final adapter item: with ten items it is 9.
     */
    private fun RecyclerView.last() = adapter!!.itemCount - 1

    /**
     * Clicks a button of the most recent dialog; the cast fails if that dialog is not an
     * AlertDialog, as with the CustomDialog of the data-sharing row.
     */
    private fun answerDialog(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        idle()
    }

    /** A finger tap in the middle of [view], for lists that read touches rather than clicks. */
    private fun touch(view: View) {
        // The window location plus half the width and height gives the view's centre in window
        // coordinates, e.g. a 320 by 60 row at (0, 400) is touched at (160, 430); sending DOWN
        // then UP to the root view lets the normal hit test carry the touch down to the row.
        val xy = IntArray(2).also { view.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, xy[0] + view.width / 2f, xy[1] + view.height / 2f, 0))
        idle()
    }

    /**
     * Overwrites all four fields, so each call fully replaces the previous form contents.
     */
    private fun SignUpActivity.fill(name: String, surname: String, phone: String, email: String) {
        findViewById<EditText>(R.id.edittext_name).setText(name)
        findViewById<EditText>(R.id.edittext_surname).setText(surname)
        findViewById<EditText>(R.id.edittext_phone).setText(phone)
        findViewById<EditText>(R.id.edittext_email).setText(email)
    }

    private fun SignUpActivity.tick(id: Int) = findViewById<View>(id).performClick()

    /**
     * Toast history is reset first, so the returned text comes only from this press of the sign-in
     * button, and is null if no toast was shown.
     */
    private fun SignUpActivity.send(): String? {
        ShadowToast.reset()
        findViewById<View>(R.id.button_signin).performClick()
        idle()
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun signUpFromTheMenuPostsTheMemberAndTheMenuShowsIt() {
        // Sign-up needs a device id the server knows, so the device is registered before the menu
        // opens.
        val userId = registeredDevice()
        val (main, menu) = menu()
        menu.row(0).performClick()
        // With no member stored, row 0 starts sign-up for a result under SIGNUP_REQUEST;
        // Robolectric only records the intent, so the activity is built from it below.
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(MenuFragment.SIGNUP_REQUEST, started.requestCode)

        val signUp = Robolectric.buildActivity(SignUpActivity::class.java, started.intent).setup().get()
        signUp.fill("Ada", "Yılmaz", "5551234567", "ada@example.com")
        signUp.tick(R.id.imageview_check_kvkk)
        signUp.tick(R.id.imageview_check_explicit_consent)
        signUp.send()
        // Waits until the sign-up activity finishes itself after its post, then checks the member
        // the server stored for this user id.
        await { signUp.isFinishing.takeIf { it } }
        assertEquals("ada@example.com", server.member(userId)!!.get("email").asString)

        // Robolectric does not route the result back, so the sign-up's result code and intent are
        // handed to MainActivity by hand, and the list is laid out again to bind the rebuilt rows.
        shadowOf(main).receiveResult(started.intent, shadowOf(signUp).resultCode, shadowOf(signUp).resultIntent)
        idle()
        menu.lay()
        // As a member, row 0 becomes the welcome text with the stored name in parentheses and the
        // last row becomes delete account.
        assertEquals(context.getString(R.string.welcome) + " (Ada Yılmaz)", menu.text(0))
        assertEquals(context.getString(R.string.delete_account), menu.text(menu.last()))
    }

    @Test
    fun signUpFormRefusesEachMissingOrWrongValueWithItsMessage() {
        // Each send checks one rule, in the order the form applies them: connectivity before the
        // unticked boxes, privacy contract before explicit consent, then email format, empty
        // fields and value checks.
        val signUp = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        signUp.fill("Ada", "Yılmaz", "5551234567", "ada@example.com")
        setInternet(context, false)
        assertEquals(context.getString(R.string.pleaseCheckYourInternetConnection), signUp.send())
        setInternet(context, true)
        assertEquals(context.getString(R.string.pleaseConfirmThePrivacyContract), signUp.send())
        signUp.tick(R.id.imageview_check_kvkk)
        assertEquals(context.getString(R.string.pleaseConfirmExplicitConsent), signUp.send())
        signUp.tick(R.id.imageview_check_explicit_consent)

        // An address without a dotted domain fails the email check, even with both boxes ticked.
        signUp.fill("Ada", "Yılmaz", "5551234567", "ada@example")
        assertEquals(context.getString(R.string.yourEmailAddressCouldNotBeVerified), signUp.send())
        signUp.fill("", "Yılmaz", "5551234567", "ada@example.com")
        assertEquals(context.getString(R.string.pleaseFillInTheRequiredFields), signUp.send())
        // A one-letter surname and a nine-digit phone both give the incorrect-values message, and
        // the activity stays open.
        signUp.fill("Ada", "Y", "5551234567", "ada@example.com")
        assertEquals(context.getString(R.string.theValuesYouEnteredAreIncorrect), signUp.send())
        signUp.fill("Ada", "Yılmaz", "555123456", "ada@example.com")
        assertEquals(context.getString(R.string.theValuesYouEnteredAreIncorrect), signUp.send())
        assertFalse(signUp.isFinishing)
        // a two-letter surname passes, as a two-letter name does
        signUp.fill("Ada", "Öz", "5551234567", "ada@example.com")
        assertNotEquals(context.getString(R.string.theValuesYouEnteredAreIncorrect), signUp.send())
    }

    @Test
    fun logOutAsksThenForgetsTheMember() {
        // A name stored under the preferences file "user", key "nameSurname", is what makes the
        // menu show a member.
        UtilAPI().sharedPreferencesAddUserNameAndSurname(context, "user", "nameSurname", "Ada Yılmaz")
        val (_, menu) = menu()
        assertEquals(context.getString(R.string.welcome) + " (Ada Yılmaz)", menu.text(0))
        menu.row(0).performClick()
        // Confirming the logout dialog clears the stored name and isMember, and row 0 returns to
        // the sign-in text.
        answerDialog(AlertDialog.BUTTON_POSITIVE)
        assertFalse(UtilAPI().isMemberActive(context, "user", "nameSurname"))
        assertFalse(MenuFragment.isMember)
        assertEquals(context.getString(R.string.signInOrSignUp), menu.text(0))
    }

    @Test
    @Config(qualifiers = "+w360dp-h640dp-xhdpi")
    fun deleteAccountAsksPostsTheDeleteAndLogsOut() {
        // The member is signed up through the API directly, so the server holds one for this user
        // id before the menu deletes it.
        val userId = registeredDevice()
        val trafficAPI = TrafficAPI()
        val signedUp = trafficAPI.observeSignUp().record()
        trafficAPI.postSignUp(context, SignUpRequest().apply { setMobileUserId(userId); setName("Ada") }, MainConstant.token)
        await { signedUp.get() }
        UtilAPI().sharedPreferencesAddUserNameAndSurname(context, "user", "nameSurname", "Ada Yılmaz")

        // a phone's screen: the member scrolls down to the last row and taps it
        val (main, menu) = menu(lay = false)
        // Scrolling to the content's full height reaches the bottom; the ScrollView clamps the
        // offset to its maximum scroll.
        main.findViewById<ScrollView>(R.id.fr_menu).apply { scrollTo(0, getChildAt(0).height) }
        idle()
        val deleteRow = menu.row(menu.last())
        assertEquals(context.getString(R.string.delete_account), menu.text(menu.last()))
        // its label starts right after its icon
        val iconEnd = deleteRow.findViewById<View>(R.id.imageview_icons).right
        // The label's left edge equals the icon's right edge plus margin_small, e.g. an icon
        // ending at 96 pixels with a 16-pixel margin puts the label at 112.
        assertEquals(iconEnd + context.resources.getDimensionPixelSize(R.dimen.margin_small), deleteRow.findViewById<View>(R.id.textview_menu_item_name).left)
        touch(deleteRow)
        answerDialog(AlertDialog.BUTTON_POSITIVE)
        // Waits until the server no longer holds a member for the user id; after the logout that
        // follows, the delete row is gone and kvkk is last.
        await { (server.member(userId) == null).takeIf { it } }
        assertFalse(UtilAPI().isMemberActive(context, "user", "nameSurname"))
        assertEquals(context.getString(R.string.signInOrSignUp), menu.text(0))
        assertEquals(context.getString(R.string.kvkk), menu.text(menu.last()))
    }

    @Test
    fun languageRowRestartsTheAppInTheChosenLanguage() {
        // Row 1 starts the language list, built here from the intent MainActivity started.
        val (main, menu) = menu()
        menu.row(1).performClick()
        val languages = Robolectric.buildActivity(ChangeLanguageActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val list = languages.findViewById<ListView>(R.id.listview_change_language)
        // the restart ends the process (refused here)
        val exitStatus = refusingExit { exitStatus -> runCatching { list.performItemClick(null, 1, 0) }; exitStatus() }

        // The click runs inside runCatching because the refused exit throws a SecurityException
        // out of it; list position 1 is the choice stored as "en".
        assertEquals("en", UtilAPI().sharedPreferencesGetLanguage(context, "lang", "language"))
        val restart = shadowOf(languages).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        // The restart opens SplashActivity in a new, cleared task and asks to exit with status 0;
        // afterwards the string resources resolve in English.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, restart.flags)
        assertEquals(0, exitStatus)
        assertEquals("Change Language", context.getString(R.string.changeLanguage))
    }

    @Test
    fun feedbackAndOtherAppsRowsOpenTheStorePages() {
        // Row 2 opens this package's store page through the market scheme; row 4 opens the address
        // held in ibbGooglePlayURL.
        val (main, menu) = menu()
        menu.row(2).performClick()
        assertEquals("market://details?id=" + context.packageName, shadowOf(main).nextStartedActivity.dataString)
        menu.row(4).performClick()
        assertEquals(context.getString(R.string.ibbGooglePlayURL), shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun aboutRowsOpenThePagesQuestionsPhoneMailAndTwitter() {
        val (main, menu) = menu()
        menu.row(3).performClick()
        val about = Robolectric.buildActivity(AboutActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val rows = about.findViewById<RecyclerView>(R.id.recyclerview_about)
        // Touches an about row and returns the next activity the about screen started.
        fun tap(position: Int): Intent {
            touch(rows.findViewHolderForAdapterPosition(position)!!.itemView)
            return shadowOf(about).nextStartedActivity
        }

        // Row 0 opens a page on the test server, whose body is fetched to check that it holds the
        // directorate heading.
        val page = Robolectric.buildActivity(WebViewActivity::class.java, tap(0)).setup().get()
        val url = shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl
        assertEquals(server.baseUrl() + "ceptrafik/about/traffic_directorate.html", url)
        assertTrue(URL(url).readText().contains(context.getString(R.string.IMMTrafficDirectorateAndMobileTraffic)))
        // Rows 1 and 2 pass their page addresses in the "url" extra.
        assertEquals(context.getString(R.string.trafficDirectorateMissionAndVisionURL), tap(1).getStringExtra("url"))
        assertEquals(context.getString(R.string.ourAuthoritiesAndResponsibilitiesURL), tap(2).getStringExtra("url"))

        val help = tap(3)
        assertEquals(FrequentlyAskedQuestionsActivity::class.java.name, help.component!!.className)
        // The default passed is true, so this only holds when the extra is present and false.
        assertFalse(help.getBooleanExtra("isFirst", true))
        assertEquals("tel:5550100", tap(4).also { assertEquals(Intent.ACTION_DIAL, it.action) }.dataString)
        // Row 5 wraps the mail intent in EXTRA_INTENT; the address is the scheme-specific part of
        // its mailto data.
        val mail = tap(5).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("info@mail.example", mail.data!!.schemeSpecificPart)
        assertEquals(context.getString(R.string.twitterURL), tap(6).dataString)
    }

    @Test
    fun dataSharingRowAsksAndKeepsTheAnswer() {
        val (_, menu) = menu()
        // Row 5 opens a CustomDialog; its OK button stores true under "permission"/"dataShared",
        // closes the dialog, and the row's label gets the allow text in parentheses.
        menu.row(5).performClick()
        val dialog = ShadowDialog.getLatestDialog() as CustomDialog
        dialog.button_ok_alert!!.performClick()
        assertTrue(UtilAPI().sharedPreferencesGetPermissionAllow(context, "permission", "dataShared"))
        assertFalse(dialog.isShowing)
        assertEquals(context.getString(R.string.dataSharedPermission, "(" + context.getString(R.string.allow) + ")"), menu.text(5))
    }

    @Test
    fun consentAndKvkkRowsShowTheirTextsInLargeType() {
        val (main, menu) = menu()
        // Rows 6 and 7 each open WebViewActivity with their own header, a default font size of 40
        // and the "url" extra as the loaded page.
        for ((row, header) in listOf(6 to R.string.explicit_consent, 7 to R.string.kvkk)) {
            menu.row(row).performClick()
            val intent = shadowOf(main).nextStartedActivity
            val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
            val webView = page.findViewById<WebView>(R.id.webview)
            assertEquals(context.getString(header), page.findViewById<TextView>(R.id.textview_webview_header).text.toString())
            assertEquals(40, webView.settings.defaultFontSize)
            assertEquals(intent.getStringExtra("url"), shadowOf(webView).lastLoadedUrl)
        }
    }

    @Test
    fun iconChangeRowSwitchesBackToTheDefaultLauncherIcon() {
        // As the map tab leaves it after the server named icon 2.
        val pm = context.packageManager
        // Sets up the launcher state for icon 2: the second alias enabled, the default alias
        // disabled and icon id 2 stored.
        val default = ComponentName(context, "tr.gov.dorvonia.ibbceptrafik.MainActivityAppAlias")
        val other = ComponentName(context, "tr.gov.dorvonia.ibbceptrafik.MainActivityOnKasimAlias")
        pm.setComponentEnabledSetting(other, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
        pm.setComponentEnabledSetting(default, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
        SharedPreferencesRepository().sharedPreferencesAddIconId(context, "icon", "iconId", 2)

        val (_, menu) = menu()
        assertEquals(context.getString(R.string.icon_change), menu.text(8))
        menu.row(8).performClick()
        // The clock is not advanced past the dialog: the restart one second later ends the process.
        answerDialog(AlertDialog.BUTTON_POSITIVE)
        // Confirming the icon-change dialog stores icon id 1 and swaps the enabled states of the
        // two aliases back.
        assertEquals(1, SharedPreferencesRepository().sharedPreferencesGetIconId(context, "icon", "iconId"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(default))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(other))
    }
}
