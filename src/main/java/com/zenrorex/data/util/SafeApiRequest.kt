package com.zenrorex.data.util

import com.zenrorex.data.models.ErrorResponse
import com.zenrorex.data.util.AsyncResult.Empty
import com.zenrorex.data.util.AsyncResult.Error
import com.zenrorex.data.util.AsyncResult.Success
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.json.Json
import retrofit2.Response
import timber.log.Timber

/**
 * Maps every outcome of the call to AsyncResult, so exceptions never escape; only the caller's
 * cancellation is passed on.
 */
suspend fun <T> safeApiRequest(block: suspend () -> Response<T>): AsyncResult<T> {
    return try {
        val response = block()

        if (response.isSuccessful) {
            val data = response.body()
            // A successful response without a body gives Empty, not Success.
            if (data != null) Success(data) else Empty()
        } else {
            // The error body can only be read once, so keep its text
            val errorBody = response.errorBody()?.string()
            Timber.tag("SERVER_ERROR").e("Error => $errorBody")
            // A body that is not ErrorResponse JSON gives no server message, so the status code
            // alone picks the error.
            val error = errorBody?.let { runCatching { Json.decodeFromString<ErrorResponse>(it) }.getOrNull() }
            when (response.code()) {
                400 -> Error(error?.message ?: GENERAL_SERVER_ERROR)
                // 401 and 404 ignore the server message.
                401 -> Error(UNAUTHORIZED)
                403 -> Error(error?.message ?: GENERAL_SERVER_ERROR)
                404 -> Error(RESOURCE_NOT_FOUND)
                else -> Error(error?.message ?: GENERAL_SERVER_ERROR)
            }
        }
    } catch (e: CancellationException) {
        // A cancelled caller stops here, as coroutines expect.
        throw e
    } catch (e: IOException) {
        // Caught before Exception so network failures map to NO_NETWORK.
        Timber.tag("SERVER_ERROR").e("IO exception ${e.message} ")
        Error(NO_NETWORK)
    } catch (e: Exception) {
        Timber.tag("SERVER_ERROR").e("Exception => ${e.message}")
        Error(e.message ?: GENERAL_SERVER_ERROR)
    }
}
