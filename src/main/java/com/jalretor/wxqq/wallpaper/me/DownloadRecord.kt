/*
 * Stores the downloads of each kind as one JSON list of Wallpaper in MMKV under that kind's key.
 */
package com.jalretor.wxqq.wallpaper.me

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalretor.wxqq.data.Wallpaper
import com.tencent.mmkv.MMKV

/**
 * What was downloaded, per kind ("static", "dynamic", "ring"): a JSON list of Wallpaper in MMKV
 * under the kind, kept the way RingListActivity.saveJson keeps rings.
 */
object DownloadRecord {
    fun read(key: String): MutableList<Wallpaper> {
        val json = MMKV.defaultMMKV().decodeString(key)
        // A key never saved, or one holding an empty string, gives a new empty list.
        if (json.isNullOrEmpty()) return mutableListOf()
        return Gson().fromJson(json, object : TypeToken<MutableList<Wallpaper>>() {}.type)
    }

    /**
     * Replaces the whole stored list for the key.
     */
    fun save(key: String, list: List<Wallpaper>) = MMKV.defaultMMKV().encode(key, Gson().toJson(list))
}
