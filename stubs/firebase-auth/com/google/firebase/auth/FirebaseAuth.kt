/*
 * Stand-in for Firebase Authentication (a sign-in service, not served by the package registry here).
 * Only the members the app calls. It signs in whoever the custom token names (the "uid" claim of the
 * token's JWT payload), keeps that user in memory until signOut, and hands the custom token back as the
 * user's ID token, so the server that issued it recognises the bearer on later calls.
 */
package com.google.firebase.auth

import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject

/** The signed-in state: [currentUser] is null while signed out. */
class FirebaseAuth private constructor() {

    var currentUser: FirebaseUser? = null
        private set

    /** Signs in the user whose uid the custom token's payload names; fails on a token that names none. */
    fun signInWithCustomToken(token: String): Task<AuthResult> {
        val uid = try {
            val payload = token.split(".")[1]
            val json = String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING))
            JSONObject(json).getString("uid")
        } catch (e: Exception) {
            return Tasks.forException(FirebaseAuthException("ERROR_INVALID_CUSTOM_TOKEN", "Invalid custom token"))
        }
        val user = FirebaseUser(uid, token)
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

/** The result of a sign-in. */
class AuthResult(val user: FirebaseUser?)

/** A signed-in user; its ID token is the custom token it signed in with. */
class FirebaseUser(val uid: String, private val idToken: String) {
    val displayName: String? = null
    val phoneNumber: String? = null

    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = Tasks.forResult(GetTokenResult(idToken))
}

/** An ID token as [FirebaseUser.getIdToken] returns it. */
class GetTokenResult(val token: String?)

/** A failed sign-in. */
class FirebaseAuthException(val errorCode: String, message: String) : Exception(message)
