package com.jalretor.wxqq.data

/** A wallpaper or ring from the server; download and savePath are set once it is downloaded. */
data class Wallpaper(
    val title: String = "",
    val path: String = "",
    var download: Boolean = false,
    var savePath: String = ""
)
