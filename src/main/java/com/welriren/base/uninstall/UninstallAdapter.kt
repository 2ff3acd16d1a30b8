/*
 * Binds each PackageInfo to an item_uninstall row. The icon and label come through the package
 * manager, and the size comes from the APK file on disk.
 */
package com.welriren.base.uninstall

import android.content.pm.PackageInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welriren.base.R
import com.welriren.base.ext.transformUnit
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/** An app's icon, label, size of its package file and install date. */
class UninstallAdapter : BaseQuickAdapter<PackageInfo, BaseViewHolder>(R.layout.item_uninstall) {
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    override fun convert(holder: BaseViewHolder, item: PackageInfo) {
        // Non-null here because userApps drops packages without it.
        val app = item.applicationInfo!!
        holder.setImageDrawable(R.id.iv, app.loadIcon(context.packageManager))
            .setText(R.id.name, app.loadLabel(context.packageManager))
            .setText(R.id.size, transformUnit(File(app.sourceDir).length()))
            .setText(R.id.time, dateFormat.format(item.firstInstallTime))
    }
}
