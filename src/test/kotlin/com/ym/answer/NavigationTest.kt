/*
 * Robolectric tests for routing and login. Every route intent must resolve through the manifest to
 * its screen. Taps on home and settings rows must start the expected screens. Logging out and then
 * back in must replace the stored token and uid with the server's. An empty access token must be
 * refused without saving anything.
 */
package com.ym.answer

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.ym.answer.activity.*
import com.ym.answer.presenter.WxLoginPresenter
import com.ym.library.router.RounterApi
import com.ym.modulecommon.Constant
import com.ym.modulecommon.router.Rounter
import com.ym.modulecommon.utils.SettingPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class NavigationTest : AppTest() {
    /**
     * The same proxy routes the app uses, so a route whose uri the manifest does not map fails
     * here.
     */
    private val api = Rounter.create(RounterApi::class.java)
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Asks the package manager which activity the manifest maps the intent to; gives null when
     * none matches.
     */
    private fun resolve(intent: Intent) = app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name

    /** Starts, as Android would, the screen the app asked for last. */
    @Suppress("UNCHECKED_CAST")
    private fun opened(): Activity {
        // Takes one recorded start request off the list, so each started screen is consumed once.
        val intent = shadowOf(app).nextStartedActivity
        // Builds the resolved class with that exact intent, so extras such as the title reach the
        // screen.
        return Robolectric.buildActivity(Class.forName(resolve(intent)) as Class<Activity>, intent).setup().get()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun everyRouteOfTheManifestOpensItsScreen() {
        // Pairs each route with the screen it must resolve to, and several routes share a screen.
        // The uri string heads the failure message.
        listOf(
            api.getIntentMain() to MainActivity::class, api.getIntentActivityMain() to MainActivity::class,
            api.getIntentActivitySetting() to SettingActivity::class, api.getIntentSetting() to SettingActivity::class,
            api.getIntentAbout() to AboutActivity::class, api.getIntentRank() to RankingActivity::class,
            api.getIntentTask() to TaskActivity::class, api.getIntentMyTask() to TaskActivity::class,
            api.getIntentHistory() to HistoricalOrdersActivity::class,
            api.getIntentSWithdrawalsRecord() to WithdrawaRecordActivity::class,
            api.getIntentClockCrush() to ClockCrushActivity::class, api.getIntentWaite("") to WaitActivity::class,
            api.getIntentHowPlay() to HowPlayActivity::class, api.getIntentWxLogin() to WxLoginActivity::class,
            api.getIntentActivityWeb("", "", true) to WebActivity::class, api.getIntentLuckyDraw() to LuckyDrawActivity::class
        ).forEach { (intent, screen) -> assertEquals(intent.dataString, screen.java.name, resolve(intent)) }

        // The wait route's argument becomes the screen title.
        val wait = Robolectric.buildActivity(WaitActivity::class.java, api.getIntentWaite("幸运转盘")).setup().get()
        assertEquals("幸运转盘", wait.text(R.id.tv_title))
    }

    @Test
    fun quizAndSettingsRowsOpenTheirScreensAndLogoutThenLoginReturnsToMain() {
        // homeInfo is shared state. Clearing it makes the wait below see a new load.
        HomeCons.homeInfo = null
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Rows are tapped only after the stub server's home info has arrived.
        waitFor("the home info") { HomeCons.homeInfo != null }
        main.findViewById<View>(R.id.iv_how_play).performClick()
        assertTrue(opened() is HowPlayActivity)
        main.findViewById<View>(R.id.rl_clock_crush).performClick()
        assertTrue(opened() is ClockCrushActivity)

        // A local token and uid are stored first, yet the rows below show uid 10001, not the
        // stored 10002.
        SettingPreference.setToken("tk-10002")
        SettingPreference.setUid("10002")
        val setting = Robolectric.buildActivity(SettingActivity::class.java, api.getIntentActivitySetting()).setup().get()
        // The same version text appears on the settings screen and on the about screen.
        assertEquals("版本号：1.0.0", setting.text(R.id.id_tv_version))
        assertEquals("10001", setting.text(R.id.tv_uid))
        assertEquals("答题小能手", setting.text(R.id.tv_name))
        setting.findViewById<View>(R.id.id_tv_about).performClick()
        assertEquals("版本号：1.0.0", opened().text(R.id.id_tv_about))
        // The user agreement row opens the web screen with its title bar visible, its title, and
        // the HomeCons.USER url.
        setting.findViewById<View>(R.id.id_tv_user).performClick()
        val web = opened()
        assertEquals(View.VISIBLE, web.findViewById<View>(R.id.web_title_bar).visibility)
        assertEquals("用户协议", web.text(R.id.web_tv_title))
        assertEquals(HomeCons.USER, shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)

        // Logout finishes settings, blanks the token and the uid, and starts the login screen.
        setting.findViewById<View>(R.id.id_tv_edit).performClick()
        assertTrue(setting.isFinishing)
        // Joining both values and comparing the result to empty checks that both are blank.
        assertEquals("", SettingPreference.getToken() + SettingPreference.getUid())
        val login = opened() as WxLoginActivity
        // The login reply arrives on another thread, so the wait polls until a start request
        // appears.
        login.findViewById<View>(R.id.wx_login_btn).performClick()
        waitFor("the main screen") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, resolve(shadowOf(app).nextStartedActivity))
        assertTrue(login.isFinishing)
        // The stored pair and Constant.param agree, because param's token and uid read the
        // preference.
        assertEquals("tk-10001" to "10001", SettingPreference.getToken() to SettingPreference.getUid())
        assertEquals("tk-10001" to "10001", Constant.param.token to Constant.param.uid)
    }

    @Test
    fun loginWithAnEmptyAccessTokenIsRefusedAndStaysOnTheLoginScreen() {
        val login = Robolectric.buildActivity(WxLoginActivity::class.java, api.getIntentWxLogin()).setup().get()
        // Drives the presenter directly with an empty access token, without the button.
        WxLoginPresenter(login).wxLogin("", "openid-standin-user")
        // The refusal shows in the status text and in a toast.
        waitFor("the refusal") { login.text(R.id.wx_login_status) == "登录失败，请重试" }
        assertEquals("登录失败，请重试", toast())
        assertFalse(login.isFinishing)
        // No screen was started and no token was saved.
        assertEquals(null, shadowOf(app).nextStartedActivity)
        assertEquals("", SettingPreference.getToken())
    }
}
