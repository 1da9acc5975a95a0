/*
 * Hands feedback submissions straight to the remote data source and returns its result unchanged,
 * with nothing added in between.
 */
package app.data.remote.source.repository

import app.data.remote.source.repository.datasource.RemoteDataSource
import com.solvetix.bk.weather.bean.BKFeedbackBean
import com.solvetix.bk.weather.bean.base.BKResultData

class FeedbackRepository(private val remoteDataSource: RemoteDataSource) {

    /**
     * Suspends until the data source answers, and any exception it throws reaches the caller.
     */
    suspend fun submitFeedback(bean: BKFeedbackBean): BKResultData<String> {
        val response = remoteDataSource.submitFeedback(bean)
        return response
    }

}
