package com.zenrorex.data.network

import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import java.io.IOException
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
            val idToken = Tasks.await(user.getIdToken(false))
            val token = idToken.token
            if (!token.isNullOrEmpty()) {
                requestBuilder.header("Authorization", "Bearer $token")
            }
        }

        return chain.proceed(requestBuilder.build())
    }
}
