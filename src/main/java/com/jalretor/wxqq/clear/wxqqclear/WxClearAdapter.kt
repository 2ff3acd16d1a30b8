/*
 * Binds each Status to a row of item_wxclear, choosing which of the progress bar, size text and
 * success mark is visible by its status code. Status 1 shows the progress bar, status 2 shows the
 * size, and any other value shows the success mark. The row name and the formatted size text are
 * set for every status.
 */
package com.jalretor.wxqq.clear.wxqqclear

import com.jalretor.wxqq.R
import com.jalretor.wxqq.data.Status
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welriren.base.ext.transformUnit

class WxClearAdapter :
    BaseQuickAdapter<Status, BaseViewHolder>(R.layout.item_wxclear) {
    override fun convert(holder: BaseViewHolder, item: Status) {
        when (item.status) {

            1 -> {//扫描中
                holder.setGone(R.id.pb, false)
                holder.setGone(R.id.success, true)
                holder.setGone(R.id.size, true)
                holder.setText(R.id.tv, item.name)
            }

            2 -> {//扫描完成

                holder.setGone(R.id.pb, true)
                holder.setGone(R.id.success, true)
                holder.setGone(R.id.size, false)
                holder.setText(R.id.tv, item.name)
            }
            else -> {
                holder.setGone(R.id.pb, true)
                holder.setGone(R.id.success, false)
                holder.setGone(R.id.size, true)
                holder.setText(R.id.tv, item.name)
            }
        }

        // Set even while the size view is hidden, so the text is already current when status 2
        // reveals it.
        holder.setText(R.id.size, transformUnit(item.size))
    }

}
