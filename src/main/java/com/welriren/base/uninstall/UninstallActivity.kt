/*
 * Lists user-installed packages through UninstallAdapter. Tapping a row's clear view starts the
 * system ACTION_DELETE screen for that package. The list is fetched again in every onResume, which
 * also covers the first showing, since onResume follows onCreate.
 */
package com.welriren.base.uninstall

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.welriren.base.R

/** 应用管理: the user-installed apps; 卸载 asks the system to uninstall one. */
class UninstallActivity : AppCompatActivity() {
    private val adapter = UninstallAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_uninstall)
        findViewById<RecyclerView>(R.id.rv).adapter = adapter
        // Child clicks only fire for views registered here, so the listener below depends on this
        // call.
        adapter.addChildClickViewIds(R.id.clear)
        adapter.setOnItemChildClickListener { _, _, position ->
            startActivity(Intent(Intent.ACTION_DELETE, Uri.parse("package:" + adapter.data[position].packageName)))
        }
    }

    // Read again on every return, so an app removed meanwhile is gone.
    override fun onResume() {
        super.onResume()
        adapter.setList(userApps(packageManager))
    }
}

/** The installed packages that are not system apps. */
fun userApps(pm: PackageManager): List<PackageInfo> = pm.getInstalledPackages(0).filter {
    // Packages without applicationInfo are dropped, which lets the adapter assert it is non-null.
    it.applicationInfo != null && it.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM == 0
}
