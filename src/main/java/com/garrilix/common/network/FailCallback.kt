package com.garrilix.common.network

/**
 * A page that can load again after a failure.
 */
interface FailCallback {
    fun retry()
}
