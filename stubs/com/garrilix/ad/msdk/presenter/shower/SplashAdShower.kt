// Stand-in for the maker's splash ad shower com.garrilix.ad.msdk.presenter.shower.SplashAdShower: never ready.
package com.garrilix.ad.msdk.presenter.shower

import android.widget.FrameLayout
import java.lang.ref.WeakReference

open class SplashAdShower : BaseAdShower() {

    /** Where the splash ad would be drawn. */
    var splashContainer: WeakReference<FrameLayout?>? = null
}
