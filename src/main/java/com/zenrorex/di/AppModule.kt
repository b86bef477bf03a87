/*
 * Sets up the app-wide Hilt bindings for networking, storage, Firebase and tracking. One
 * OkHttpClient, which carries logging, auth and request interceptors, is shared by two Retrofit
 * services. The two services differ only in base URL, and both decode JSON through jsonInstance. A
 * single preferences DataStore backs location storage. @Singleton bindings are built once, on
 * first injection; the data-source bindings are unscoped, so their provider methods run on every
 * injection.
 */
package com.zenrorex.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.zenrorex.BuildConfig
import com.zenrorex.data.RequestInterceptor
import com.zenrorex.data.datasources.AppScreenLocalDataSource
import com.zenrorex.data.datasources.AppScreenTestRemoteDataSource
import com.zenrorex.data.datasources.AppScreenUIServerDataSource
import com.zenrorex.data.datasources.DataSourceInterface
import com.zenrorex.data.datasources.jsonInstance
import com.zenrorex.data.models.DataStoreLocationStorage
import com.zenrorex.data.models.LocationStorageInterface
import com.zenrorex.data.network.AuthInterceptor
import com.zenrorex.data.network.RestApiInterface
import com.zenrorex.data.network.SDUIService
import com.zenrorex.data.tracking.FirebaseTracker
import com.zenrorex.data.tracking.TrackerInterface
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

@InstallIn(SingletonComponent::class)
@Module
object AppModule {

    /**
     * Unscoped binding that exposes the SDUI server source as DataSourceInterface.Remote, or the
     * built-in test screens in a debug build; only the chosen one is built.
     */
    @Provides
    fun provideAppScreenRemoteDataSource(
        source: Provider<AppScreenUIServerDataSource>,
        testSource: Provider<AppScreenTestRemoteDataSource>,
    ): DataSourceInterface.Remote =
        if (BuildConfig.DEBUG) testSource.get() else source.get()

    /**
     * This binding only narrows the type, so whether callers share one local source depends on how
     * AppScreenLocalDataSource itself is scoped.
     */
    @Provides
    fun provideLocalDataSource(source: AppScreenLocalDataSource): DataSourceInterface.Local =
        source

    @Singleton
    @Provides
    fun provideSDUIService(client: OkHttpClient): SDUIService {
        // Retrofit rejects a base URL that does not end in a slash, so a bad SDUI_SERVER_URL fails
        // on first injection.
        return provideRetrofit(BuildConfig.SDUI_SERVER_URL, client)
            .create(SDUIService::class.java)
    }

    @Singleton
    @Provides
    fun provideOkhttpClient(
        authInterceptor: AuthInterceptor,
        requestInterceptor: RequestInterceptor,
    ): OkHttpClient {
        // Interceptors run in the order they are added. The logger therefore sees each request
        // before the auth and request interceptors change it, and never logs the headers they add.
        val interceptor = HttpLoggingInterceptor()
        // A debug build logs the headers and full bodies of every request and response; a release
        // build logs none of them.
        interceptor.level =
            if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        // A call that cannot connect, or whose server stops sending or reading, fails after a minute.
        return OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .addInterceptor(authInterceptor)
            .addInterceptor(requestInterceptor)
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .build()
    }

    /**
     * This is not a provider: each call builds a new Retrofit. Both services reuse the one client,
     * so they share its interceptors, timeouts and connection pool.
     */
    private fun provideRetrofit(baseUrl: String, client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(
                jsonInstance.asConverterFactory(
                    "application/json".toMediaType(),
                ),
            )
            .build()
    }

    @Provides
    @Singleton
    fun provideRestApiInterface(client: OkHttpClient): RestApiInterface {
        // Same client and converter as the SDUI service, so BACKEND_HOST follows the same
        // trailing-slash rule.
        return provideRetrofit(BuildConfig.BACKEND_HOST, client).create(RestApiInterface::class.java)
    }

    @Singleton
    @Provides
    fun provideDataStore(
        @ApplicationContext context: Context,
    ): DataStore<Preferences> {
        // DataStore does its file work in this scope. The SupervisorJob keeps one failed job from
        // cancelling the rest, and the scope is never cancelled, so it lives as long as the
        // singleton.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        // Only one DataStore may be active per file in a process, which the singleton scope
        // ensures. A file that cannot be parsed is replaced by empty preferences, which drops
        // every stored value instead of making reads fail.
        return PreferenceDataStoreFactory.create(
            scope = scope,
            corruptionHandler = ReplaceFileCorruptionHandler(
                produceNewData = { emptyPreferences() },
            ),
            produceFile = {
                context.preferencesDataStoreFile("routes")
            },
        )
    }

    @Singleton
    @Provides
    fun providesFirebaseApp(
        @ApplicationContext context: Context,
    ): FirebaseApp? {
        // Returns null when no default Firebase options can be loaded from the app's resources,
        // hence the nullable type.
        return FirebaseApp.initializeApp(context)
    }

    @Singleton
    @Provides
    fun providesFirebaseAuth(): FirebaseAuth {
        return FirebaseAuth.getInstance()
    }

    @Singleton
    @Provides
    fun providesLocationStorage(dataStore: DataStore<Preferences>): LocationStorageInterface {
        // Reads and writes go to the same "routes" file as every other injector of
        // DataStore<Preferences>.
        return DataStoreLocationStorage(dataStore)
    }

    @Singleton
    @Provides
    fun providesFirebaseAnalytics(@ApplicationContext context: Context): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(context)
    }

    /**
     * Callers that depend on TrackerInterface receive the injected FirebaseTracker.
     */
    @Singleton
    @Provides
    fun providesTracker(tracker: FirebaseTracker): TrackerInterface {
        return tracker
    }
}
