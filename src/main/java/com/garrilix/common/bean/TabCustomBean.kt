package com.garrilix.common.bean

/**
 * appViewModel.tabCustomEvent: bottom bar shown or not, and its background colour (null: keep).
 */
data class TabCustomBean(val isShow: Boolean, val backgroundColor: Int? = null)
