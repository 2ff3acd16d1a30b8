/*
 * Robolectric tests for the wx, QQ and installer-package cleaning screens opened from
 * ClearFragment, plus the empty case. Each test writes sized files under external storage and
 * opens the screen through MainActivity, with any storage request granted. It then waits for the
 * background scan and checks the rows of name and size. Finally it taps clear and checks which
 * files remain and what the screen shows.
 */
package com.jalretor.wxqq

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalretor.wxqq.clear.ClearFragment
import com.jalretor.wxqq.clear.safe.SafeCheckActivity
import com.jalretor.wxqq.clear.wxqqclear.QQClearActivity
import com.jalretor.wxqq.clear.wxqqclear.WxClearActivity
import com.jalretor.wxqq.clear.wxqqclear.WxClearViewModel
import com.jalretor.wxqq.databinding.FragmentClearBinding
import com.jalretor.wxqq.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ClearTest {
    private val root = Environment.getExternalStorageDirectory()
    private val looper get() = shadowOf(Looper.getMainLooper())

    /**
     * Zero-filled contents of the given size, so the sizes shown are exact byte counts.
     */
    private fun file(path: String, size: Int) =
        File(root, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }

    /** Taps an entry on the 清理 tab, grants storage if asked, and starts the screen it opens. */
    private fun <A : Activity> open(cls: Class<A>, entry: (FragmentClearBinding) -> View): A {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        looper.idle()
        val clear = main.supportFragmentManager.fragments.filterIsInstance<ClearFragment>().first()
        entry(clear.binding).performClick()
        // If the tap asked for storage, the request is answered as granted for every permission,
        // as a user would.
        shadowOf(main).lastRequestedPermission?.let {
            main.onRequestPermissionsResult(it.requestCode, it.requestedPermissions,
                IntArray(it.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
            looper.idle()
        }
        var intent = shadowOf(main).nextStartedActivity
        // Permission requests are themselves started activities, so they are skipped to reach the
        // screen intent.
        while (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) intent = shadowOf(main).nextStartedActivity
        assertEquals(cls.name, intent.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Each shown row's text views: name, then size. */
    private fun rows(rv: RecyclerView): List<String> {
        // Measures and lays out by hand so the RecyclerView creates child rows that can be read.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        return (0 until rv.childCount).map { i ->
            val row = rv.getChildAt(i)
            row.findViewById<TextView>(R.id.tv).text.toString() + " " + row.findViewById<TextView>(R.id.size).text
        }
    }

    @Test
    fun wx_scansNestedFoldersOfBothRoots_thenClearDeletesThemOnly_andShowsCleared() {
        // Three cache files across both roots, one nested two folders deep: 1000 + 2000 + 3000 =
        // 6000 bytes, shown as 5.9KB.
        val inCache = listOf(file("Android/data/com.tencent.mm/cache/a", 1000),
            file("Android/data/com.tencent.mm/cache/x/y/b", 2000), file("tencent/MicroMsg/CDNTemp/c", 3000))
        val log = file("tencent/MicroMsg/xlog/1.xlog", 100)
        // Files outside the scanned folders that clearing must leave in place.
        val keep = listOf(file("tencent/MicroMsg/WeiXin/photo.jpg", 10), file("DCIM/a.jpg", 10))
        val wx = open(WxClearActivity::class.java) { it.wx }
        val b = wx.binding
        waitFor { wx.vm.success.value == true }
        // The third row matches no file, so it reads 0B; the log row holds only the 100-byte xlog.
        assertEquals(listOf("缓存垃圾 5.9KB", "日志文件 100B", "图片缓存 0B"), rows(b.rv))
        assertEquals("扫描完成", b.progressText.text.toString())

        b.btn.performClick()
        // Waits until every row has status 3 before the clock is advanced.
        waitFor { wx.vm.check.value!!.all { it.status == 3 } }
        // Twenty seconds of main-looper time lets posted delayed work finish, after which the
        // dialog must be closed.
        looper.idleFor(Duration.ofSeconds(20))
        assertFalse((inCache + log).any { it.exists() })
        assertTrue(keep.all { it.exists() })
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("清理完成:)", b.progressText.text.toString())
        assertEquals(View.GONE, b.bg.visibility)
        assertEquals(View.VISIBLE, b.success.visibility)
        assertEquals(View.GONE, b.btn.visibility)
    }

    @Test
    fun qq_scansAndClearsQqFolders_leavingWeChatsAlone() {
        // One QQ file in each of its two roots, with 2048 bytes shown as 2KB, and a wx file that
        // must survive.
        val qq = listOf(file("tencent/MobileQQ/diskcache/d", 2048), file("Android/data/com.tencent.mobileqq/log/l", 10))
        val wx = file("Android/data/com.tencent.mm/cache/a", 1000)
        val act = open(QQClearActivity::class.java) { it.qqText }
        val b = act.binding
        waitFor { b.progressText.text.toString() == "扫描完成" }
        assertEquals(listOf("缓存垃圾 2KB", "日志文件 10B", "图片缓存 0B"), rows(b.rv))

        b.btn.performClick()
        // Polls the disk until the first QQ file is gone.
        waitFor { !qq[0].exists() }
        looper.idleFor(Duration.ofSeconds(20))
        assertFalse(qq.any { it.exists() })
        assertTrue(wx.exists())
        assertEquals("清理完成:)", b.progressText.text.toString())
        assertEquals(View.VISIBLE, b.success.visibility)
    }

    @Test
    fun safe_findsApksAnywhere_deletesThem_andShowsDone() {
        file("Download/a.apk", 2048)
        // Nested and upper-case, so the check must match the extension in any case and in any
        // folder.
        file("x/y/B.APK", 10)
        val other = file("Download/a.txt", 5)
        val act = open(SafeCheckActivity::class.java) { it.safe }
        val b = act.binding
        // Waits for the count line naming two packages; a.txt is not counted.
        waitFor { b.tv.text.toString() == "发现 2 个安装包" }
        // Sorted because the scan order is not fixed; 2048 bytes shows as 2KB.
        assertEquals(listOf("B.APK 10B", "a.apk 2KB"), rows(b.rv).sorted())

        b.del.performClick()
        waitFor { b.done.visibility == View.VISIBLE }
        assertFalse(File(root, "Download/a.apk").exists() || File(root, "x/y/B.APK").exists())
        assertTrue(other.exists())
        assertEquals(View.VISIBLE, b.success.visibility)
        assertEquals(View.GONE, b.del.visibility)
    }

    @Test
    fun nothingFound_wxRowsScanAsZero_andSafeCheckIsDoneAtOnce() {
        // Called directly on empty storage, without opening any screen.
        val vm = WxClearViewModel()
        vm.load(false)
        waitFor { vm.success.value == true }
        // Every row ends at status 2 with size 0 when nothing is found.
        assertTrue(vm.check.value!!.all { it.status == 2 && it.size == 0L })

        // Built without an intent and with no APKs present, so the screen finishes at once with an
        // empty list.
        val safe = Robolectric.buildActivity(SafeCheckActivity::class.java).setup().get()
        waitFor { safe.binding.success.visibility == View.VISIBLE }
        assertEquals("未发现残留安装包", safe.binding.tv.text.toString())
        assertEquals(0, safe.binding.rv.adapter!!.itemCount)
    }
}
