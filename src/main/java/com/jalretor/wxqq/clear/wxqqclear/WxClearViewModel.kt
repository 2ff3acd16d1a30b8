package com.jalretor.wxqq.clear.wxqqclear

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalretor.wxqq.data.Status

// TODO(issue 3): scan and clear.
class WxClearViewModel : ViewModel() {
    val check = MutableLiveData<MutableList<Status>>()
    val index = MutableLiveData<Int>()
    val success = MutableLiveData<Boolean>()

    fun load(isQQ: Boolean) {}

    fun clear() {}
}
