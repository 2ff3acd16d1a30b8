/*
 * Keeps the application context for global use and starts MMKV when the app starts.
 */
package com.welriren.base

import android.app.Application
import android.content.Context
import com.tencent.mmkv.MMKV

open class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        context = this
        // This must run before any defaultMMKV call.
        MMKV.initialize(this)
    }

    companion object {
        lateinit var context: Context
    }
}
