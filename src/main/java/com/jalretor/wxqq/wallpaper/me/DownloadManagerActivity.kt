/*
 * Shows one tab per download kind, each a DownloadManagerFragment built with the record key for
 * that kind.
 */
package com.jalretor.wxqq.wallpaper.me

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.jalretor.wxqq.databinding.ActivityDownloadManagerBinding
import com.welriren.base.view.activity.BaseBindingActivity

/** 我的: a tab per kind of download, each listing its record. */
class DownloadManagerActivity : BaseBindingActivity<ActivityDownloadManagerBinding>() {
    /**
     * Pairs of tab title and record key; the key must match what the downloads write.
     */
    private val tabs = listOf("静态壁纸" to "static", "动态壁纸" to "dynamic", "铃声" to "ring")

    override fun initData() {
        binding.viewpager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size

            // Each page gets the key for its position.
            override fun createFragment(position: Int): Fragment = DownloadManagerFragment.newInstance(tabs[position].second)
        }
        TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab, position ->
            tab.text = tabs[position].first
        }.attach()
    }
}
