/*
 * Robolectric tests for two ClearFragment screens and for fileKind. Each screen test builds
 * MainActivity, taps an entry, follows the started intent into a real activity and reads
 * RecyclerView rows by their name view. The app-manager test seeds the shadow package manager; the
 * SD test writes files under external storage.
 */
package com.jalretor.wxqq

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Environment
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.jalretor.wxqq.clear.ClearFragment
import com.jalretor.wxqq.main.MainActivity
import com.welriren.base.R
import com.welriren.base.clearfile.fileKind
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CleanToolsTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Runs posted main-looper tasks so that clicks, fragment setup and adapter updates take effect
     * before asserting.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Taps a ClearFragment entry and opens the screen it starts, as the system would. */
    private fun open(entry: (ClearFragment) -> Unit): ActivityController<Activity> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        entry(main.supportFragmentManager.fragments.filterIsInstance<ClearFragment>().first())
        idle()
        var intent: Intent
        // Skips started intents without a component, such as implicit ones, until the explicit
        // screen intent; an empty queue gives null and ends the test with an exception.
        do intent = shadowOf(main).nextStartedActivity while (intent.component == null)
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
    }

    private fun RecyclerView.rows() = (0 until childCount).mapNotNull {
        getChildAt(it).findViewById<TextView>(R.id.name)?.text?.toString()
    }

    @Test
    fun appManager_listsUserApps_uninstallAsksSystem_andListReloadsOnReturn() {
        val pm = shadowOf(app.packageManager)
        // Two user apps and one with FLAG_SYSTEM, which userApps must leave out.
        for ((name, flags) in listOf("com.user.game" to 0, "com.user.chat" to 0, "com.android.sys" to ApplicationInfo.FLAG_SYSTEM)) {
            pm.installPackage(PackageInfo().apply {
                packageName = name
                applicationInfo = ApplicationInfo().apply {
                    packageName = name
                    this.flags = flags
                    nonLocalizedLabel = name.substringAfterLast('.')
                    // A real 3072-byte file, so the size column has something to measure;
                    // transformUnit shows it as 3KB.
                    sourceDir = File.createTempFile(name, ".apk").apply { writeBytes(ByteArray(3072)) }.path
                }
            })
        }
        val controller = open { it.binding.app.performClick() }
        val screen = controller.get()
        val rv = screen.findViewById<RecyclerView>(R.id.rv)
        idle()
        // Filtered to these three names because other installed packages, such as the app's own,
        // are listed too; sorted because the order is not asserted.
        assertEquals(listOf("chat", "game"), rv.rows().filter { it in setOf("chat", "game", "sys") }.sorted())
        val game = (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.findViewById<TextView>(R.id.name).text == "game" }
        assertEquals("3KB", game.findViewById<TextView>(R.id.size).text)

        game.findViewById<TextView>(R.id.clear).performClick()
        // Uninstalling is left to the system, so only the started ACTION_DELETE intent is checked;
        // nothing is removed yet.
        val delete = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, delete.action)
        assertEquals("package:com.user.game", delete.dataString)

        pm.removePackage("com.user.game")
        // Pausing and resuming calls onResume, which loads userApps again without the removed
        // package.
        controller.pause().resume()
        idle()
        assertEquals(listOf("chat"), rv.rows().filter { it in setOf("chat", "game", "sys") })
    }

    @Test
    fun sdClean_tabsByKind_selectTwo_deleteRemovesOnlyThose() {
        val root = Environment.getExternalStorageDirectory()
        // One file per kind folder plus x.dat, which matches no kind; c.JPG checks an upper-case
        // extension.
        val files = listOf("DCIM/a.jpg", "DCIM/b.png", "Pictures/c.JPG", "Movies/v.mp4", "Download/app.apk", "x.dat")
            .map { File(root, it).apply { parentFile!!.mkdirs(); writeText(it) } }
        // Granted before opening, so the scan is not held up by a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val screen = open { it.binding.sd.performClick() }.get()
        val rv = screen.findViewById<RecyclerView>(R.id.rv)
        val tabs = screen.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("图片", "视频", "音频", "文档", "安装包"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        // The scan runs off the main thread, so this polls up to about 5 seconds, idling the
        // looper between tries.
        for (i in 0..250) { idle(); if (rv.childCount > 0) break; Thread.sleep(20) }
        assertEquals(listOf("a.jpg", "b.png", "c.JPG"), rv.rows().sorted())

        (0 until rv.childCount).map { rv.getChildAt(it) }
            .filter { it.findViewById<TextView>(R.id.name).text != "c.JPG" }.forEach { it.performClick() }
        // Tapping a row selects it; with a.jpg and b.png selected, del removes just those two from
        // disk and from the list.
        screen.findViewById<TextView>(R.id.del).performClick()
        idle()
        assertEquals(listOf("c.JPG"), rv.rows())
        assertEquals(listOf(false, false, true, true, true, true), files.map { it.exists() })

        tabs.getTabAt(3)!!.select()
        idle()
        // No file falls in tab 3, so the adapter shows its empty view.
        assertNotNull(rv.findViewById(R.id.emptyView))
        tabs.getTabAt(4)!!.select()
        idle()
        assertEquals(listOf("app.apk"), rv.rows())
    }

    /**
     * Indices follow the tab order above, and -1 means no kind. f.apk.tmp is -1 because only the
     * last extension counts, and a bare "apk" has no extension at all.
     */
    @Test
    fun fileKind_byExtension_anyCase() {
        assertEquals(listOf(0, 1, 2, 3, 4, -1, -1),
            listOf("a.JPEG", "b.mp4", "c.m4a", "d.docx", "e.apk", "f.apk.tmp", "apk").map { fileKind(File(it)) })
    }
}
