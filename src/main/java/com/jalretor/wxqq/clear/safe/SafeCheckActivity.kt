package com.jalretor.wxqq.clear.safe

import com.jalretor.wxqq.databinding.ActivitySafeCheckBinding
import com.welriren.base.view.activity.BaseBindingActivity

// TODO(issue 3)
class SafeCheckActivity : BaseBindingActivity<ActivitySafeCheckBinding>() {
    override fun initData() {}
}
