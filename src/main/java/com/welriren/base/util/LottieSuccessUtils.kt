package com.welriren.base.util

import android.app.Activity

// TODO(issue 3): the success dialog.
class LottieSuccessUtils {
    fun showSuccess(activity: Activity, callback: () -> Unit) = callback()

    companion object {
        val instance: LottieSuccessUtils? by lazy { LottieSuccessUtils() }
    }
}
