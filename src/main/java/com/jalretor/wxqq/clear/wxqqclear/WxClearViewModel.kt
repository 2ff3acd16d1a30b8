/*
 * Sizes up and deletes the WeChat or QQ cache folders, one row per category. load turns each
 * category's folder names into a folder under both roots. It publishes the rows, then sums one
 * category at a time off the main thread and republishes after each. folders, the category list
 * and the rows share one order, so index i names the same category in all three. clear uses the
 * folders from the last load, deletes only the files inside them and marks every row cleared.
 */
package com.jalretor.wxqq.clear.wxqqclear

import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalretor.wxqq.data.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

// 每个分类的文件夹名，在两个根目录下各找一次
private val WX_ROOTS = listOf("Android/data/com.tencent.mm", "tencent/MicroMsg")
/**
 * Each name is looked for under both roots, so "cache" gives Android/data/com.tencent.mm/cache and
 * tencent/MicroMsg/cache.
 */
private val WX = listOf(
    "缓存垃圾" to listOf("cache", "CDNTemp"),
    "日志文件" to listOf("xlog", "crash"),
    "图片缓存" to listOf("sns", "avatar")
)
private val QQ_ROOTS = listOf("Android/data/com.tencent.mobileqq", "tencent/MobileQQ")
private val QQ = listOf(
    "缓存垃圾" to listOf("cache", "diskcache"),
    "日志文件" to listOf("log", "msflogs"),
    "图片缓存" to listOf("chatpic", "head")
)

class WxClearViewModel : ViewModel() {
    val check = MutableLiveData<MutableList<Status>>()
    val index = MutableLiveData<Int>()
    val success = MutableLiveData<Boolean>()

    // 每个分类要扫描的文件夹
    private var folders = listOf<List<File>>()

    // Every regular file under the folders, at any depth. A folder that doesn't exist adds
    // nothing, because its walk yields no regular file.
    private fun files(dirs: List<File>) = dirs.flatMap { it.walk().filter(File::isFile).toList() }

    /** Lists the categories, then sums each one's files off the main thread, row by row. */
    fun load(isQQ: Boolean) {
        val root = Environment.getExternalStorageDirectory()
        val (roots, cats) = if (isQQ) QQ_ROOTS to QQ else WX_ROOTS to WX
        // One list per category: for WeChat, category 0 is four folders, two roots times "cache"
        // and "CDNTemp".
        folders = cats.map { (_, names) -> roots.flatMap { r -> names.map { File(root, "$r/$it") } } }
        val list = cats.map { Status(it.first) }.toMutableList()
        check.value = list
        viewModelScope.launch {
            list.forEachIndexed { i, row ->
                row.size = withContext(Dispatchers.IO) { files(folders[i]).sumOf { it.length() } }
                row.status = 2
                // The same list object is set again so observers are told that row i now has its
                // size and status 2; index names that row.
                check.value = list
                index.value = i
            }
            success.value = true
        }
    }

    /** Deletes the scanned files, then marks every row cleared. */
    fun clear() {
        viewModelScope.launch {
            // Only files are deleted; the folders themselves stay.
            withContext(Dispatchers.IO) { folders.forEach { files(it).forEach(File::delete) } }
            // Without an earlier load there are no rows to mark.
            val list = check.value ?: return@launch
            list.forEach { it.status = 3 }
            check.value = list
            success.value = true
        }
    }
}
