/*
 * Uploads an image picked by content Uri. uploadImage first copies the Uri's bytes into a uniquely
 * named file in the app cache, then sends that file as the multipart part named "file" through
 * RestApiInterface.uploadFile, wrapping the outcome with safeApiRequest. The cache file's
 * extension comes from the MIME type the content resolver reports, and the file is removed after
 * the request returns, whatever its result.
 */
package com.zenrorex.data.repositories

import android.content.Context
import android.net.Uri
import android.util.Log
import android.webkit.MimeTypeMap
import com.zenrorex.data.models.ImageUploadResponse
import com.zenrorex.data.network.RestApiInterface
import com.zenrorex.data.util.AsyncResult
import com.zenrorex.data.util.safeApiRequest
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class FileUploadRepository @Inject constructor(private val apiService: RestApiInterface) {

    suspend fun uploadImage(context: Context, fileUri: Uri): AsyncResult<ImageUploadResponse> {
        val file = getFileFromUri(context, fileUri)
        // The part is labelled image/jpeg whatever the source's MIME type; only the file name
        // carries the resolved extension.
        val requestBody = file.asRequestBody("image/jpeg".toMediaType())
        val part = MultipartBody.Part.createFormData("file", file.name, requestBody)

        // The cache copy is deleted once the upload has ended.
        return safeApiRequest {
            apiService.uploadFile(part)
        }.also { file.delete() }
    }

    private fun getFileFromUri(context: Context, uri: Uri): File {
        val fileExtension = getFileExtension(context, uri)
        // Example: a Uri reported as image/png yields "<random uuid>.png", while an unknown MIME
        // type yields just the uuid with no dot.
        val fileName = "${UUID.randomUUID()}${fileExtension?.let { ".$it" } ?: ""}"
        val tempFile = File(context.cacheDir, fileName)
        tempFile.createNewFile()

        try {
            FileOutputStream(tempFile).use { oStream ->
                val inputStream = context.contentResolver.openInputStream(uri)

                // openInputStream may return null, in which case nothing is copied and the cache
                // file stays empty.
                inputStream?.use {
                    copy(it, oStream)
                }

                oStream.flush()
            }
        } catch (e: Exception) {
            Log.d(
                "IMAGE_UPLOAD",
                "something went terribly wrong creating a file ${e.message}"
            )
        }

        return tempFile
    }

    private fun getFileExtension(context: Context, uri: Uri): String? {
        val contentResolver = context.contentResolver
        val mimeType = contentResolver.getType(uri)
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
    }

    @Throws(IOException::class)
    private fun copy(source: InputStream, target: OutputStream) {
        val buf = ByteArray(8192)
        var length: Int
        // read returns -1 at end of stream, which ends the loop; each pass writes only the bytes
        // actually read into buf.
        while (source.read(buf).also { length = it } > 0) {
            target.write(buf, 0, length)
        }
    }
}
