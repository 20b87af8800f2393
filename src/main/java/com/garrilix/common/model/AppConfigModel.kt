package com.garrilix.common.model

import com.garrilix.common.bean.AppConfigBean

/**
 * The config in use: empty until AppInitModel or the cache sets one.
 */
object AppConfigModel {
    @JvmField
    var mAppConfigBean: AppConfigBean = AppConfigBean()
}
