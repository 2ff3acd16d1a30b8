/*
 * Shows the splash screen, hands Common.isPrivacyPolicy a callback that requests three runtime
 * permissions, and opens MainActivity once the permission result comes back.
 */
package com.jalretor.wxqq.splash

import android.Manifest
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.jalretor.wxqq.databinding.ActivitySplashBinding
import com.jalretor.wxqq.main.MainActivity
import com.welriren.base.common.Common
import com.welriren.base.view.activity.BaseBindingActivity

class SplashActivity : BaseBindingActivity<ActivitySplashBinding>() {
    private val permissions = arrayOf(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Assigned in initData before Common.isPrivacyPolicy gets its callback, so that callback never
     * reads this lateinit uninitialized.
     */
    private lateinit var permissionResult: ActivityResultLauncher<Array<String>>
    private fun toMain() {
        val intent = Intent(
            this@SplashActivity,
            MainActivity::class.java
        )
        startActivity(intent)
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish()
    }

    override fun initData() {
        // The result map is ignored, so denied permissions still lead to MainActivity.
        permissionResult = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            toMain()
        }
        Common.isPrivacyPolicy(this, {
            permissionResult.launch(permissions)
        })
    }

}
