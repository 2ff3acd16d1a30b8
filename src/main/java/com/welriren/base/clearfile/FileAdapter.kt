/*
 * Defines the file kinds and sorts a folder tree's files into them by extension, for the SD clean
 * screen. scanFiles keeps one list per kind in kinds order, and the screen's tabs index into it.
 * FileAdapter shows one kind. Kinds with icon 0 use a thumbnail layout and load each file as an
 * image; the others show the kind's fixed icon. deleteSelected keeps in a list only the files that
 * are unselected or could not be deleted.
 */
package com.welriren.base.clearfile

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welriren.base.R
import com.welriren.base.ext.transformUnit
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/** A kind of file: its tab title, its rows' icon (0: a thumbnail of the file) and its extensions. */
class FileKind(val title: String, val icon: Int, vararg val exts: String)

/**
 * The order sets the tab order and the list indices; a file takes the first kind whose extensions
 * include its own in lower case, so "IMG.JPG" is 0 and "a.zip" is skipped.
 */
val kinds = listOf(
    FileKind("图片", 0, "jpg", "jpeg", "png", "gif", "webp", "bmp"),
    FileKind("视频", 0, "mp4", "3gp", "avi", "mkv", "mov", "flv", "wmv"),
    FileKind("音频", R.mipmap.system_audio, "mp3", "wav", "aac", "amr", "flac", "ogg", "m4a"),
    FileKind("文档", R.mipmap.system_doc, "txt", "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx"),
    FileKind("安装包", R.mipmap.system_apk, "apk")
)

/**
 * select is the row's selection, kept on the bean across adapters.
 */
class FileBean(val file: File, var select: Boolean = false)

/** The index in [kinds] of the file's kind by its extension, or -1. */
fun fileKind(file: File) = kinds.indexOfFirst { file.extension.lowercase() in it.exts }

/** The files under [root] by kind, in the order of [kinds]. */
fun scanFiles(root: File): List<MutableList<FileBean>> {
    val files = kinds.map { mutableListOf<FileBean>() }
    // Recurses through the whole tree on the caller's thread; files of no listed kind are dropped.
    root.walk().filter { it.isFile }.forEach { file ->
        fileKind(file).let { if (it >= 0) files[it].add(FileBean(file)) }
    }
    return files
}

/** Deletes the selected files and drops those deleted from [list]. */
fun deleteSelected(list: MutableList<FileBean>) = list.removeAll { it.select && it.file.delete() }

/**
 * The row layout is chosen by the kind: a thumbnail layout when icon is 0.
 */
class FileAdapter(private val kind: Int, data: MutableList<FileBean>) : BaseQuickAdapter<FileBean, BaseViewHolder>(
    if (kinds[kind].icon == 0) R.layout.item_img_video else R.layout.item_file, data
) {
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    override fun convert(holder: BaseViewHolder, item: FileBean) {
        // Size and date are read from the file each time a row binds.
        holder.setText(R.id.name, item.file.name)
            .setText(R.id.size, transformUnit(item.file.length()))
            .setText(R.id.date, dateFormat.format(item.file.lastModified()))
            .setImageResource(R.id.select, if (item.select) R.mipmap.clear_select else R.mipmap.clear_normal)
        val iv = holder.getView<ImageView>(R.id.iv)
        // Glide draws a thumbnail of the file; other kinds show their fixed icon.
        if (kinds[kind].icon == 0) Glide.with(iv).load(item.file).into(iv) else iv.setImageResource(kinds[kind].icon)
    }
}
