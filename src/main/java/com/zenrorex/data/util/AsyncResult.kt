/*
 * Represents a call's outcome as Success with data, or as Error or Empty carrying only a message.
 */
package com.zenrorex.data.util

sealed interface AsyncResult<out T> {

    data class Success <out T> (val data:T): AsyncResult<T>
    @JvmInline value class Error (val message: String): AsyncResult<Nothing>
    @JvmInline value class Empty (val message:String = "No data found"): AsyncResult<Nothing>
}
