/*
 * Drives DataStoreLocationStorage against its own preferences file. A location written through
 * updateLocation reads back as written. A stored value that is too old, or that lacks the "::"
 * separator, reads as null.
 */
package com.zenrorex.data.models

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The last location as the request headers and tracking read it back. */
@RunWith(RobolectricTestRunner::class)
class DataStoreLocationStorageTest {

    @Test
    fun aFreshLocationReadsBackAndAStaleOrMalformedOneReadsAsNull() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // A separate file and scope keep this store apart from the app's own preferences.
        val dataStore = PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) {
            context.preferencesDataStoreFile("location-test")
        }
        val storage = DataStoreLocationStorage(dataStore)
        assertNull(storage.getLocation().first())
        storage.updateLocation("-15.41,28.28,12")
        assertEquals("-15.41,28.28,12", storage.getLocation().first())
        // Writing the raw "<date>::<location>" form directly backdates the entry by eleven
        // minutes, which the storage treats as stale.
        dataStore.edit { it[storage.lastLocationKey] = "${Date(System.currentTimeMillis() - 11 * 60_000)}::-15.41,28.28,12" }
        assertNull(storage.getLocation().first())
        // A value with no separator reads as null rather than throwing.
        dataStore.edit { it[storage.lastLocationKey] = "no separator" }
        assertNull(storage.getLocation().first())
    }
}
