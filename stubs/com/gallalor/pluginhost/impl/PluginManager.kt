// Stand-in for the maker's plugin host com.gallalor.pluginhost.impl.PluginManager: there are no plugins here.
package com.gallalor.pluginhost.impl

object PluginManager {

    /** Plugins still loading: none. */
    val loadingPlugins: List<String> = emptyList()
}
