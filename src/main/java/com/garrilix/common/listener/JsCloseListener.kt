package com.garrilix.common.listener

interface JsCloseListener {
    fun close()

    // args: the text the page passed to goBack
    fun close(args: String?)
}
