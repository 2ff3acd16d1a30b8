package com.jalretor.wxqq

import android.app.Activity
import android.app.WallpaperManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.jalretor.wxqq.data.Wallpaper
import com.jalretor.wxqq.databinding.FragmentWallpaterBinding
import com.jalretor.wxqq.main.MainActivity
import com.jalretor.wxqq.net.ClientService
import com.jalretor.wxqq.wallpaper.WallpaperFragment
import com.jalretor.wxqq.wallpaper.download.WallpaperDownloadActivity
import com.jalretor.wxqq.wallpaper.list.WallpaperActivity
import com.jalretor.wxqq.wallpaper.me.DownloadManagerActivity
import com.jalretor.wxqq.wallpaper.me.DownloadManagerFragment
import com.jalretor.wxqq.wallpaper.me.DownloadRecord
import com.welriren.base.net.DownloadUtil
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class WallpaperTest {
    private val server = MockWebServer()
    private val png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==")
    private var listFails = false
    private var filesMissing = false

    @Before
    fun start() {
        // Lists: two items a page, named type+page-n; files: a PNG (any bytes serve for a video).
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl!!
                if (url.encodedPath() != "/wallpaper/list")
                    return if (filesMissing) MockResponse().setResponseCode(404) else MockResponse().setBody(Buffer().write(png))
                if (listFails) return MockResponse().setResponseCode(500)
                val name = url.queryParameter("type") + url.queryParameter("page")
                return MockResponse().setBody(Gson().toJson((1..2).map { Wallpaper("$name-$it", server.url("/$name-$it.png").toString()) }))
            }
        }
        server.start()
        ClientService.baseUrl = server.url("/").toString()
    }

    @After
    fun stop() {
        server.shutdown()
        ClientService.baseUrl = null
    }

    private fun tap(rv: RecyclerView, position: Int) {
        waitFor { rv.findViewHolderForAdapterPosition(position) != null }
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens an entry of WallpaperFragment and starts the screen it asks for. */
    private fun <T : Activity> open(clazz: Class<T>, entry: (FragmentWallpaterBinding) -> View): T {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.vp2.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        entry(main.supportFragmentManager.fragments.filterIsInstance<WallpaperFragment>().first().binding).performClick()
        return Robolectric.buildActivity(clazz, shadowOf(main).nextStartedActivity).setup().get()
    }

    @Suppress("UNCHECKED_CAST")
    private fun titles(list: WallpaperActivity) = (list.binding.rv.adapter as BaseQuickAdapter<Wallpaper, *>).data.map { it.title }

    private fun openDownload(list: WallpaperActivity, position: Int): WallpaperDownloadActivity {
        tap(list.binding.rv, position)
        return Robolectric.buildActivity(WallpaperDownloadActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
    }

    private fun systemWallpaper(activity: Activity) =
        shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM)

    @Test
    fun static_listChange_openRight_downloadSetsAndRecords_tapTogglesControls() {
        val list = open(WallpaperActivity::class.java) { it.staticWallpaper }
        assertEquals("静态壁纸", list.binding.titleView.titleText.text)
        waitFor { titles(list) == listOf("static1-1", "static1-2") }
        list.binding.change.performClick()
        waitFor { titles(list) == listOf("static2-1", "static2-2") }

        val download = openDownload(list, 0)
        download.binding.right.performClick()
        download.binding.next.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "设置成功" }
        val record = DownloadRecord.read("static").single()
        assertEquals("static2-2", record.title)
        assertTrue(record.download && File(record.savePath).exists() && record.savePath.startsWith(DownloadUtil.wallpaperPath))
        assertNotNull(systemWallpaper(download))

        tap(download.binding.rv, 1)
        assertEquals(View.GONE, download.binding.next.visibility)
        tap(download.binding.rv, 1)
        assertEquals(View.VISIBLE, download.binding.next.visibility)
    }

    @Test
    fun dynamic_openLeft_downloadTwo_recordedUnderOwnKindOnly_notSet() {
        val ring = listOf(Wallpaper("ring", "http://x/r.mp3", true, "/r.mp3"))
        DownloadRecord.save("ring", ring)
        val list = open(WallpaperActivity::class.java) { it.dynamicText }
        assertEquals("动态壁纸", list.binding.titleView.titleText.text)
        waitFor { titles(list) == listOf("dynamic1-1", "dynamic1-2") }

        val download = openDownload(list, 1)
        download.binding.left.performClick()
        download.binding.next.performClick()
        waitFor { DownloadRecord.read("dynamic").size == 1 }
        download.binding.right.performClick()
        Thread.sleep(600) // next ignores a second tap within 600 ms
        download.binding.next.performClick()
        waitFor { DownloadRecord.read("dynamic").size == 2 }
        assertEquals(listOf("dynamic1-1", "dynamic1-2"), DownloadRecord.read("dynamic").map { it.title })
        assertTrue(DownloadRecord.read("static").isEmpty())
        assertEquals(ring, DownloadRecord.read("ring"))
        assertNull(systemWallpaper(download))
    }

    private fun saved(key: String, dir: String, vararg names: String) = names.map {
        val file = File(dir, it).apply { parentFile!!.mkdirs(); writeText(it) }
        Wallpaper(it, "http://x/$it", true, file.absolutePath)
    }.also { DownloadRecord.save(key, it) }

    private fun tab(manager: DownloadManagerActivity, index: Int): DownloadManagerFragment {
        manager.binding.viewpager.currentItem = index
        shadowOf(Looper.getMainLooper()).idle()
        return manager.supportFragmentManager.findFragmentByTag("f$index") as DownloadManagerFragment
    }

    @Test
    fun me_tabsPerKind_ringRow_selectDelete_emptyList() {
        saved("static", DownloadUtil.wallpaperPath, "s.png")
        val rings = saved("ring", DownloadUtil.audioPath, "r.mp3")
        val manager = open(DownloadManagerActivity::class.java) { it.meText }
        val tabs = manager.binding.tabLayout
        assertEquals(listOf("静态壁纸", "动态壁纸", "铃声"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        assertEquals(1, tab(manager, 0).binding.rv.adapter!!.itemCount)
        assertEquals(0, tab(manager, 1).binding.rv.adapter!!.itemCount)

        val ring = tab(manager, 2)
        tap(ring.binding.rv, 0)
        assertEquals("r.mp3", ring.binding.rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.name).text)
        ring.binding.del.performClick()
        waitFor { ring.binding.rv.adapter!!.itemCount == 0 }
        assertFalse(File(rings[0].savePath).exists())
        assertTrue(DownloadRecord.read("ring").isEmpty())
        assertEquals(1, DownloadRecord.read("static").size)
    }

    @Test
    fun delete_touchesOnlyTheSelected_tapAgainUnselects() {
        val items = saved("static", DownloadUtil.wallpaperPath, "a.png", "b.png", "c.png")
        val manager = open(DownloadManagerActivity::class.java) { it.me }
        val page = tab(manager, 0)
        listOf(0, 1, 2, 1).forEach { tap(page.binding.rv, it) }
        page.binding.del.performClick()
        waitFor { page.binding.rv.adapter!!.itemCount == 1 }
        assertEquals(listOf(items[1]), DownloadRecord.read("static"))
        assertEquals(listOf(false, true, false), items.map { File(it.savePath).exists() })
    }

    @Test
    fun failedLoad_toasts_failedDownload_leavesNoRecordNorFile() {
        listFails = true
        val list = open(WallpaperActivity::class.java) { it.staticText }
        waitFor { ShadowToast.getTextOfLatestToast() == "加载失败，下拉刷新" }
        listFails = false
        list.binding.change.performClick()
        waitFor { titles(list).isNotEmpty() }

        filesMissing = true
        val download = openDownload(list, 0)
        download.binding.next.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "下载错误" }
        assertEquals(View.GONE, download.binding.circlePB.visibility)
        assertTrue(DownloadRecord.read("static").isEmpty())
        assertTrue(File(DownloadUtil.wallpaperPath).listFiles().orEmpty().isEmpty())
        assertNull(systemWallpaper(download))
    }
}
