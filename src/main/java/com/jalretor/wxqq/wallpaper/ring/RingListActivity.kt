/*
 * Shows a list of ringtones loaded by a view model, and lets the user preview one, download it,
 * and then set the downloaded file as a system sound through a popup. A tap on a row's download
 * view looks for the file under DownloadUtil.audioPath, named by urlName of the item's path. If
 * the file is missing, it is downloaded with a progress circle in that row. If it exists, the
 * apply popup opens once WRITE_SETTINGS is granted; otherwise the settings screen is opened. A
 * finished download marks the item, appends it to the JSON list kept in MMKV under "ring", and
 * stores its title under the file name.
 */
package com.jalretor.wxqq.wallpaper.ring

import android.content.Intent
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalretor.wxqq.R
import com.jalretor.wxqq.data.Wallpaper
import com.jalretor.wxqq.databinding.ActivityListRingBinding
import com.jalretor.wxqq.databinding.PopRingApplyBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.welriren.base.ext.gone
import com.welriren.base.ext.observe
import com.welriren.base.ext.setOnSingleClickListener
import com.welriren.base.ext.showToast
import com.welriren.base.ext.urlName
import com.welriren.base.ext.visible
import com.welriren.base.net.DownloadListener
import com.welriren.base.net.DownloadUtil
import com.welriren.base.util.RingtoneUtil
import com.welriren.base.view.activity.BaseBindingActivity
import com.welriren.base.widget.DownloadCircleProgressBar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import java.io.File

class RingListActivity : BaseBindingActivity<ActivityListRingBinding>(), OnItemChildClickListener {
    private val vm by lazy {
        ViewModelProvider(this).get(RingListViewModel::class.java)
    }

    private val ringAdapter by lazy {
        RingAdapter()
    }
    /**
     * One player serves every preview for the whole activity. Each playAudio call resets it, so a
     * new preview drops the previous one. It is released in onDestroy.
     */
    val mediaPlayer = MediaPlayer()

    override fun initData() {
        binding.swipeRefreshLayout.run {
            // The spinner shows before the first result arrives. The observer turns it off once a
            // state comes in that is not loading.
            this.isRefreshing = true
            setOnRefreshListener {
                vm.ringsList()
            }
        }

        // This is the first load. Later loads happen only through pull-to-refresh.
        vm.ringsList()

        binding.rv.run {
            adapter = ringAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // This cast assumes rv uses a LinearLayoutManager or a subclass of it.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val firstItem = layoutManager.findFirstVisibleItemPosition()
                    // Visibility is decided only when scrolling settles. If a fling stops with
                    // item 5 first, the button shows; scrolling back to item 0 hides it.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (firstItem == 0) {
                            binding.returnTop.gone()
                        } else {
                            binding.returnTop.visible()
                            // The listener is set again on every idle state away from the top,
                            // each time replacing the previous one. It jumps to the top without
                            // animation.
                            binding.returnTop.setOnClickListener {
                                binding.returnTop.gone()
                                recyclerView.scrollToPosition(0)
                            }
                        }
                    }
                }
            })
        }
        observe(vm.rings) {
            if (!it.loading)
                binding.swipeRefreshLayout.isRefreshing = false
            if (it.throwable != null) {
                "加载失败，下拉刷新".showToast()
            }
            // The list is copied into a new mutable list, but it holds the same item objects that
            // saveJson later changes.
            ringAdapter.setNewInstance(it.t?.toMutableList())
        }

        // Only these two child view ids send clicks to onItemChildClick.
        ringAdapter.addChildClickViewIds(R.id.download, R.id.play)
        ringAdapter.setOnItemChildClickListener(this)

    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.download -> {
                // The local file name comes from the remote path through urlName. applyAudio and
                // the MMKV key in onFinish use the same rule, so all three must keep matching.
                val path =
                    DownloadUtil.audioPath + ringAdapter.data[position].path.urlName()
                if (File(path).exists()) {
                    //判断是否有WRITE_SETTINGS权限
                    if (!Settings.System.canWrite(this)) {
                        // Nothing resumes after the settings screen, so the user has to tap
                        // download again to reach the popup.
                        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                        intent.data = Uri.parse("package:$packageName")
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    } else {
                        applyAudio(ringAdapter.data[position])
                    }
                } else {
                    downloadAudio(
                        ringAdapter.data[position],
                        adapter.getViewByPosition(position, R.id.circlePB) as DownloadCircleProgressBar,
                        position
                    )
                }
            }
            R.id.play -> {
                playAudio(ringAdapter.data[position])
            }
        }
    }

    private fun playAudio(wallpaper: Wallpaper) {
        mediaPlayer.reset()
        // Preview always streams from the remote path, even when the file has already been
        // downloaded.
        mediaPlayer.setDataSource(wallpaper.path)
        mediaPlayer.prepareAsync()
        mediaPlayer.setOnPreparedListener {
            // A preview that gets ready after the screen has stopped stays silent.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) it.start()
        }
    }

    override fun onStop() {
        super.onStop()
        // stop leaves the player stopped. The reset at the start of the next playAudio makes it
        // usable again.
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer.release()
    }

    private fun downloadAudio(
        wallpaper: Wallpaper,
        circlePB: DownloadCircleProgressBar,
        position: Int
    ) {
        // A new DownloadUtil is made for each download. Every callback below switches to the UI
        // thread before it touches views or the adapter.
        DownloadUtil().downloadFile(
            wallpaper.path, DownloadUtil.audioPath,
            object : DownloadListener {
                override fun onStart() {
                    runOnUiThread {
                        circlePB.visible()
                    }
                }

                override fun onProgress(currentLength: Int) {
                    runOnUiThread {
                        circlePB.progress = currentLength
                    }
                }

                override fun onFinish(localPath: String?) {
                    // The record is saved on the UI thread, one download at a time, before the row
                    // is redrawn, so the row shows the updated download flag and savePath.
                    runOnUiThread {
                        saveJson(localPath, wallpaper)
                        circlePB.gone()
                        // position was captured when the download started. If a refresh has
                        // replaced the list since then, this redraws whichever row now sits there.
                        ringAdapter.notifyItemChanged(position)
                        // The key is the same file name as the local path, and it maps that file
                        // to its title.
                        MMKV.defaultMMKV().encode(wallpaper.path.urlName(),wallpaper.title)
                    }
                }

                override fun onFailure(errorInfo: String?) {
                    runOnUiThread {
                        circlePB.gone()
                        "下载错误".showToast()
                    }
                }
            })
    }

    /**
     * Appends the downloaded item to the JSON list stored under "ring". A null or empty stored
     * string starts a new list. Each call adds one entry and never replaces an existing one.
     */
    private fun saveJson(localPath: String?, wallpaper: Wallpaper) {
        val wallList = mutableListOf<Wallpaper>()
        val gson = Gson()
        // This changes the item the download was started from, which the adapter still shows
        // unless a refresh has replaced the list.
        with(wallpaper){
            download = true
            if (localPath != null) {
                savePath = localPath
            }
        }
        val json = MMKV.defaultMMKV().decodeString("ring")
        if (!json.isNullOrEmpty()) {
            // The TypeToken keeps the List<Wallpaper> element type, which a plain class literal
            // would lose to erasure.
            val jsonList = gson.fromJson<List<Wallpaper>>(
                json,
                object : TypeToken<List<Wallpaper>>() {}.type
            )
            wallList.addAll(jsonList)
        }
        wallList.add(wallpaper)
        val jsonFinal = gson.toJson(wallList)
        // The whole list is written back each time, so every download rewrites everything stored
        // under "ring".
        MMKV.defaultMMKV().encode("ring", jsonFinal)
    }

    /**
     * This is reached only when the file exists and WRITE_SETTINGS is granted.
     */
    private fun applyAudio(wallpaper: Wallpaper) {
        val path = DownloadUtil.audioPath + wallpaper.path.urlName()
        // This local binding shadows the activity's binding, which is why the line below uses
        // this.binding.
        val binding = PopRingApplyBinding.inflate(LayoutInflater.from(this))
        val window =
            PopupWindow(
                binding.root,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        // returnTop serves only as the anchor that gives the popup its window. The popup itself is
        // centred on screen.
        window.showAtLocation(this.binding.returnTop, Gravity.CENTER, 0, 0)
        binding.cancel.setOnSingleClickListener {
            window.dismiss()
        }
        binding.card1.setOnSingleClickListener {
            // All four choices pass the same local path and title and differ only in the sound
            // type. Each dismisses the popup after the call.
            RingtoneUtil.setRing(this@RingListActivity, path, RingtoneManager.TYPE_RINGTONE,wallpaper.title)
            window.dismiss()
        }
        binding.card2.setOnSingleClickListener {
            // RingtoneUtil.card2 is passed as the type in place of a RingtoneManager constant.
            RingtoneUtil.setRing(this@RingListActivity, path, RingtoneUtil.card2,wallpaper.title)
            window.dismiss()
        }
        binding.notification.setOnSingleClickListener {
            RingtoneUtil.setRing(this@RingListActivity, path, RingtoneManager.TYPE_NOTIFICATION,wallpaper.title)
            window.dismiss()
        }
        binding.alarm.setOnSingleClickListener {
            // The alarm choice works like the others and closes the popup after setting the sound.
            RingtoneUtil.setRing(this@RingListActivity, path, RingtoneManager.TYPE_ALARM,wallpaper.title)
            window.dismiss()
        }
    }


}
