// Stand-in for com.tencent.mmkv.MMKV, whose served build is native-only and cannot load on the
// JVM: a string key-value store kept in a properties file, so records survive a restart.
package com.tencent.mmkv

import android.content.Context
import java.io.File
import java.util.Properties

class MMKV private constructor(private val file: File) {
    private val props = Properties().apply {
        if (file.exists()) file.inputStream().use { load(it) }
    }

    fun encode(key: String, value: String?): Boolean = synchronized(props) {
        if (value == null) props.remove(key) else props.setProperty(key, value)
        file.parentFile?.mkdirs()
        file.outputStream().use { props.store(it, null) }
        true
    }

    fun decodeString(key: String): String? = synchronized(props) { props.getProperty(key) }

    companion object {
        private var rootDir: String? = null
        private var default: MMKV? = null

        @JvmStatic
        fun initialize(context: Context): String {
            val dir = File(context.filesDir, "mmkv").absolutePath
            if (dir != rootDir) default = null
            rootDir = dir
            return dir
        }

        @JvmStatic
        @Synchronized
        fun defaultMMKV(): MMKV {
            val dir = rootDir ?: throw IllegalStateException("You should Call MMKV.initialize() first.")
            return default ?: MMKV(File(dir, "mmkv.default")).also { default = it }
        }
    }
}
