/*
 * Writes bitmaps and SVG text to cache files and makes rotated copies of bitmaps. The two writers
 * are independent. toUri compresses to JPEG in the external cache and returns a file Uri.
 * createTempSvgFile writes text into the internal cache.
 */
package com.zenrorex.oparetadesignlanguage.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

// Extension function to get a Uri from a bitmap
const val DEFAULT_FILE_EXTENSION = ".jpg"
fun Bitmap.toUri(context: Context, fileName: String = "IMAGE", fileExtension: String = DEFAULT_FILE_EXTENSION): Uri {
    // The name is fileName, an underscore, a yyyyMMdd_HHmmss stamp and the extension. Two calls
    // within the same second produce the same name, and the later call overwrites the earlier
    // file.
    val filename = "${fileName}_${SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())}${fileExtension}"
    val file = File(context.externalCacheDir, filename)
    val bos = ByteArrayOutputStream()
    // The data is always JPEG at quality 100, whatever fileExtension says; the extension only
    // changes the name.
    this.compress(Bitmap.CompressFormat.JPEG, 100, bos)
    val bitmapData: ByteArray = bos.toByteArray()
    val fos: OutputStream = FileOutputStream(file)
    fos.write(bitmapData)
    fos.flush()
    fos.close()

    return Uri.fromFile(file)
}

fun Bitmap.rotateBitmap(angle: Float = 90f): Bitmap {
    val matrix = Matrix().apply { postRotate(angle) }
    // For a 90 degree angle the result has its width and height swapped.
    return Bitmap.createBitmap(this, 0, 0, this.width, this.height, matrix, true)
}


fun rotateProfileBitmap(bitmap: Bitmap, angle: Float = 90f): Bitmap {
    val matrix = Matrix().apply {
        postRotate(angle)
        // Scaling y by -1 after the rotation mirrors the rotated image top to bottom.
        postScale(1f, -1f)
    }
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}

/**
 * Each call makes a new file in cacheDir named from a random UUID. A null svgString, with no text
 * to write, and an IOException give a null result.
 */
fun createTempSvgFile(context: Context, svgString: String?): File? {
    svgString ?: return null
    return try {
        val tempFile = File.createTempFile(UUID.randomUUID().toString(), ".svg", context.cacheDir)
        val fileOutputStream = FileOutputStream(tempFile)
        val outputStreamWriter = OutputStreamWriter(fileOutputStream)
        outputStreamWriter.write(svgString)
        outputStreamWriter.flush()
        outputStreamWriter.close()
        fileOutputStream.close()
        tempFile
    } catch (e: IOException) {
        null
    }
}
