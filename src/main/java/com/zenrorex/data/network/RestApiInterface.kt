/*
 * Declares the Retrofit endpoints for the app's REST backend: OTP verification, the signed-in
 * user, paged address lookup, agent KYA updates and file upload. Most calls return a Retrofit
 * Response so callers can read status and body, while fetchAddress returns the decoded list
 * directly.
 */
package com.zenrorex.data.network

import com.zenrorex.data.models.AddressItem
import com.zenrorex.data.models.AuthEntity
import com.zenrorex.data.models.ImageUploadResponse
import com.zenrorex.data.models.User
import com.zenrorex.data.models.agentKya.AgentKya
import com.zenrorex.data.models.agentKya.AgentKyaResponse
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

interface RestApiInterface {

    @POST("/api/auth")
    suspend fun verifyOtp(@Body data: Map<String, String>): Response<AuthEntity>

    @GET("/api/users/me")
    suspend fun getUser(): Response<User>

    @GET
    suspend fun fetchAddress(@Url url:String, @Query("pp") page: String): List<AddressItem>

    @PATCH
    suspend fun updateAgentKya(@Url url:String, @Body request: AgentKya): Response<AgentKyaResponse>

    @Multipart
    @POST("/api/storage/upload")
    suspend fun uploadFile(
        @Part file: MultipartBody.Part,
    ): Response<ImageUploadResponse>

}
