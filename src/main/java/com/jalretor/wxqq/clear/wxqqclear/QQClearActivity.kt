/*
 * Drives a scan-then-clean screen. It starts two counter-rotating animations, asks the view model
 * to load, and renders its check list, index and success values into a list and a progress label.
 * When the first item's status is 2 and success is true, the button starts a third spinner, a
 * handler-driven progress loop and the view model's clear. Status 3 on success shows the finished
 * state directly.
 */
package com.jalretor.wxqq.clear.wxqqclear

import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalretor.wxqq.R
import com.jalretor.wxqq.databinding.ActivityQqClearBinding
import com.welriren.base.ext.gone
import com.welriren.base.ext.invisible
import com.welriren.base.ext.observe
import com.welriren.base.ext.visible
import com.welriren.base.util.LottieSuccessUtils
import com.welriren.base.util.UAnim
import com.welriren.base.view.activity.BaseBindingActivity

class QQClearActivity : BaseBindingActivity<ActivityQqClearBinding>() {

    private val vm by lazy {
        ViewModelProvider(this).get(WxClearViewModel::class.java)
    }
    private val wxClearAdapter by lazy {
        WxClearAdapter()
    }
    lateinit var bg1: ObjectAnimator
    lateinit var bg2: ObjectAnimator
    lateinit var bg3: ObjectAnimator
    var curProgress = 0
    var count = 0
    private val animHandler: Handler by lazy {
        Handler(Looper.getMainLooper()) {
            // count starts at 0 and rises by one per tick, so the steps grow: three ticks add 0,
            // then 1–10, then 2–20.
            curProgress += (1..10).random() * count
            // Clamps progress so the label never shows more than 100%.
            curProgress = if (curProgress >= 100) 100 else curProgress
            binding.progressText.text = "正在加载 $curProgress% ..."
            if (curProgress >= 100) {
                LottieSuccessUtils.instance?.showSuccess(this){
                    gone(binding.bg)
                    visible(binding.success)
                    invisible(binding.bg3)
                    cancel(bg3)
                    binding.progressText.text = "清理完成:)"
                    binding.progressText.setTextColor(Color.parseColor("#6BF600"))
                    // Resets the step multiplier so a later run starts from a zero step again.
                    count = 0
                }
            } else {
                // Re-posting itself every 500 ms is what keeps the loop running until 100 is
                // reached.
                animHandler.sendEmptyMessageDelayed(0, 500)
                count++
            }
            return@Handler false
        }
    }

    override fun initData() {

        bg1 = UAnim.startRotation360(binding.bg1, 359f)
        bg2 = UAnim.startRotation360(binding.bg2, -359f)

        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = wxClearAdapter

        vm.load(true)
        //初始化
        observe(this, vm.check) {
            wxClearAdapter.setNewInstance(it)
            wxClearAdapter.notifyDataSetChanged()
        }
        //扫描
        observe(this, vm.index) {
            // The last index means the scan has finished, and it is checked before the percentage
            // division.
            if (wxClearAdapter.data.size - 1 == it
            ) {
                binding.progressText.text = "扫描完成"
                return@observe
            }
            // An empty list would divide by zero below.
            if (wxClearAdapter.data.size == 0) {
                return@observe
            }
            // For example, index 3 of 10 items shows 30%.
            binding.progressText.text = "正在扫描... ${(it * 100 / (wxClearAdapter.data.size))}%"

        }
        //扫描完成/清理完成
        observe(this, vm.success) {
            // A status of 2 stops the two scan spinners and restyles the button.
            if (vm.check.value?.get(0)?.status == 2) {
                binding.btn.setBackgroundResource(R.drawable.btn)
                cancel(bg1)
                cancel(bg2)
            }
            if (vm.check.value?.get(0)?.status == 3) {
                done()
            }
        }
        binding.btn.setOnClickListener {
            // Blocks taps for 600 ms so a quick double tap cannot start two clears.
            it.isClickable = false
            if (vm.check.value?.get(0)?.status == 2 && vm.success.value == true) {
                invisible(binding.scan)
                visible(binding.bg3)
                // bg3 is only assigned here, and the handler's completion cancels it, so this must
                // run before startClear.
                bg3 = UAnim.startRotation360(binding.bg3, 359f)
                startClear()
                vm.clear()
            }
            it.postDelayed({ it.isClickable = true }, 600)
        }
    }

    private fun done() {
        binding.progressText.setTextColor(Color.parseColor("#6BF600"))
        binding.progressText.text = "清理完成 :)"
        visible(binding.success)
        gone(binding.btn)
    }

    private fun startClear() {
        animHandler.sendEmptyMessage(0)
    }

    private fun cancel(anim: ObjectAnimator) {
        anim.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ticks still queued would update a finished screen.
        animHandler.removeCallbacksAndMessages(null)
    }
}
