package com.zenrorex.data.network

import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import java.io.IOException
import java.util.concurrent.ExecutionException
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

/**
 * Blocks the OkHttp thread until the ID token task finishes. With no signed-in user, or an empty
 * token, the request goes out without an Authorization header.
 */
class AuthInterceptor @Inject constructor(
    private val firebaseAuth: FirebaseAuth
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()

        firebaseAuth.currentUser?.let { user ->
            // A token task that fails (offline, revoked session) fails the call as an I/O error,
            // which the HTTP client reports to its caller.
            val idToken = try {
                Tasks.await(user.getIdToken(false))
            } catch (e: ExecutionException) {
                throw IOException(e)
            }
            val token = idToken.token
            if (!token.isNullOrEmpty()) {
                requestBuilder.header("Authorization", "Bearer $token")
            }
        }

        return chain.proceed(requestBuilder.build())
    }
}
