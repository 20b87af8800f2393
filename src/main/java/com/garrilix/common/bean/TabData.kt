package com.garrilix.common.bean

import androidx.fragment.app.Fragment

/**
 * A bottom tab ready for the main screen: menu id, title, icon (-1: none) and its page.
 */
data class TabData(
    var id: Int = 0,
    var title: String? = null,
    var icon: Int = -1,
    var content: Fragment? = null
)
