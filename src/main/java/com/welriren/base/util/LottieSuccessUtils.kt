/*
 * Shows a non-cancelable dialog that plays success.json from assets. After one animation length it
 * dismisses the dialog and runs the callback on the main looper.
 */
package com.welriren.base.util

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.welriren.base.R

class LottieSuccessUtils {
    /** Shows the success dialog, plays its animation once, then closes it and runs [callback]. */
    fun showSuccess(activity: Activity, callback: () -> Unit) {
        val dialog = Dialog(activity, R.style.loading_dialog)
        dialog.setContentView(R.layout.dialog_success)
        // Back does not close it, so the dialog stays until the delayed dismiss.
        dialog.setCancelable(false)
        val lottie = dialog.findViewById<LottieAnimationView>(R.id.lottie)
        // Loads the composition synchronously on the calling thread, before the dialog is shown.
        lottie.setComposition(LottieCompositionFactory.fromAssetSync(activity, "success.json").value!!)
        dialog.show()
        lottie.playAnimation()
        // 播完一遍后关闭并回调
        Handler(Looper.getMainLooper()).postDelayed({
            dialog.dismiss()
            callback()
        }, lottie.duration)
    }

    companion object {
        val instance: LottieSuccessUtils? by lazy { LottieSuccessUtils() }
    }
}
