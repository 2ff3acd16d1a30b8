/*
 * Fetches a URL over HttpURLConnection on a new thread and streams the body into a ".part" file
 * next to the target. Once the body is fully read, that file is renamed to the URL's file name.
 * Listener calls all happen on that worker thread, in the order start, progress, then finish or
 * failure. A non-2xx reply fails before onStart is ever called. The companion builds the app's
 * storage folders under the external files dir.
 */
package com.welriren.base.net

import com.welriren.base.BaseApplication
import com.welriren.base.ext.urlName
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/** Downloads a URL into a folder on a worker thread, reporting to a [DownloadListener]. */
class DownloadUtil {

    /** Saves [url] as [dir] + its file name; the file appears only once it is complete. */
    fun downloadFile(url: String, dir: String, listener: DownloadListener) {
        // Returns at once; everything below runs on the new thread, so listener methods are not
        // called on the main thread.
        thread {
            val target = File(dir, url.urlName())
            // Bytes go to this sibling file first, so a half-written download never has the
            // target's name; a failed run deletes it.
            val part = File(dir, url.urlName() + ".part")
            try {
                File(dir).mkdirs()
                val conn = URL(url).openConnection() as HttpURLConnection
                try {
                    if (conn.responseCode !in 200..299) throw java.io.IOException("HTTP ${conn.responseCode}")
                    listener.onStart()
                    // This is -1 when the server sends no length; then every percent below is 0,
                    // and progress is reported at most once.
                    val total = conn.contentLengthLong
                    var done = 0L
                    var last = -1
                    conn.inputStream.use { input ->
                        part.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val n = input.read(buffer)
                                if (n < 0) break
                                output.write(buffer, 0, n)
                                done += n
                                // For example, 8192 of 50000 bytes gives 819200 / 50000 = 16; Long
                                // arithmetic keeps done * 100 from overflowing on large files.
                                val percent = if (total > 0) (done * 100 / total).toInt() else 0
                                // Only changes are reported, so reading a large file in 8 KB
                                // pieces does not call the listener on every read.
                                if (percent != last) {
                                    last = percent
                                    listener.onProgress(percent)
                                }
                            }
                        }
                    }
                } finally {
                    // Runs before the rename, on success and on failure alike.
                    conn.disconnect()
                }
                // renameTo returns false instead of throwing, so a failed rename is turned into an
                // exception that reaches onFailure.
                if (!part.renameTo(target)) throw java.io.IOException("cannot save $target")
                listener.onFinish(target.absolutePath)
            } catch (e: Exception) {
                // Removes the partial file; if it was never created, this just returns false.
                part.delete()
                listener.onFailure(e.message)
            }
        }
    }

    companion object {
        /**
         * Resolved again on every access from BaseApplication.context, which must be set before
         * audioPath or wallpaperPath is read; the subfolder itself is not created here.
         */
        private fun folder(name: String) =
            File(BaseApplication.context.getExternalFilesDir(null), name).absolutePath + File.separator

        /** Where downloaded rings are kept; ends with a separator. */
        val audioPath: String get() = folder("audio")

        /** Where downloaded wallpapers are kept; ends with a separator. */
        val wallpaperPath: String get() = folder("wallpaper")
    }
}
