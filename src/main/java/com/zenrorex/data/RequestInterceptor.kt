package com.zenrorex.data

import android.os.Build

import com.zenrorex.BuildConfig

import com.zenrorex.data.models.DataStoreLocationStorage
import com.zenrorex.data.models.PointEntity

import javax.inject.Inject

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

import okhttp3.Interceptor
import okhttp3.Response

/**
 * ### Overview
 * A custom interceptor which is used to intercept all the requests
 * done through okhttp3 and add app, device, language and location headers to the request.
 **/
class RequestInterceptor @Inject constructor(
    private val locationStorage: DataStoreLocationStorage,
) : Interceptor {

    // Separate scope for reading the stored location
    private val serviceScope =
        CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun intercept(chain: Interceptor.Chain): Response {
        var loc: String? = null
        var location: PointEntity? = null

        // Completes on the first stored location; the collector is cancelled once it has.
        val deferred = CompletableDeferred<Unit>()
        val collector = serviceScope.launch {
            locationStorage.getLocation().collect {
                location = PointEntity().fromCommaSeparated(it)
                loc = it
                deferred.complete(Unit)
            }
        }

        // intercept is synchronous, so the calling OkHttp thread waits here until getLocation
        // emits at least once, and until the collector has stopped writing loc and location.
        runBlocking {
            deferred.await()
            collector.cancelAndJoin()
        }

        // Text after the last comma, e.g. "0.5,36.8,12" gives "12"; with no stored location the
        // header is "0".
        val accuracy = loc?.substringAfterLast(",")
        val request = chain.request().newBuilder()
            .header("app-version", BuildConfig.VERSION_NAME)
            .header("app-version-code", BuildConfig.VERSION_CODE.toString())
            .header("android-version", Build.VERSION.RELEASE)
            .header("android-version-code", Build.VERSION.SDK_INT.toString())
            .header("language", BuildConfig.LANGUAGE_HEADER)
            .header("locationAccuracy", accuracy ?: "0")
            .header("location", Json.encodeToString(PointEntity.serializer().nullable, location))
            .build()
        return chain.proceed(request)
    }
}
