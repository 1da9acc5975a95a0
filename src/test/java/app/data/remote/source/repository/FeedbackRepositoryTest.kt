package app.data.remote.source.repository

import appserver.AppServer
import com.solvetix.bk.weather.api.BKBaseRetrofitClient
import com.solvetix.bk.weather.bean.BKFeedbackBean
import com.solvetix.bk.weather.bean.base.BKResultData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * Runs on Robolectric, so the Android classes the repository uses work on the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackRepositoryTest {

    @Test
    fun feedbackReachesTheServer() {
        // Set before the repository is fetched, so its requests go to the local AppServer.
        System.setProperty(BKBaseRetrofitClient.HOST_PROPERTY, AppServer.start())
        try {
            val bean = BKFeedbackBean()
            bean.content = "定位不准"
            bean.contactInformation = "13800000000"
            val result = runBlocking { GlobalContext.get().get<FeedbackRepository>().submitFeedback(bean) }
            assertTrue(result is BKResultData.Success)
            assertEquals("定位不准", AppServer.feedback.single()["content"].asString)
            // The repository sets feedbackType itself; the bean here sets no type.
            assertEquals(1, AppServer.feedback.single()["feedbackType"].asInt)
        } finally {
            // Runs even when an assertion fails, so later tests see neither the server nor the
            // property.
            AppServer.stop()
            System.clearProperty(BKBaseRetrofitClient.HOST_PROPERTY)
        }
    }
}
