/*
 * Scans all of shared storage once, off the main thread, into one list per file kind, with the
 * tabs added in the same order. show builds a fresh adapter over the selected tab's list.
 * Selection lives in each FileBean, so it survives switching tabs. del deletes the selected files
 * of the shown kind and removes them from that list.
 */
package com.welriren.base.clearfile

import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.welriren.base.R
import com.welriren.base.ext.setOnSingleClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** SD清理: files on shared storage, a tab per kind; a tap selects a row, 删除 deletes the selected. */
class ClearFileActivity : AppCompatActivity() {
    /**
     * Null until the scan finishes; show and del do nothing before then. Its index equals the tab
     * position.
     */
    private var files: List<MutableList<FileBean>>? = null
    private lateinit var tabLayout: TabLayout
    private lateinit var rv: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clear_file)
        tabLayout = findViewById(R.id.tabLayout)
        rv = findViewById(R.id.rv)
        // Tabs are added in kinds order, so selectedTabPosition indexes files.
        kinds.forEach { tabLayout.addTab(tabLayout.newTab().setText(it.title)) }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = show()
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        findViewById<View>(R.id.del).setOnSingleClickListener {
            val list = files?.get(tabLayout.selectedTabPosition) ?: return@setOnSingleClickListener
            // deleteSelected changes the list the adapter shows, so redrawing is enough.
            deleteSelected(list)
            rv.adapter?.notifyDataSetChanged()
        }
        // The walk over shared storage runs off the main thread.
        lifecycleScope.launch {
            files = withContext(Dispatchers.IO) { scanFiles(Environment.getExternalStorageDirectory()) }
            show()
        }
    }

    /** Lists the files of the selected tab's kind, or the empty view. */
    private fun show() {
        val kind = tabLayout.selectedTabPosition
        val list = files?.get(kind) ?: return
        // A new adapter over the shared list, so earlier selections still show.
        FileAdapter(kind, list).apply {
            rv.adapter = this
            setEmptyView(R.layout.layout_empty_view)
            setOnItemClickListener { _, _, position ->
                data[position].select = !data[position].select
                notifyItemChanged(position)
            }
        }
    }
}
