/*
 * Download callbacks: start, percent progress, then saved path or error message.
 */
package com.welriren.base.net

interface DownloadListener {
    fun onStart()

    /** Progress in percent. */
    fun onProgress(currentLength: Int)

    fun onFinish(localPath: String?)

    fun onFailure(errorInfo: String?)
}
