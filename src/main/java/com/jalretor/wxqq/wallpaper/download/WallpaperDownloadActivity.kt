package com.jalretor.wxqq.wallpaper.download

import com.jalretor.wxqq.databinding.ActivityWallpaperDownloadBinding
import com.welriren.base.view.activity.BaseBindingActivity

// TODO(issue 6)
class WallpaperDownloadActivity : BaseBindingActivity<ActivityWallpaperDownloadBinding>() {
    override fun initData() {}
}
