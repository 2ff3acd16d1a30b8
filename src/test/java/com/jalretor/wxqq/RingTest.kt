/*
 * Robolectric tests for the ring list, with a MockWebServer serving the ring/list JSON and the
 * .wav bodies. ClientService.baseUrl points at the server before RingListActivity is built. The
 * first test walks from MainActivity's wallpaper tab through preview, download, setting the ring
 * in system settings, and a failed refresh. The second checks how downloads update the MMKV record
 * under "ring" and each row's button. Network work runs on other threads, so the tests poll with
 * waitFor and idle the main looper after clicks.
 */
package com.jalretor.wxqq

import android.app.AppOpsManager
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.jalretor.wxqq.data.Wallpaper
import com.jalretor.wxqq.main.MainActivity
import com.jalretor.wxqq.net.ClientService
import com.jalretor.wxqq.wallpaper.WallpaperFragment
import com.jalretor.wxqq.wallpaper.ring.RingAdapter
import com.jalretor.wxqq.wallpaper.ring.RingListActivity
import com.tencent.mmkv.MMKV
import com.welriren.base.net.DownloadUtil
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RingTest {
    private val server = MockWebServer()
    /**
     * Each ring's URL points at the server's /r<n>.wav; it is a var so a test can prepend rows
     * before a refresh.
     */
    private var rings = List(12) { Wallpaper("r$it", server.url("/r$it.wav").toString()) }
    private lateinit var controller: ActivityController<RingListActivity>

    /** Serves ring/list of [rings] (one .wav each, r1's missing, r3's slow), then the ring screen is opened. */
    private fun open(): RingListActivity {
        // rings is read on every request, so a change to it shows up at the next list load.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when (request.path) {
                "/ring/list" -> MockResponse().setBodyDelay(200, TimeUnit.MILLISECONDS).setBody(Gson().toJson(rings))
                "/r1.wav" -> MockResponse().setResponseCode(404)
                "/r3.wav" -> MockResponse().setBodyDelay(1500, TimeUnit.MILLISECONDS).setBody("RIFF....WAVE")
                else -> MockResponse().setBody("RIFF....WAVE")
            }
        }
        // Set before the activity is built so its first request goes to this server.
        ClientService.baseUrl = server.url("/").toString()
        controller = Robolectric.buildActivity(RingListActivity::class.java).setup()
        return controller.get()
    }

    @After
    fun stop() = server.shutdown()

    private fun RingListActivity.row(i: Int) = binding.rv.findViewHolderForAdapterPosition(i)!!.itemView
    private fun RingListActivity.button(i: Int) = row(i).findViewById<TextView>(R.id.download)
    /**
     * Idles the main looper after each click so posted UI work is done before asserting.
     */
    private fun click(view: View) { view.performClick(); shadowOf(Looper.getMainLooper()).idle() }
    private fun records() = MMKV.defaultMMKV().decodeString("ring")
    private fun refresh(a: RingListActivity) {
        // Reads SwipeRefreshLayout's private listener by reflection and calls it, because setting
        // the refreshing flag does not fire onRefresh.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(a.binding.swipeRefreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun rings_listPreviewDownloadApply_returnTop_failedLoadToasts() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Switches to the second page, which holds the WallpaperFragment with the ring entry.
        main.binding.vp2.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        click(main.supportFragmentManager.fragments.filterIsInstance<WallpaperFragment>().first().binding.ring)
        assertEquals(RingListActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        val a = open()
        // Still refreshing because the list body is delayed.
        assertTrue(a.binding.swipeRefreshLayout.isRefreshing)
        waitFor { a.binding.rv.childCount > 0 }
        assertFalse(a.binding.swipeRefreshLayout.isRefreshing)
        assertEquals("r0", a.row(0).findViewById<TextView>(R.id.name).text)
        assertEquals("下载", a.button(0).text)

        val url = server.url("/r0.wav").toString()
        // Registers r0's URL with the media shadow: 1000 ms long and prepared without delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(1000, 0))
        click(a.row(0).findViewById(R.id.play))
        assertTrue(a.mediaPlayer.isPlaying)
        // Leaving while a preview still prepares: it does not start playing in the background.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url("/r2.wav").toString()), ShadowMediaPlayer.MediaInfo(1000, 500))
        click(a.row(2).findViewById(R.id.play))
        controller.pause().stop()
        // One second covers r2's 500 ms preparation, which ends while the activity is stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(a.mediaPlayer.isPlaying)
        controller.start().resume()

        click(a.button(0))
        waitFor { a.button(0).text == "应用" }
        assertTrue(File(DownloadUtil.audioPath + "r0.wav").exists())

        val ops = a.getSystemService(AppOpsManager::class.java)
        // MODE_ERRORED denies write-settings, so applying must send the user to the system
        // settings screen instead of the pop-up.
        shadowOf(ops).setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), a.packageName, AppOpsManager.MODE_ERRORED)
        click(a.button(0))
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(a).nextStartedActivity.action)
        shadowOf(ops).setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), a.packageName, AppOpsManager.MODE_ALLOWED)
        // Each pop-up choice writes its Settings.System key as a media content URI, and cancel
        // just closes the pop-up. Alarm is the last choice that sets anything, so the toast
        // checked below comes from it.
        for ((id, setting) in listOf(R.id.card1 to "ringtone", R.id.card2 to "ringtone2", R.id.alarm to "alarm_alert", R.id.cancel to null)) {
            click(a.button(0))
            val pop = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
            assertTrue(pop.isShowing)
            click(pop.contentView.findViewById(id))
            assertFalse(pop.isShowing)
            if (setting != null) assertTrue(Settings.System.getString(a.contentResolver, setting).startsWith("content://media/"))
        }
        assertEquals("设置闹钟铃声成功！", ShadowToast.getTextOfLatestToast())
        // The file gone while the pop-up is open: nothing is set and the failure shows.
        click(a.button(0))
        File(DownloadUtil.audioPath + "r0.wav").delete()
        click(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.notification))
        assertEquals("设置失败", ShadowToast.getTextOfLatestToast())
        // notification_sound stays unset because the file was deleted before the choice was made.
        assertNull(Settings.System.getString(a.contentResolver, "notification_sound"))

        // Scrolls far enough for the return-to-top button to appear.
        a.binding.rv.smoothScrollBy(0, 3000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(View.VISIBLE, a.binding.returnTop.visibility)

        // With the server gone, the refresh fails and the failure toast is awaited.
        server.shutdown()
        refresh(a)
        waitFor { ShadowToast.getTextOfLatestToast() == "加载失败，下拉刷新" }
    }

    @Test
    fun download_failureSavesNothing_successAppendsRecord_rowShowsApplyOnlyWithFile() {
        // A record that already exists, so the test can see that a download appends to it and does
        // not replace it.
        val old = Gson().toJson(listOf(Wallpaper("old", "http://x/old.wav", true, "/old.wav")))
        MMKV.defaultMMKV().encode("ring", old)
        File(DownloadUtil.audioPath).mkdirs()
        // A local r2.wav makes row 2 start with the apply text without any download.
        File(DownloadUtil.audioPath + "r2.wav").writeText("x")
        val a = open()
        waitFor { a.binding.rv.childCount > 0 }
        assertEquals(listOf("下载", "下载", "应用"), (0..2).map { a.button(it).text.toString() })

        click(a.button(1))
        // r1 gets a 404, so the record, the button and the disk all stay as they were.
        waitFor { ShadowToast.getTextOfLatestToast() == "下载错误" }
        assertEquals(old, records())
        assertEquals("下载", a.button(1).text)
        assertFalse(File(DownloadUtil.audioPath + "r1.wav").exists())

        click(a.button(0))
        waitFor { a.button(0).text == "应用" }
        val saved = Gson().fromJson(records(), Array<Wallpaper>::class.java).toList()
        assertEquals(listOf("old", "r0"), saved.map { it.title })
        // The record stores the absolute path under audioPath.
        assertEquals(File(DownloadUtil.audioPath + "r0.wav").absolutePath, saved[1].savePath)

        // A refresh that shifts the rows while r3 downloads: the record is still r3's.
        rings = listOf(Wallpaper("new", server.url("/new.wav").toString())) + rings
        // r3's slow download starts and the refresh then moves r3 to position 4 before the
        // download ends.
        click(a.button(3))
        refresh(a)
        // Three entries once r3's download finishes, about 1.5 seconds later.
        waitFor { Gson().fromJson(records(), Array<Wallpaper>::class.java).size == 3 }
        assertEquals("new", (a.binding.rv.adapter as RingAdapter).data[0].title)
        assertEquals("r3", Gson().fromJson(records(), Array<Wallpaper>::class.java)[2].title)
    }
}
