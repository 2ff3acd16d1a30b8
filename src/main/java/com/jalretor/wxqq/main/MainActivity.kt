/*
 * Shows the clean screen and the wallpaper screen as two swipeable pages, each with a tab titled
 * from titles.
 */
package com.jalretor.wxqq.main

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.jalretor.wxqq.clear.ClearFragment
import com.jalretor.wxqq.databinding.ActivityMainBinding
import com.jalretor.wxqq.wallpaper.WallpaperFragment
import com.welriren.base.view.activity.BaseBindingActivity

class MainActivity : BaseBindingActivity<ActivityMainBinding>() {
    private val titles = arrayOf("清理", "壁纸")

    override fun initData() {
        binding.vp2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = titles.size

            // Page 0 is the clean screen and any other page is wallpapers; the page count comes
            // from titles.
            override fun createFragment(position: Int): Fragment =
                if (position == 0) ClearFragment() else WallpaperFragment()
        }
        // attach makes tab n and page n follow each other, and tab n takes titles[n].
        TabLayoutMediator(binding.tabLayout, binding.vp2) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }
}
