package com.jalretor.wxqq.data

/** One clean category: status 1 scanning, 2 scanned, 3 cleared; size in bytes. */
data class Status(val name: String, var status: Int = 1, var size: Long = 0)
