package com.jalretor.wxqq.wallpaper.list

import android.content.Context
import android.content.Intent
import com.jalretor.wxqq.databinding.ActivityWallpaperBinding
import com.welriren.base.view.activity.BaseBindingActivity

// TODO(issue 6)
class WallpaperActivity : BaseBindingActivity<ActivityWallpaperBinding>() {
    override fun initData() {}

    companion object {
        fun launch(context: Context, isDynamic: Boolean) {
            context.startActivity(Intent(context, WallpaperActivity::class.java).putExtra("isDynamic", isDynamic))
        }
    }
}
