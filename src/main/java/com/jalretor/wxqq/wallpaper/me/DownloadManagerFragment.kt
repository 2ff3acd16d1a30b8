/*
 * Lists the downloads recorded under one key, as a list for rings and as a three-column grid
 * otherwise. Taps toggle a position in selected and redraw that cell. del deletes the selected
 * files, rewrites the record without them and reloads the list. The record is read only once, when
 * the view is set up.
 */
package com.jalretor.wxqq.wallpaper.me

import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalretor.wxqq.R
import com.jalretor.wxqq.data.Wallpaper
import com.jalretor.wxqq.databinding.FragmentDownloadManagerBinding
import com.welriren.base.ext.setOnSingleClickListener
import com.welriren.base.view.fragment.BaseBindingFragment
import java.io.File

/** The downloads of one kind: tap to select, `del` deletes the selected files and records. */
class DownloadManagerFragment : BaseBindingFragment<FragmentDownloadManagerBinding>() {
    /**
     * Set by newInstance; without the argument this fails.
     */
    private val key by lazy { requireArguments().getString("key")!! }
    private val isRing get() = key == "ring"

    /** Positions of the selected items. */
    private val selected = mutableSetOf<Int>()

    /**
     * Lazy because the layout depends on key, and the fragment's arguments are not readable when
     * it is constructed.
     */
    private val downloadAdapter by lazy {
        object : BaseQuickAdapter<Wallpaper, BaseViewHolder>(
            if (isRing) R.layout.item_download_manager_audio else R.layout.item_wallpaper_download
        ) {
            override fun convert(holder: BaseViewHolder, item: Wallpaper) {
                // The two layouts have different views, so each missing view is skipped.
                holder.getViewOrNull<TextView>(R.id.name)?.text = item.title
                holder.getViewOrNull<ImageView>(R.id.icon)?.let { Glide.with(context).load(File(item.savePath)).into(it) }
                holder.setImageResource(
                    R.id.select,
                    if (holder.layoutPosition in selected) R.drawable.select_checked else R.drawable.select_normal
                )
            }
        }
    }

    override fun initData() {
        binding.rv.layoutManager = if (isRing) LinearLayoutManager(context) else GridLayoutManager(context, 3)
        binding.rv.adapter = downloadAdapter
        downloadAdapter.setNewInstance(DownloadRecord.read(key))
        downloadAdapter.setOnItemClickListener { _, _, position ->
            if (!selected.remove(position)) selected.add(position)
            downloadAdapter.notifyItemChanged(position)
        }
        binding.del.setOnSingleClickListener {
            // Files are deleted while the positions still match the old list.
            selected.forEach { File(downloadAdapter.data[it].savePath).delete() }
            // With 4 items and {1, 3} selected, rest holds items 0 and 2 in their order.
            val rest = downloadAdapter.data.filterIndexed { i, _ -> i !in selected }
            // Cleared because the positions referred to the old list.
            selected.clear()
            DownloadRecord.save(key, rest)
            downloadAdapter.setNewInstance(rest.toMutableList())
        }
    }

    companion object {
        fun newInstance(key: String) = DownloadManagerFragment().apply { arguments = bundleOf("key" to key) }
    }
}
