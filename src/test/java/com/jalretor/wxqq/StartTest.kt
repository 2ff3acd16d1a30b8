package com.jalretor.wxqq

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.webkit.WebView
import android.widget.TextView
import com.jalretor.wxqq.clear.ClearFragment
import com.jalretor.wxqq.clear.wxqqclear.WxClearActivity
import com.jalretor.wxqq.main.MainActivity
import com.jalretor.wxqq.splash.SplashActivity
import com.jalretor.wxqq.wallpaper.WallpaperFragment
import com.welriren.base.privacy.PrivacyPolicyActivity
import com.welriren.base.widget.TitleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartTest {

    /** Answers the activity's last permission request, granting all or none. */
    private fun answerPermissions(activity: Activity, granted: Boolean) {
        val request = shadowOf(activity).lastRequestedPermission
        assertNotNull("permissions were requested", request)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result })
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The next activity started that is not the system's permission request. */
    private fun nextScreen(activity: Activity): Intent? {
        while (true) {
            val intent = shadowOf(activity).nextStartedActivity ?: return null
            if (intent.action != PackageManager.ACTION_REQUEST_PERMISSIONS) return intent
        }
    }

    private fun click(dialog: android.app.Dialog, id: Int) {
        dialog.findViewById<TextView>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun firstStart_agree_requestsPermissions_thenOpensMain_andSecondStartSkipsDialog() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        click(dialog, com.welriren.base.R.id.tv_agree)
        assertFalse(dialog.isShowing)
        answerPermissions(splash, granted = false)
        assertEquals(MainActivity::class.java.name, nextScreen(splash)?.component?.className)
        assertTrue(splash.isFinishing)

        ShadowDialog.reset()
        val second = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNull(ShadowDialog.getLatestDialog())
        answerPermissions(second, granted = true)
        assertEquals(MainActivity::class.java.name, nextScreen(second)?.component?.className)
    }

    @Test
    fun firstStart_refuse_closesWithoutMain_andAsksAgainNextTime() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        click(ShadowDialog.getLatestDialog(), com.welriren.base.R.id.tv_cancel)
        assertTrue(splash.isFinishing)
        assertNull(nextScreen(splash))
        assertNull(shadowOf(splash).lastRequestedPermission)

        ShadowDialog.reset()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun main_twoTabs_switchBetweenClearAndWallpaper() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = main.binding.tabLayout
        assertEquals(2, tabs.tabCount)
        assertEquals("清理", tabs.getTabAt(0)!!.text)
        assertEquals("壁纸", tabs.getTabAt(1)!!.text)
        assertTrue(main.supportFragmentManager.fragments.any { it is ClearFragment && it.isResumed })

        tabs.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, main.binding.vp2.currentItem)
        assertTrue(main.supportFragmentManager.fragments.any { it is WallpaperFragment && it.isResumed })

        main.binding.vp2.currentItem = 0
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, tabs.selectedTabPosition)
    }

    private fun clearFragment(): Pair<MainActivity, ClearFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return main to main.supportFragmentManager.fragments.filterIsInstance<ClearFragment>().first()
    }

    @Test
    fun setting_onBothTabs_opensPrivacyPolicy_withShippedText_andBackCloses() {
        val (main, clear) = clearFragment()
        clear.binding.setting.performClick()
        val intent = nextScreen(main)!!
        assertEquals(PrivacyPolicyActivity::class.java.name, intent.component?.className)

        main.binding.vp2.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        val wallpaper = main.supportFragmentManager.fragments.filterIsInstance<WallpaperFragment>().first()
        wallpaper.binding.setting.performClick()
        assertEquals(PrivacyPolicyActivity::class.java.name, nextScreen(main)!!.component?.className)

        val policy = Robolectric.buildActivity(PrivacyPolicyActivity::class.java, intent).setup().get()
        val url = shadowOf(policy.findViewById<WebView>(com.welriren.base.R.id.webview)).lastLoadedUrl
        val asset = url.removePrefix("file:///android_asset/")
        assertTrue(policy.assets.open(asset).bufferedReader().readText().contains("隐私政策"))
        policy.findViewById<TitleView>(com.welriren.base.R.id.titleView).back.performClick()
        assertTrue(policy.isFinishing)
    }

    @Test
    fun wx_storageDenied_toastsAndOpensNothing_grantedOpensWxClear() {
        val (main, clear) = clearFragment()
        clear.binding.wx.performClick()
        answerPermissions(main, granted = false)
        assertEquals("请赋予读写权限", ShadowToast.getTextOfLatestToast())
        assertNull(nextScreen(main))

        clear.binding.wxText.performClick()
        answerPermissions(main, granted = true)
        assertEquals(WxClearActivity::class.java.name, nextScreen(main)!!.component?.className)
    }

    @Test
    fun net_opensDataRoamingSettings() {
        val (main, clear) = clearFragment()
        clear.binding.net.performClick()
        assertEquals(Settings.ACTION_DATA_ROAMING_SETTINGS, nextScreen(main)!!.action)
    }
}
