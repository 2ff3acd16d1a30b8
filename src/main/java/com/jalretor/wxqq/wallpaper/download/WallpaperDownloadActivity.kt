/*
 * Pages through the wallpapers passed in as JSON, one per screen with snapping, starting at the
 * given position. current holds the shown page: swipes set it when scrolling settles, and the
 * arrows set it before they scroll. next either reuses the file already saved under the URL's file
 * name or downloads it to DownloadUtil.wallpaperPath. A finished download is added to the download
 * record for its kind, and then setWallpaper applies static images or only reports dynamic ones.
 * Other screens open this one through launch, which writes the extras it reads.
 */
package com.jalretor.wxqq.wallpaper.download

import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalretor.wxqq.R
import com.jalretor.wxqq.data.Wallpaper
import com.jalretor.wxqq.databinding.ActivityWallpaperDownloadBinding
import com.jalretor.wxqq.wallpaper.me.DownloadRecord
import com.welriren.base.ext.gone
import com.welriren.base.ext.setOnSingleClickListener
import com.welriren.base.ext.showToast
import com.welriren.base.ext.urlName
import com.welriren.base.ext.visible
import com.welriren.base.net.DownloadListener
import com.welriren.base.net.DownloadUtil
import com.welriren.base.view.activity.BaseBindingActivity
import java.io.File

/** One wallpaper a page; `next` downloads the shown one and, if static, sets it. */
class WallpaperDownloadActivity : BaseBindingActivity<ActivityWallpaperDownloadBinding>() {
    /**
     * Lazy, so the intent is read on first use in initData.
     */
    private val isDynamic by lazy { intent.getBooleanExtra("isDynamic", false) }
    /**
     * Decoded from the JSON that launch wrote under "list".
     */
    private val list by lazy {
        Gson().fromJson<List<Wallpaper>>(intent.getStringExtra("list"), object : TypeToken<List<Wallpaper>>() {}.type)
    }
    private val layoutManager by lazy { LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) }
    /**
     * Makes a swipe settle on exactly one page; findSnapView returns that page's view.
     */
    private val snapHelper = PagerSnapHelper()

    /** The page shown. */
    private var current = 0

    private val downloadAdapter = object : BaseQuickAdapter<Wallpaper, BaseViewHolder>(R.layout.item_download) {
        override fun convert(holder: BaseViewHolder, item: Wallpaper) {
            Glide.with(context).load(item.path).into(holder.getView(R.id.icon))
        }
    }

    override fun initData() {
        binding.titleView.setTitle(if (isDynamic) "动态壁纸" else "静态壁纸")
        if (isDynamic) binding.next.text = "下载"
        current = intent.getIntExtra("position", 0)
        binding.rv.layoutManager = layoutManager
        binding.rv.adapter = downloadAdapter
        snapHelper.attachToRecyclerView(binding.rv)
        downloadAdapter.setNewInstance(list.toMutableList())
        // Jumps to the start page without animation.
        binding.rv.scrollToPosition(current)
        binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                    // After a swipe settles, current becomes the adapter position of the page it
                    // snapped to.
                    snapHelper.findSnapView(layoutManager)?.let { current = layoutManager.getPosition(it) }
            }
        })
        // Tapping the picture shows or hides the controls.
        downloadAdapter.setOnItemClickListener { _, _, _ ->
            binding.display.visibility =
                if (binding.display.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.left.setOnSingleClickListener {
            // Decrement first: from page 3 it scrolls to 2; on page 0 it does nothing.
            if (current > 0) binding.rv.scrollToPosition(--current)
        }
        binding.right.setOnSingleClickListener {
            // With 5 wallpapers the last page reachable is 4.
            if (current < list.size - 1) binding.rv.scrollToPosition(++current)
        }
        binding.next.setOnSingleClickListener {
            val wallpaper = list[current]
            // The local name is the URL's last segment without its query, so ".../b.jpg?x=1" is
            // saved as "b.jpg" in wallpaperPath.
            val file = File(DownloadUtil.wallpaperPath + wallpaper.path.urlName())
            // Downloaded before: set it again without a second download or record.
            if (file.exists()) setWallpaper(file.absolutePath) else download(wallpaper)
        }
    }

    private fun download(wallpaper: Wallpaper) {
        // Each callback does its view work through runOnUiThread.
        DownloadUtil().downloadFile(wallpaper.path, DownloadUtil.wallpaperPath, object : DownloadListener {
            override fun onStart() {
                runOnUiThread { binding.circlePB.visible() }
            }

            override fun onProgress(currentLength: Int) {
                // The value is passed to the circular bar as it comes.
                runOnUiThread { binding.circlePB.progress = currentLength }
            }

            override fun onFinish(localPath: String?) {
                runOnUiThread {
                    // Recorded under its kind for the downloads manager, on the UI thread so that
                    // two downloads ending together both stay in the list.
                    val key = if (isDynamic) "dynamic" else "static"
                    DownloadRecord.save(key, DownloadRecord.read(key).apply {
                        // The copy keeps the title and URL; a null localPath is stored as an empty
                        // savePath.
                        add(wallpaper.copy(download = true, savePath = localPath ?: ""))
                    })
                    binding.circlePB.gone()
                    // With no local path the download is recorded but nothing is set.
                    localPath?.let { setWallpaper(it) }
                }
            }

            override fun onFailure(errorInfo: String?) {
                runOnUiThread {
                    binding.circlePB.gone()
                    "下载错误".showToast()
                }
            }
        })
    }

    /** A static wallpaper becomes the system wallpaper; a dynamic one is only kept. */
    private fun setWallpaper(path: String) {
        // Dynamic wallpapers are only kept, so a message is shown and nothing is set.
        if (isDynamic) {
            "下载完成".showToast()
            return
        }
        // The file's stream goes to WallpaperManager, and use closes it afterwards.
        File(path).inputStream().use { WallpaperManager.getInstance(this).setStream(it) }
        "设置成功".showToast()
    }

    companion object {
        /**
         * The whole list travels as one JSON string extra, along with the start page and kind.
         */
        fun launch(context: Context, list: List<Wallpaper>, position: Int, isDynamic: Boolean) {
            context.startActivity(
                Intent(context, WallpaperDownloadActivity::class.java)
                    .putExtra("list", Gson().toJson(list))
                    .putExtra("position", position)
                    .putExtra("isDynamic", isDynamic)
            )
        }
    }
}
