/*
 * Wires the buttons of a menu screen to the activities they open. Each wallpaper, ring and me icon
 * shares its target with its text label, and the setting button opens PrivacyPolicyActivity. Every
 * click handler makes its view unclickable, starts the target, then makes it clickable again 600
 * ms later, so more taps on that view during the gap are ignored.
 */
package com.jalretor.wxqq.wallpaper

import com.jalretor.wxqq.databinding.FragmentWallpaterBinding
import com.jalretor.wxqq.wallpaper.list.WallpaperActivity
import com.jalretor.wxqq.wallpaper.me.DownloadManagerActivity
import com.jalretor.wxqq.wallpaper.ring.RingListActivity
import com.welriren.base.ext.launch
import com.welriren.base.privacy.PrivacyPolicyActivity
import com.welriren.base.view.fragment.BaseBindingFragment

class WallpaperFragment : BaseBindingFragment<FragmentWallpaterBinding>() {
    override fun initData() {
        // Icon and label both call staticWallpaper, so the two views behave alike but each has its
        // own 600 ms lock.
        binding.staticWallpaper.setOnClickListener {
            it.isClickable = false
            staticWallpaper()
            it.postDelayed({ it.isClickable = true }, 600)
        }

        binding.staticText.setOnClickListener {
            it.isClickable = false
            staticWallpaper()
            it.postDelayed({ it.isClickable = true }, 600)
        }


        binding.dynamicText.setOnClickListener {
            it.isClickable = false
            dynamicWallpaper()
            it.postDelayed({ it.isClickable = true }, 600)
        }

        binding.dynamicWallpaper.setOnClickListener {
            it.isClickable = false
            dynamicWallpaper()
            it.postDelayed({ it.isClickable = true }, 600)
        }


        binding.ring.setOnClickListener {
            it.isClickable = false
            ring()
            it.postDelayed({ it.isClickable = true }, 600)
        }
        binding.ringText.setOnClickListener {
            it.isClickable = false
            ring()
            it.postDelayed({ it.isClickable = true }, 600)
        }

        binding.me.setOnClickListener {
            it.isClickable = false
            me()
            it.postDelayed({ it.isClickable = true }, 600)
        }
        binding.meText.setOnClickListener {
            it.isClickable = false
            me()
            it.postDelayed({ it.isClickable = true }, 600)
        }

        // Unlike the other buttons, setting calls launch inline rather than through a helper
        // method.
        binding.setting.setOnClickListener {
            it.isClickable = false
            launch(requireContext(), PrivacyPolicyActivity::class.java)
            it.postDelayed({ it.isClickable = true }, 600)
        }
    }

    /**
     * requireContext throws if the fragment is not attached. These helpers are only called from
     * listeners on its own views.
     */
    fun me() {
        launch(requireContext(), DownloadManagerActivity::class.java)
    }


    fun ring() {
        launch(requireContext(), RingListActivity::class.java)
    }

    /**
     * Passing true here and false in staticWallpaper is the only difference between the two
     * wallpaper entry points.
     */
    fun dynamicWallpaper() {
        WallpaperActivity.launch(requireContext(), true)
    }

    fun staticWallpaper() {
        WallpaperActivity.launch(requireContext(), false)
    }


}
