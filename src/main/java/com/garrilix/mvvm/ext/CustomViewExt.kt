package com.garrilix.mvvm.ext

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Long-pressing the given items (by menu id) does nothing, so no tooltip shows.
 */
fun BottomNavigationView.interceptLongClick(ids: List<Int>) {
    ids.forEach { id ->
        findViewById<View>(id)?.setOnLongClickListener { true }
    }
}
