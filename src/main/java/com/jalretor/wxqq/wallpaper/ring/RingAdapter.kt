/*
 * Binds each Wallpaper to an item_ring row, showing its title and a button whose look and label
 * depend on whether its audio file is already on disk.
 */
package com.jalretor.wxqq.wallpaper.ring

import androidx.core.content.ContextCompat
import com.jalretor.wxqq.R
import com.jalretor.wxqq.data.Wallpaper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welriren.base.ext.urlName
import com.welriren.base.net.DownloadUtil
import java.io.File

class RingAdapter : BaseQuickAdapter<Wallpaper, BaseViewHolder>(R.layout.item_ring) {

    override fun convert(holder: BaseViewHolder, item: Wallpaper) {

        holder.setText(R.id.name, item.title)

        // The local name is urlName() of the item's path, appended to DownloadUtil.audioPath; the
        // check runs on every bind, so rebinding a row after its download finishes switches the
        // button from 下载 to 应用.
        val file = File(DownloadUtil.audioPath + item.path.urlName())
        if(file.exists()){
            holder.setBackgroundResource(R.id.download, R.drawable.apply)
            holder.setText(R.id.download, "应用")
            holder.setTextColor(R.id.download, ContextCompat.getColor(context, R.color.apply))
        }else{
            holder.setBackgroundResource(R.id.download, R.drawable.download)
            holder.setText(R.id.download, "下载")
            holder.setTextColor(R.id.download, ContextCompat.getColor(context, R.color.download))
        }
    }
}
