/*
 * Holds the storage permissions and the privacy-policy consent check, which is stored in MMKV so
 * the dialog appears only until consent is given.
 */
package com.welriren.base.common

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.widget.TextView
import com.tencent.mmkv.MMKV
import com.welriren.base.R

object Common {
    private const val PRIVACY_KEY = "privacy_policy"

    val permissionStorage = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Runs [callback] at once if the privacy policy was agreed to before; otherwise asks in a
     * dialog: 同意 stores the consent and runs it, 不同意 closes the activity.
     */
    fun isPrivacyPolicy(activity: Activity, callback: () -> Unit) {
        val mmkv = MMKV.defaultMMKV()
        // Consent is stored as the string "true" and compared with it.
        if (mmkv.decodeString(PRIVACY_KEY) == "true") {
            callback()
            return
        }
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.dialog_privacy_policy)
        // It cannot be dismissed by back or outside taps, so one of the two buttons must close it.
        dialog.setCancelable(false)
        dialog.findViewById<TextView>(R.id.tv_agree).setOnClickListener {
            mmkv.encode(PRIVACY_KEY, "true")
            dialog.dismiss()
            callback()
        }
        dialog.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dialog.dismiss()
            // Refusing closes the calling activity without running the callback.
            activity.finish()
        }
        dialog.show()
    }
}
