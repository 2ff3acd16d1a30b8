/*
 * Scans every top-level folder of shared storage in turn for installer packages off the main
 * thread, then deletes them on a tap. After each folder it adds one row per package found, so the
 * list grows while two views spin. apks and the adapter's rows are filled together in the same
 * order. The scanned flag lets the delete button act only after a scan that found something, and
 * only once. done switches the screen to its finished state, both when nothing was found and after
 * deleting.
 */
package com.jalretor.wxqq.clear.safe

import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Environment
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalretor.wxqq.R
import com.jalretor.wxqq.data.Status
import com.jalretor.wxqq.databinding.ActivitySafeCheckBinding
import com.jalretor.wxqq.databinding.ItemSafeCheckBinding
import com.welriren.base.ext.gone
import com.welriren.base.ext.invisible
import com.welriren.base.ext.setOnSingleClickListener
import com.welriren.base.ext.transformUnit
import com.welriren.base.ext.visible
import com.welriren.base.util.UAnim
import com.welriren.base.view.activity.BaseBindingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/** Finds leftover installer packages (*.apk) on shared storage and deletes them. */
class SafeCheckActivity : BaseBindingActivity<ActivitySafeCheckBinding>() {

    private val safeAdapter = SafeCheckAdapter()
    // 找到的安装包，与列表行一一对应
    private val apks = mutableListOf<File>()
    /**
     * True only between a scan that found packages and the first tap on del; the button checks it
     * and clears it.
     */
    private var scanned = false
    /**
     * Started in initData before the scan coroutine, which cancels both when the last folder is
     * done; lateinit, so nothing may touch them earlier.
     */
    lateinit var safe1: ObjectAnimator
    lateinit var safe2: ObjectAnimator

    override fun initData() {
        safe1 = UAnim.startRotation360(binding.safe1, 359f)
        safe2 = UAnim.startRotation360(binding.safe2, -359f)
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = safeAdapter

        lifecycleScope.launch {
            // 逐个扫描共享存储的顶层目录
            val dirs = Environment.getExternalStorageDirectory().listFiles().orEmpty()
            dirs.forEachIndexed { i, dir ->
                binding.tv.text = "正在扫描... ${i * 100 / dirs.size}%"
                val found = withContext(Dispatchers.IO) {
                    // walk recurses into every subfolder, and the extension test ignores case, so
                    // "a.APK" counts too.
                    dir.walk().filter { it.isFile && it.extension.equals("apk", true) }.toList()
                }
                apks += found
                // Rows are added with status 2, which shows each package's size in bytes through
                // transformUnit.
                safeAdapter.addData(found.map { Status(it.name, 2, it.length()) })
            }
            safe1.cancel()
            safe2.cancel()
            if (apks.isEmpty()) {
                done("未发现残留安装包")
                return@launch
            }
            binding.tv.text = "发现 ${apks.size} 个安装包"
            // The button gets its active background only when there is something to delete.
            binding.del.setBackgroundResource(R.drawable.btn)
            scanned = true
        }

        binding.del.setOnSingleClickListener {
            if (!scanned) return@setOnSingleClickListener
            // Cleared before the coroutine starts, so a second tap during deletion returns at
            // once.
            scanned = false
            lifecycleScope.launch {
                withContext(Dispatchers.IO) { apks.forEach { it.delete() } }
                // After the deletes every row is set to 3, the success icon, and the whole list is
                // redrawn.
                safeAdapter.data.forEach { it.status = 3 }
                safeAdapter.notifyDataSetChanged()
                done("清理完成 :)")
            }
        }
    }

    /**
     * Hides the spinning views, the source view and the button, and shows the done views with the
     * text in green.
     */
    private fun done(text: String) {
        binding.tv.text = text
        binding.tv.setTextColor(Color.parseColor("#6BF600"))
        binding.safe1.invisible()
        binding.safe2.invisible()
        binding.src.invisible()
        binding.done.visible()
        binding.success.visible()
        binding.del.gone()
    }
}

/** A row per package: status 2 shows its size, 3 the success icon. */
class SafeCheckAdapter : BaseQuickAdapter<Status, BaseViewHolder>(R.layout.item_safe_check) {
    /**
     * Exactly one of the progress bar, size and success icon shows, chosen by status 1, 2 or 3.
     */
    override fun convert(holder: BaseViewHolder, item: Status) {
        ItemSafeCheckBinding.bind(holder.itemView).apply {
            tv.text = item.name
            size.text = transformUnit(item.size)
            pb.isVisible = item.status == 1
            size.isVisible = item.status == 2
            success.isVisible = item.status == 3
        }
    }
}
