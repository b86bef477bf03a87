package com.zenrorex.data.util

/**
 * Outcome of a request: data, an error message, or no data returned.
 */
sealed interface AsyncResult<out T> {

    data class Success <out T> (val data:T): AsyncResult<T>
    @JvmInline value class Error (val value: String): AsyncResult<Nothing> {
        val message: String get() = value
    }
    @JvmInline value class Empty (val message:String = "No data found"): AsyncResult<Nothing>
}
