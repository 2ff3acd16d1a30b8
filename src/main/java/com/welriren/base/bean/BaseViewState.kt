/*
 * Holds a load's state: whether it is loading, its result, or its error.
 */
package com.welriren.base.bean

/** A load's state: loading, its result t, or the throwable it failed with. */
class BaseViewState<T> {
    /**
     * Starts out loading with neither a result nor an error.
     */
    var loading = true
    var t: T? = null
    var throwable: Throwable? = null

    companion object {
        fun <T> initial() = BaseViewState<T>()
    }
}
