package com.garrilix.common

import com.gallalor.splash.TestSupport
import com.garrilix.common.app.AppInitModel
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.model.AppConfigModel
import com.garrilix.common.utils.AppConfigCacheManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The config request: success sets the config and the cache, a server code or a dead server fails. */
@RunWith(RobolectricTestRunner::class)
class AppInitModelTest {

    private fun request(): Triple<AppConfigBean?, Int, String> {
        AppInitModel.appConfigLiveData.value = null
        AppInitModel.requestAppConfig()
        assertTrue(TestSupport.idleUntil(60000) { AppInitModel.appConfigLiveData.value != null })
        return AppInitModel.appConfigLiveData.value!!
    }

    @Test
    fun configRequestSucceedsOrFailsWithTheServersCode() {
        AppConfigModel.mAppConfigBean = AppConfigBean()
        val json = File.createTempFile("config", ".json").apply { deleteOnExit() }
        json.writeText("""{"code":0,"msg":"ok","data":{"kf_url":"k1","app_record_number":"R1"}}""")
        val server = TestSupport.startConfigServer(json)
        try {
            val ok = request()
            assertSame(AppConfigModel.mAppConfigBean, ok.first)
            assertTrue(ok.first!!.isNewConfig)
            assertEquals("R1", ok.first!!.app_record_number)
            assertEquals("k1", AppConfigCacheManager.obtainAppConfigCache()!!.kf_url)

            json.writeText("""{"code":11005,"msg":"closed"}""")
            assertEquals(Triple(null, 11005, "closed"), request())
            assertSame(ok.first, AppConfigModel.mAppConfigBean)
        } finally {
            server.stop()
        }
        val down = request()
        assertNull(down.first)
        assertEquals(-1, down.second)
    }
}
