/*
 * Shows a three-column grid of static or dynamic wallpapers, with the kind taken from the launch
 * extra. The screen asks the view model for the current page on start and on pull-to-refresh, and
 * for the next page when change is tapped. The observer stops the spinner, warns when the result
 * is empty and replaces the whole grid. Tapping a cell opens the download pager with the whole
 * grid and that position.
 */
package com.jalretor.wxqq.wallpaper.list

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalretor.wxqq.R
import com.jalretor.wxqq.data.Wallpaper
import com.jalretor.wxqq.databinding.ActivityWallpaperBinding
import com.jalretor.wxqq.wallpaper.download.WallpaperDownloadActivity
import com.welriren.base.ext.observe
import com.welriren.base.ext.setOnSingleClickListener
import com.welriren.base.ext.showToast
import com.welriren.base.view.activity.BaseBindingActivity

class WallpaperActivity : BaseBindingActivity<ActivityWallpaperBinding>() {
    private val vm by lazy {
        ViewModelProvider(this).get(WallpaperViewModel::class.java)
    }

    private val isDynamic by lazy { intent.getBooleanExtra("isDynamic", false) }
    /**
     * The same words the server's type query and the download record keys use.
     */
    private val type get() = if (isDynamic) "dynamic" else "static"

    private val wallpaperAdapter = object :
        BaseQuickAdapter<Wallpaper, BaseViewHolder>(R.layout.item_wallpaper_content) {
        override fun convert(holder: BaseViewHolder, item: Wallpaper) {
            // For a video Glide shows one of its frames.
            Glide.with(context).load(item.path).into(holder.getView(R.id.icon))
        }
    }

    override fun initData() {
        binding.titleView.setTitle(if (isDynamic) "动态壁纸" else "静态壁纸")
        binding.swipeRefreshLayout.run {
            // The spinner starts before the first request; the observer stops it.
            this.isRefreshing = true
            setOnRefreshListener {
                vm.wallpaperList(type)
            }
        }
        vm.wallpaperList(type)

        binding.rv.layoutManager = GridLayoutManager(this, 3)
        binding.rv.adapter = wallpaperAdapter
        observe(vm.wallpapers) {
            // The view model only posts results with loading false, so every result stops the
            // spinner.
            if (!it.loading)
                binding.swipeRefreshLayout.isRefreshing = false
            // A failure or an error reply both leave t null.
            if (it.t == null) {
                "加载失败，下拉刷新".showToast()
            }
            // A null result empties the grid.
            wallpaperAdapter.setNewInstance(it.t?.toMutableList())
        }

        binding.change.setOnSingleClickListener {
            // Only change moves to a later batch, and there is no upper limit; a refresh reloads
            // the same page.
            vm.page++
            binding.swipeRefreshLayout.isRefreshing = true
            vm.wallpaperList(type)
        }
        wallpaperAdapter.setOnItemClickListener { _, _, position ->
            WallpaperDownloadActivity.launch(this, wallpaperAdapter.data, position, isDynamic)
        }
    }

    companion object {
        fun launch(context: Context, isDynamic: Boolean) {
            context.startActivity(Intent(context, WallpaperActivity::class.java).putExtra("isDynamic", isDynamic))
        }
    }
}
