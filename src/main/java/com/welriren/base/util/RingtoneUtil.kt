/*
 * Makes a local audio file the default ringtone, notification sound or alarm sound, or the card2
 * ringtone. setRing picks a route by SDK level. On Android 10 and later, setRingtoneAndroidQ
 * inserts a new MediaStore row under Music/ring and copies the file's bytes into it. Below that,
 * setRingtone points a row at the file's own path through the DATA column, replacing any row
 * already held for that path. Both then either call RingtoneManager.setActualDefaultRingtoneUri or
 * write the "ringtone2" system setting, and report the outcome with toasts.
 */
package com.welriren.base.util

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.webkit.MimeTypeMap
import com.welriren.base.ext.showToast
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

/**
 * 设置来电铃声、通知铃声等工具
 */
object RingtoneUtil {

    private const val TAG = "RingtoneUtil"

    /**
     * 设置卡二 来电铃声
     */
    const val card2 = 201


    /**
     * 设置铃声
     *
     * @param context
     * @param type    铃声类型：来电铃声（1），通知铃声（2），闹钟铃声（4），设置卡二 来电铃声（201）
     * @param path    铃声文件本地路径
     */
    fun setRing(context: Context, path: String, type: Int, ringName: String) {
        // From Android 10 the DATA column is deprecated, so the newer route writes the bytes
        // through the content resolver instead of registering the file where it lies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setRingtoneAndroidQ(context, type, path, ringName)
        } else {
            setRingtone(context, type, path, ringName)
        }
    }

    /**
     * 适配安卓10的铃声设置
     */
    private fun setRingtoneAndroidQ(context: Context, type: Int, path: String, ringName: String) {
        Log.d(TAG, "---setRingtoneAndroidQ---")
        // 插入铃声需要的信息
        val values = ContentValues()
        // DISPLAY_NAME and TITLE both take ringName, and RELATIVE_PATH places the copy in the
        // Music/ring folder of shared storage.
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, ringName)
        // MediaStore needs a concrete type (it names the copy's extension), so take the file's own.
        values.put(MediaStore.MediaColumns.MIME_TYPE, MimeTypeMap.getSingleton().getMimeTypeFromExtension(File(path).extension) ?: "audio/*")
        values.put(MediaStore.MediaColumns.TITLE, ringName)
        values.put(MediaStore.MediaColumns.RELATIVE_PATH,"Music/ring")
        values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, true)
        // A known type sets exactly one of the three IS_ flags to true, and card2 is flagged like
        // a call ringtone; any other type leaves all three unset and later gets no success toast.
        when (type) {
            RingtoneManager.TYPE_RINGTONE -> {
                values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true)
                values.put(MediaStore.Audio.AudioColumns.IS_ALARM, false)
                values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, false)
            }
            RingtoneManager.TYPE_NOTIFICATION -> {
                values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, false)
                values.put(MediaStore.Audio.AudioColumns.IS_ALARM, false)
                values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, true)
            }
            RingtoneManager.TYPE_ALARM -> {
                values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, false)
                values.put(MediaStore.Audio.AudioColumns.IS_ALARM, true)
                values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, false)
            }
            card2 -> {
                values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true)
                values.put(MediaStore.Audio.AudioColumns.IS_ALARM, false)
                values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, false)
            }
        }
        // Rows go into external audio media, and the content Uri returned for the new row, not the
        // source path, is what becomes the default.
        val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val resolver = context.contentResolver
        // insert returns null on failure, and then nothing is set and the failure is shown.
        val insertUri = resolver.insert(uri, values)
        Log.d(TAG, "insertUri: $insertUri")
        if (insertUri == null) "设置失败".showToast()
        insertUri?.let {

            // Only for debugging: logs the file path MediaStore recorded for the new row.
            Log.d(TAG, "setRingtoneAndroidQ uriPaht: ${getFilePathFromContentUri(it, context.contentResolver)}")

            try {

                // A copy error removes the new row and shows the failure instead of setting it.
                resolver.openOutputStream(it)?.use { os ->
                    // 把文件插入到系统铃声目录
                    FileInputStream(File(path)).use { fis ->

                        val buffer = ByteArray(1024)

                        var len: Int

                        // Copies in 1024-byte chunks, and len holds the count from the last read
                        // so that only that many bytes are written; e.g. a 2500-byte file is
                        // written as 1024, 1024, then 452, and the loop stops when read returns
                        // -1.
                        while (fis.read(buffer).also { inputByte ->
                                len = inputByte
                            } != -1) {
                            os.write(buffer, 0, len)
                        }
                    }
                }

            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                resolver.delete(it, null, null)
                "设置失败".showToast()
                return
            } catch (e: IOException) {
                e.printStackTrace()
                resolver.delete(it, null, null)
                "设置失败".showToast()
                return
            }

            // 设置铃声
            if (type == card2) {
                // card2 has no RingtoneManager type, so the new Uri goes straight into the
                // "ringtone2" key of Settings.System; if that write throws, 不支持设置 is shown and the
                // method returns before any success toast, and the copied row is not removed.
                try {
                    Settings.System.putString(
                        context.contentResolver,
                        "ringtone2", insertUri.toString())
                } catch (e: Exception) {
                    "不支持设置".showToast()
                    return
                }
            }else{
                // For the standard types, RingtoneManager stores insertUri as the default for that
                // type.
                RingtoneManager.setActualDefaultRingtoneUri(context, type, insertUri)
            }
            // card2 shares the call-ringtone message, while an unknown type reaches this point
            // with no message at all.
            when (type) {
                RingtoneManager.TYPE_RINGTONE, card2 -> {
                    "设置来电铃声成功！".showToast()
                }
                RingtoneManager.TYPE_NOTIFICATION -> {
                    "设置通知铃声成功！".showToast()
                }
                RingtoneManager.TYPE_ALARM -> {
                    "设置闹钟铃声成功！".showToast()
                }
            }
        }
    }

    /**
     * 兼容安卓10以下的设置
     */
    fun setRingtone(context: Context, type: Int, path: String, title: String) {

        // 获取原来的各铃声Url
        val oldRingUri: Uri? = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE)
        // The current defaults are read before any row is changed, and their last path segments
        // are turned into ids further down.
        val oldNotificationUri: Uri? = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION)
        val oldAlarmUri: Uri? = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM)

        // 待选铃声本地文件
        val targetFile = File(path)
        // 插入铃声需要的信息
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DATA, targetFile.absolutePath)
        values.put(MediaStore.MediaColumns.TITLE, title)
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*")
        values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, true)

        // Same flag rules as the Android 10 route: one IS_ flag is true per known type, card2
        // counts as a ringtone, and other types set none.
        when (type) {
            RingtoneManager.TYPE_RINGTONE -> {
                values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true)
                values.put(MediaStore.Audio.AudioColumns.IS_ALARM, false)
                values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, false)
            }
            RingtoneManager.TYPE_NOTIFICATION -> {
                values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, false)
                values.put(MediaStore.Audio.AudioColumns.IS_ALARM, false)
                values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, true)
            }
            RingtoneManager.TYPE_ALARM -> {
                values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, false)
                values.put(MediaStore.Audio.AudioColumns.IS_ALARM, true)
                values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, false)
            }
            card2 -> {
                values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true)
                values.put(MediaStore.Audio.AudioColumns.IS_ALARM, false)
                values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, false)
            }
        }
        // 查询已有记录的_id，删除旧记录后重新插入获取Uri
        val newUri = MediaStore.Audio.Media.getContentUriForPath(targetFile.absolutePath)

        // existingId receives the _ID of an existing row for this path, or stays "" when there is
        // none.
        var existingId = ""
        var insertUri: Uri? = null
        // The query sits in the outer try and the delete and insert in the inner one; an exception
        // in either is only printed, insertUri stays null, and the check below shows the failure.
        try {

                // A null newUri or cursor throws here and is caught below, leaving insertUri null
                // so nothing is set and the failure is shown.
                val cursor = context.contentResolver.query(
                    newUri!!, null,
                    MediaStore.Audio.Media.DATA + "=?", arrayOf(path), null
                )

            // Only the first match's _ID is kept, and its column is looked up by name because the
            // query asks for every column.
            if (cursor!!.moveToFirst()) {
                existingId = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media._ID))
            }
            cursor.close()

            try {
                Log.d(TAG, "checkFilePermission")

                // Deleting every row with this path before inserting keeps one row per file; the
                // insert gets a fresh id, so existingId names the removed row, not insertUri.
                context.contentResolver.delete(
                    newUri,
                    MediaStore.MediaColumns.DATA + "=?",
                    arrayOf(targetFile.absolutePath)
                )
                insertUri = context.contentResolver.insert(newUri, values)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }
        // A null insertUri ends the method here with only the failure toast, and no default is
        // changed.
        if (insertUri == null) "设置失败".showToast()

        insertUri?.let {

            Log.d(TAG, "setRingtone uriPaht: ${getFilePathFromContentUri(it, context.contentResolver)}")

            // 默认已存在的铃声Uri
            val oldRingId = if (oldRingUri != null) oldRingUri.lastPathSegment else ""
            // For a media Uri ending in its row id, lastPathSegment is compared with the _ID held
            // in existingId.
            val oldNotificationId = if (oldNotificationUri != null) oldNotificationUri.lastPathSegment else ""
            val oldAlarmId = if (oldAlarmUri != null) oldAlarmUri.lastPathSegment else ""

            // 设置铃声Uri
            when (type) {
                // Each branch stores the new row's Uri as the default for its own type only and
                // leaves the other two defaults as they were.
                RingtoneManager.TYPE_RINGTONE -> {
                    RingtoneManager.setActualDefaultRingtoneUri(
                        context, RingtoneManager.TYPE_RINGTONE,
                        if (type == RingtoneManager.TYPE_RINGTONE || oldRingId == existingId) it else oldRingUri
                    )
                    "设置来电铃声成功！".showToast()
                }
                RingtoneManager.TYPE_NOTIFICATION -> {
                    RingtoneManager.setActualDefaultRingtoneUri(
                        context, RingtoneManager.TYPE_NOTIFICATION,
                        if (type == RingtoneManager.TYPE_NOTIFICATION || oldNotificationId == existingId) it else oldNotificationUri
                    )
                    "设置通知铃声成功！".showToast()
                }
                RingtoneManager.TYPE_ALARM -> {
                    RingtoneManager.setActualDefaultRingtoneUri(
                        context, RingtoneManager.TYPE_ALARM,
                        if (type == RingtoneManager.TYPE_ALARM || oldAlarmId == existingId) it else oldAlarmUri
                    )
                    "设置闹钟铃声成功！".showToast()
                }

                card2 -> {
                    try {
                        val ringUri = if (type == card2 || oldRingId == existingId) it else oldRingUri

                        // Written under the "ringtone2" key; if the write throws, 不支持设置 is shown,
                        // and the inserted row stays in place.
                        Settings.System.putString(
                            context.contentResolver,
                            "ringtone2", ringUri.toString())
                        
                        "设置来电铃声成功！".showToast()
                    } catch (e: Exception) {
                        "不支持设置".showToast()
                    }
                }
            }
        }
    }

    /**
     * 从Uri获取文件的绝对路径
     */
    private fun getFilePathFromContentUri(contentUri: Uri, contentResolver: ContentResolver): String {
        val filePath: String
        val filePathColumn = arrayOf(MediaStore.MediaColumns.DATA)

        // Asks only for the DATA column of the given Uri and returns the first row's value; its
        // sole callers are the Log.d lines above.
        val cursor = contentResolver.query(contentUri, filePathColumn, null, null, null)

        cursor!!.moveToFirst()

        val columnIndex = cursor.getColumnIndex(filePathColumn[0])
        filePath = cursor.getString(columnIndex)
        cursor.close()
        return filePath
    }

}
