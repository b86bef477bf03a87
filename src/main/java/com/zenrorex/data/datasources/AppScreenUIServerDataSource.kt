/*
 * Implements the remote data source by turning each SDUIService call into a cold Flow that emits
 * one AsyncResult per collection. Each method runs its call inside safeApiRequest and emits
 * whatever that returns. Nothing runs until the flow is collected, and collecting again repeats
 * the request. getRoute first maps the route through getRemoteRoutePath, then reports and logs it
 * before fetching. submitData sends its route as given.
 */
package com.zenrorex.data.datasources

import com.zenrorex.data.models.NavRoutes
import com.zenrorex.data.network.SDUIService
import com.zenrorex.data.tracking.TrackerUtil
import com.zenrorex.data.util.AsyncResult
import com.zenrorex.data.util.safeApiRequest
import com.zenrorex.presentation.renderer.Configuration
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class AppScreenUIServerDataSource @Inject constructor(
    private val service: SDUIService,
    private val tracker: TrackerUtil
) : DataSourceInterface.Remote {

    private val tag = "AppScreenRemoteDataSource"

    override fun getScreenRoutes(): Flow<AsyncResult<List<NavRoutes>?>> = flow<AsyncResult<List<NavRoutes>?>>{
        val result = safeApiRequest {
            service.getRoutes()
        }
        emit(result)
    }

    override fun getRoute(
        route: String,
        query: Map<String, String?>
    ) = flow<AsyncResult<Configuration?>> {
        val result = safeApiRequest {
            val remoteRoutePath = getRemoteRoutePath(
                route = route
            )
            // Tracking and logging sit inside the safeApiRequest block, so they run again on every
            // collection, before the getUI request is made.
            tracker.trackRoute(remoteRoutePath)
            Timber.tag(tag)
                .d("getScreenByRoute: finding route path : $remoteRoutePath, arguments: $query ")
            service.getUI(
                route = remoteRoutePath,
                queries = query
            )
        }
        emit(result)
    }

    override fun submitData(
        route: String,
        data: Map<String, String?>,
        query: Map<String, String?>
    ): Flow<AsyncResult<Configuration?>> = flow<AsyncResult<Configuration?>> {
        val result = safeApiRequest {
            // Unlike getRoute, the route goes to mutateUI unchanged, with no getRemoteRoutePath
            // mapping and no tracking.
            service.mutateUI(
                route = route,
                data = data,
                queries = query
            )
        }
        emit(result)
    }
}
