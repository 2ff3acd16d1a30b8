/*
 * Small view, toast, launch and observe helpers. The @JvmName copies take the receiver as a
 * parameter for callers outside Kotlin.
 */
package com.welriren.base.ext

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.welriren.base.BaseApplication
import java.text.DecimalFormat

fun Context.launch(clazz: Class<*>) = startActivity(Intent(this, clazz))

@JvmName("launchActivity")
fun launch(context: Context, clazz: Class<*>) = context.launch(clazz)

/** Ignores taps that come within [interval] ms of the last one. */
fun View.setOnSingleClickListener(interval: Long = 600, block: (View) -> Unit) {
    // Each listener has its own last time, so the first tap always passes.
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        // With the 600 ms default, taps at 1000 and 1400 run once, and one at 1700 runs again; an
        // ignored tap doesn't move last.
        if (now - last >= interval) {
            last = now
            block(it)
        }
    }
}

/**
 * Uses the application context, so it only works after BaseApplication.onCreate.
 */
fun String.showToast() = Toast.makeText(BaseApplication.context, this, Toast.LENGTH_SHORT).show()

fun View.gone() { visibility = View.GONE }
fun View.visible() { visibility = View.VISIBLE }
fun View.invisible() { visibility = View.INVISIBLE }
@JvmName("goneView")
fun gone(view: View) = view.gone()
@JvmName("visibleView")
fun visible(view: View) = view.visible()
@JvmName("invisibleView")
fun invisible(view: View) = view.invisible()

fun <T> LifecycleOwner.observe(liveData: LiveData<T>, block: (T) -> Unit) =
    liveData.observe(this) { block(it) }

@JvmName("observeOwner")
fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, block: (T) -> Unit) =
    owner.observe(liveData, block)

/** Byte count as text, e.g. 1536 -> 1.5KB. */
fun transformUnit(size: Long): String {
    // At most one decimal, with no trailing zero: 2048 gives "2KB", 1536 gives "1.5KB".
    val format = DecimalFormat("0.#")
    return when {
        size < 1024 -> "${size}B"
        size < 1024 * 1024 -> format.format(size / 1024.0) + "KB"
        // 1024 * 1024 * 1024 is 1073741824, which still fits in an Int.
        size < 1024 * 1024 * 1024 -> format.format(size / 1024.0 / 1024) + "MB"
        else -> format.format(size / 1024.0 / 1024 / 1024) + "GB"
    }
}

/** The file name at the end of a URL. */
fun String.urlName(): String = substringAfterLast('/').substringBefore('?')
