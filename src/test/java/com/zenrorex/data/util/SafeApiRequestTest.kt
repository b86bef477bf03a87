/*
 * Feeds failed Retrofit responses to safeApiRequest and checks which error message each one turns
 * into.
 */
package com.zenrorex.data.util

import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response

/** How a request's outcome becomes the result the repositories hand on. */
class SafeApiRequestTest {

    /**
     * Response.error builds a failed response with the given status and raw body; runBlocking is
     * there because safeApiRequest suspends.
     */
    private fun failed(code: Int, body: String) =
        runBlocking { safeApiRequest<String> { Response.error(code, body.toResponseBody()) } }

    @Test
    fun anErrorBodyThatIsNotTheServersJsonStillGivesTheStatusCodesMessage() {
        // A body that is not JSON falls back to the message for the status code, here 404.
        assertEquals(AsyncResult.Error(RESOURCE_NOT_FOUND), failed(404, "<html>Not Found</html>"))
        // JSON without a message field also falls back, with 401 giving UNAUTHORIZED.
        assertEquals(AsyncResult.Error(UNAUTHORIZED), failed(401, """{"error": "expired"}"""))
        assertEquals(AsyncResult.Error(GENERAL_SERVER_ERROR), failed(500, "Bad gateway"))
        // A body with the server's message field passes that message on unchanged.
        assertEquals(AsyncResult.Error("Invalid code"), failed(400, """{"statusCode": 400, "message": "Invalid code"}"""))
    }
}
