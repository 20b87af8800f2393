package com.garrilix.common.listener

interface JsGotoListener {
    // link: a url, a JSON object, or a page key such as "jumpToDestroyAccount"
    fun gotoPager(link: String?)
}
