/*
 * Starts an endless linear rotation from 0 to the given angle, each cycle taking two seconds. It
 * returns the animator so the caller can cancel it.
 */
package com.welriren.base.util

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator

object UAnim {
    /** Starts turning [view] by [degrees] (negative turns the other way), repeating until cancelled. */
    fun startRotation360(view: View, degrees: Float): ObjectAnimator =
        ObjectAnimator.ofFloat(view, "rotation", 0f, degrees).apply {
            duration = 2000
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            start()
        }
}
