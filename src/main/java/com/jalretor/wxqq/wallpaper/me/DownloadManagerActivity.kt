package com.jalretor.wxqq.wallpaper.me

import com.jalretor.wxqq.databinding.ActivityDownloadManagerBinding
import com.welriren.base.view.activity.BaseBindingActivity

// TODO(issue 6)
class DownloadManagerActivity : BaseBindingActivity<ActivityDownloadManagerBinding>() {
    override fun initData() {}
}
