/*
 * Receives a request to play an ad, passed as one string.
 */
package com.garrilix.common.listener

interface JsAdListener {
    fun playAd(str: String?)
}
