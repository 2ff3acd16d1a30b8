/*
 * Serves as the home screen for the cleaning tools, routing each tile and its label to one action.
 * The wx, qq and sd actions first store a target key in index, then request the storage
 * permissions; the callback registered in onAttach reads that key when the result arrives and
 * opens the matching screen. The other actions open their screens directly, with no permission
 * request.
 */
package com.jalretor.wxqq.clear

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.jalretor.wxqq.clear.safe.SafeCheckActivity
import com.jalretor.wxqq.clear.wxqqclear.QQClearActivity
import com.jalretor.wxqq.clear.wxqqclear.WxClearActivity
import com.jalretor.wxqq.databinding.FragmentClearBinding
import com.welriren.base.clearfile.ClearFileActivity
import com.welriren.base.common.Common
import com.welriren.base.ext.launch
import com.welriren.base.ext.setOnSingleClickListener
import com.welriren.base.ext.showToast
import com.welriren.base.uninstall.UninstallActivity
import com.welriren.base.view.fragment.BaseBindingFragment
import com.welriren.base.privacy.PrivacyPolicyActivity

class ClearFragment : BaseBindingFragment<FragmentClearBinding>() {

    /**
     * Assigned in onAttach because result launchers must be registered before the fragment starts;
     * reading it before then throws because it is lateinit.
     */
    private lateinit var permissionResult: ActivityResultLauncher<Array<String>>
    /**
     * Key of the last storage tool tapped; it stays empty until one is tapped, and an empty value
     * matches no branch in the callback.
     */
    private var index = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)

        permissionResult = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // Keeps only the denied entries, so one refusal blocks navigation; for example, read
            // granted and write denied gives a list of one, a toast and no screen.
            val list = it.filter { it.value == false }
            if (list.isNotEmpty()) {
                "请赋予读写权限".showToast()
                return@registerForActivityResult
            }

            // The key set by the most recent wx, qq or sd tap decides which screen opens.
            when (index) {
                "wx" -> {
                    requireContext().launch(WxClearActivity::class.java)
                }

                "qq" -> {
                    requireContext().launch(QQClearActivity::class.java)
                }

                "sd" -> {
                    requireContext().launch(ClearFileActivity::class.java)
                }
            }
        }

    }

    override fun initData() {
        // Icon and text views share one handler, so tapping either starts the same action.
        binding.wx.setOnSingleClickListener(600) { wx() }
        binding.wxText.setOnSingleClickListener(600) { wx() }
        binding.qq.setOnSingleClickListener(600) { qq() }
        binding.qqText.setOnSingleClickListener(600) { qq() }
        binding.safe.setOnSingleClickListener(600) { safe() }
        binding.safeText.setOnSingleClickListener(600) { safe() }
        binding.app.setOnSingleClickListener(600) { app() }
        binding.appText.setOnSingleClickListener(600) { app() }
        binding.net.setOnSingleClickListener(600) { net() }
        binding.netText.setOnSingleClickListener(600) { net() }
        binding.sd.setOnSingleClickListener(600) { sd() }
        binding.sdText.setOnSingleClickListener(600) { sd() }
        binding.setting.setOnSingleClickListener(600) {
            requireContext().launch(PrivacyPolicyActivity::class.java)
        }
    }

    private fun sd() {
        index = "sd"
        permissionResult.launch(Common.permissionStorage)
    }

    private fun net() {
        requireContext().startActivity(Intent(Settings.ACTION_DATA_ROAMING_SETTINGS))
    }

    private fun app() {
        requireContext().launch(UninstallActivity::class.java)
    }

    private fun safe() {
        requireContext().launch(SafeCheckActivity::class.java)
    }

    private fun qq() {
        index = "qq"
        permissionResult.launch(Common.permissionStorage)
    }

    private fun wx() {
        index = "wx"
        permissionResult.launch(Common.permissionStorage)
    }

}
