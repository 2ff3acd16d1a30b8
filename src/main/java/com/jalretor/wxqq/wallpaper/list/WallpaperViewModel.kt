/*
 * Fetches one page of wallpapers of a kind and posts the result as a BaseViewState. The view model
 * is the Retrofit callback for its own requests. A reply sets t, and a failure sets throwable.
 */
package com.jalretor.wxqq.wallpaper.list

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
import retrofit2.Response

class WallpaperViewModel : ViewModel(), Callback<List<Wallpaper>> {

    private val _wallpapers = MutableLiveData<BaseViewState<List<Wallpaper>>>()
    /**
     * The read-only view the activity observes.
     */
    var wallpapers: LiveData<BaseViewState<List<Wallpaper>>> = _wallpapers

    /** The batch shown; 换一批 moves to the next one. */
    var page = 1

    /** type is "static" or "dynamic". */
    fun wallpaperList(type: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // enqueue returns at once; the request and its callback run later.
            ClientService.wallpaperClient.wallpaperList(type, page).enqueue(this@WallpaperViewModel)
        }
    }

    override fun onResponse(call: Call<List<Wallpaper>>, response: Response<List<Wallpaper>>) {
        // postValue works from whatever thread the callback arrives on.
        _wallpapers.postValue(BaseViewState.initial<List<Wallpaper>>().apply {
            loading = false
            // Retrofit's body() is null for an unsuccessful status, so an error reply also leaves
            // t null.
            t = response.body()
        })
    }

    override fun onFailure(call: Call<List<Wallpaper>>, t: Throwable) {
        _wallpapers.postValue(BaseViewState.initial<List<Wallpaper>>().apply {
            loading = false
            // t stays null, which the activity shows as a failure.
            throwable = t
        })
    }
}
