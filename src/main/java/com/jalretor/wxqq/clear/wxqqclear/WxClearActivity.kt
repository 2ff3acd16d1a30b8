/*
 * Runs a scan-then-clean screen on top of WxClearViewModel. initData starts two spinning
 * background animations, binds the list to WxClearAdapter, calls vm.load(false), then reacts to
 * three LiveData values: check supplies the rows, index drives the scan percentage, and success
 * together with the first row's status decides when scanning or cleaning has finished. Tapping the
 * button after the scan starts a third spinner, a simulated progress ticker on animHandler, and
 * vm.clear() together.
 */
package com.jalretor.wxqq.clear.wxqqclear

import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalretor.wxqq.R
import com.jalretor.wxqq.databinding.ActivityWxClearBinding
import com.welriren.base.ext.gone
import com.welriren.base.ext.invisible
import com.welriren.base.ext.observe
import com.welriren.base.ext.visible
import com.welriren.base.util.LottieSuccessUtils
import com.welriren.base.util.UAnim
import com.welriren.base.view.activity.BaseBindingActivity

class WxClearActivity : BaseBindingActivity<ActivityWxClearBinding>() {

    internal val vm by lazy { ViewModelProvider(this).get(WxClearViewModel::class.java) }
    /**
     * Percent shown by animHandler's ticker, capped at 100; it is never reset, so a second run
     * would start from 100.
     */
    var curProgress = 0
    private val wxClearAdapter by lazy { WxClearAdapter() }
    lateinit var bg1: ObjectAnimator
    lateinit var bg2: ObjectAnimator
    lateinit var bg3: ObjectAnimator
    override fun initData() {

        // The two opposite spins mark scanning and are cancelled in the success observer once the
        // first row reaches status 2.
        bg1 = UAnim.startRotation360(binding.bg1, 359f)
        bg2 = UAnim.startRotation360(binding.bg2, -359f)

        binding.rv.apply {
            layoutManager = LinearLayoutManager(this@WxClearActivity)
            adapter = wxClearAdapter
        }
        vm.load(false)

        observe(vm.check) {
            wxClearAdapter.setNewInstance(it)
            wxClearAdapter.notifyDataSetChanged()
        }
        observe(vm.index) {

            // With 5 rows, index 4 shows the finished text, while index 2 shows 2*100/5 = 40%.
            if (wxClearAdapter.data.size - 1 == it) {
                binding.progressText.text = "扫描完成"
                return@observe
            }
            // Keeps the percentage below from dividing by zero.
            if (wxClearAdapter.data.size == 0)
                return@observe

            binding.progressText.text = "正在扫描... ${it * 100 / wxClearAdapter.data.size}%"

        }

        observe(vm.success) {
            // The first row's status stands for the whole list: 2 means scanned and ready to
            // clean, 3 means already cleaned.
            if (vm.check.value?.get(0)?.status == 2) {
                binding.btn.setBackgroundResource(R.drawable.btn)
                cancel(bg1)
                cancel(bg2)
            }

            if (vm.check.value?.get(0)?.status == 3) {
                done()
            }
        }

        // Single-click guard: the button is disabled until the delay has passed
        binding.btn.setOnClickListener {
            binding.btn.isClickable = false
            // A tap does nothing unless scanning has finished and succeeded; bg3 is first assigned
            // here, so cancel(bg3) in the ticker runs only after this.
            if (vm.check.value?.get(0)?.status == 2 && vm.success.value == true) {
                binding.scan.invisible()
                binding.bg3.visible()
                bg3 = UAnim.startRotation360(binding.bg3, 359f)
                startClear()
                vm.clear()
            }
            binding.btn.postDelayed(
                {
                    binding.btn.isClickable = true
                }, 600
            )
        }
    }

    private fun done() {
        binding.progressText.setTextColor(Color.parseColor("#6BF600"))
        binding.progressText.text = "清理完成 :)"
        binding.success.visible()
        binding.btn.gone()
    }

    /**
     * Multiplier for each tick's random step, raised after every tick, so later steps grow larger.
     */
    var count = 0

    private val animHandler: Handler by lazy {
        Handler(Looper.getMainLooper()) {
            // The first tick adds 0 because count is 0; later ticks add 1–10, then 2–20, and so
            // on, posted every 500 ms.
            curProgress += (1..10).random() * count
            curProgress = if (curProgress >= 100) 100 else curProgress
            binding.progressText.text = "正在加载 $curProgress% ..."
            if (curProgress >= 100) {
                LottieSuccessUtils.instance?.showSuccess(this) {
                    binding.bg.gone()
                    binding.success.visible()
                    binding.bg3.invisible()
                    cancel(bg3)
                    binding.progressText.text = "清理完成:)"
                    binding.progressText.setTextColor(Color.parseColor("#6BF600"))
                    count = 0
                }
                // Not posting another message ends the ticker once 100 is reached.
                return@Handler false
            }
            animHandler.sendEmptyMessageDelayed(0, 500)
            ++count
            return@Handler false
        }
    }

    internal fun startClear() {
        // The first tick runs right away; each later tick is posted from within the handler.
        animHandler.sendEmptyMessage(0)
    }

    internal fun cancel(anim: ObjectAnimator) {
        anim.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ticks still queued would update a finished screen.
        animHandler.removeCallbacksAndMessages(null)
    }
}
