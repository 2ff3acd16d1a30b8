/*
 * Declares the server's ring and wallpaper list calls, and builds a client for them against the
 * configured or default server.
 */
package com.jalretor.wxqq.net

import com.jalretor.wxqq.R
import com.jalretor.wxqq.data.Wallpaper
import com.welriren.base.BaseApplication
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface WallpaperApi {
    @GET("ring/list")
    fun ringList(): Call<List<Wallpaper>>

    /** One batch of wallpapers; type is "static" or "dynamic". */
    @GET("wallpaper/list")
    fun wallpaperList(@Query("type") type: String, @Query("page") page: Int): Call<List<Wallpaper>>
}

object ClientService {
    /** The wallpaper server; null reads the setting R.string.wallpaper_server. */
    var baseUrl: String? = null

    // One HTTP client (its connection pool and threads) for every call.
    private val http = OkHttpClient()

    /**
     * A new Retrofit and API proxy are built on every access, so a change to baseUrl applies from
     * the next access on; all of them share http. Retrofit requires the base URL to end in "/".
     */
    val wallpaperClient: WallpaperApi
        get() = Retrofit.Builder()
            .baseUrl(baseUrl ?: BaseApplication.context.getString(R.string.wallpaper_server))
            .client(http)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(WallpaperApi::class.java)
}
