/*
 * Inflates its layout and points the WebView at a bundled HTML page; it keeps no state and has no
 * callbacks.
 */
package com.welriren.base.privacy

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.welriren.base.R

/** Shows the privacy policy shipped in assets. */
class PrivacyPolicyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_policy)
        // The android_asset URL prefix reads the page from the APK's assets.
        findViewById<WebView>(R.id.webview).loadUrl("file:///android_asset/privacy_policy.html")
    }
}
