/*
 * Fetches the ring list from ClientService.wallpaperClient and publishes it through rings. The
 * view model is its own Retrofit callback: ringsList starts the request, then onResponse or
 * onFailure posts one state with loading cleared.
 */
package com.jalretor.wxqq.wallpaper.ring

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalretor.wxqq.data.Wallpaper
import com.jalretor.wxqq.net.ClientService
import com.welriren.base.bean.BaseViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class RingListViewModel : ViewModel(), Callback<List<Wallpaper>> {

    private val _rings = MutableLiveData<BaseViewState<List<Wallpaper>>>()
    var rings: LiveData<BaseViewState<List<Wallpaper>>> = _rings

    fun ringsList() {

        viewModelScope.launch(Dispatchers.IO) {
            // enqueue returns at once and runs the request asynchronously, so the IO coroutine
            // only starts it; results come back through the callbacks below.
            ClientService.wallpaperClient.ringList().enqueue(this@RingListViewModel)
        }
    }

    override fun onResponse(call: Call<List<Wallpaper>>, response: Response<List<Wallpaper>>) {
        // postValue can be called from any thread, and if several posts arrive before delivery,
        // observers get only the latest.
        _rings.postValue(BaseViewState.initial<List<Wallpaper>>().apply {
            loading = false
            // body() is null for a non-2xx response, which is reported as a failure.
            t = response.body()
            if (!response.isSuccessful) throwable = HttpException(response)
        })
    }

    override fun onFailure(call: Call<List<Wallpaper>>, t: Throwable) {
        // Network or conversion errors end here with no list, only the throwable.
        _rings.postValue(BaseViewState.initial<List<Wallpaper>>().apply {
            loading = false
            throwable = t
        })
    }


}
