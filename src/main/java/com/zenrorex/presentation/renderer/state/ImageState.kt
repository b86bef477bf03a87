/*
 * Holds an image input. updateValue takes the picked content Uri, decodes it into a Bitmap kept as
 * Compose state for display, and stores the Uri itself in the map copy under the field id.
 */
package com.zenrorex.presentation.renderer.state

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class ImageState(stateMap: Map<String, Any?>, id: String, private val context: Context) :
    BaseState(stateMap = stateMap, id = id) {

    override val initialValue: Any? = stateMap[id]

    /**
     * Starts empty; initialValue is not decoded into it.
     */
    var value by mutableStateOf<Bitmap?>(null)

    // Update the selected image
    override fun updateValue(newValue: Any?): Map<String, Any?> {
        // The value must be a Uri or null. When decoding fails, value becomes null, but the map
        // still records the Uri.
        val uri = newValue as Uri?
        value = getBitmap(context, uri)
        mutableStateMap[id] = newValue
        return mutableStateMap.toMap()
    }

    fun getBitmap(context: Context, fileUri: Uri?): Bitmap? {
        val contentResolver = context.contentResolver
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Use ImageDecoder for Android 9 (API level 28) and above
                ImageDecoder.decodeBitmap(ImageDecoder.createSource(contentResolver, fileUri!!))
            } else {
                // Use deprecated MediaStore for Android below 9 (API level 28)
                MediaStore.Images.Media.getBitmap(contentResolver, fileUri)
            }
        } catch (e: Exception) {
            // Any decode failure, and on API 28 and above a null Uri too, gives a null bitmap
            // instead of throwing.
            null
        }
    }
}
