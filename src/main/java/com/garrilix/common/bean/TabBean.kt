package com.garrilix.common.bean

/**
 * A bottom tab from the config's tab_list.
 */
class TabBean {
    var id: Int = 0
    var name: String? = null
    var url: String? = null
}
