/*
 * Checks AppInitModel.requestAppConfig when nothing answers. A config server is started and
 * stopped at once, the live data is cleared, and the looper is idled for up to 60 seconds until a
 * value arrives. The value must then hold no config and -1 as its code.
 */
package com.garrilix.common

import com.gallalor.splash.TestSupport
import com.garrilix.common.app.AppInitModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The config request when no server answers: it fails with code -1 and no config. */
@RunWith(RobolectricTestRunner::class)
class AppInitModelTest {

    @Test
    fun configRequestFailsWhenNoServerAnswers() {
        TestSupport.startConfigServer().stop()
        AppInitModel.appConfigLiveData.value = null
        AppInitModel.requestAppConfig()
        assertTrue(TestSupport.idleUntil(60000) { AppInitModel.appConfigLiveData.value != null })
        val down = AppInitModel.appConfigLiveData.value!!
        assertNull(down.first)
        assertEquals(-1, down.second)
    }
}
