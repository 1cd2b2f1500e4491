/*
 * Moves images between content Uris, files and MediaStore: resolving a path, creating a temp
 * picture file, saving a Bitmap as a new MediaStore image and decoding one back. The functions
 * share no state. Three of them report failure as null or "", while createFile and saveBitmap
 * throw IOException.
 */
package com.sellatix.meditation.utils.util

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

object FileUtils {
    /**
     * Returns the DATA column of the first row. A null cursor, an empty result or any other
     * exception is logged and turned into "", and the finally block always closes the cursor.
     */
    fun getRealPathFromURI(context: Context, contentUri: Uri): String? {
        var cursor: Cursor? = null
        try {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            cursor = context.contentResolver.query(contentUri, proj, null, null, null)
            val column_index = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            return cursor.getString(column_index)
        } catch (e: Exception) {
            Log.e("TAG", "getRealPathFromURI Exception : $e")
            return ""
        } finally {
            cursor?.close()
        }
    }

    fun createImageFile(context: Context): File? {
        // Timestamps have one-second resolution, but createTempFile inserts random characters
        // between the prefix and ".jpg", so names stay distinct.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "img${timeStamp}_"
        return try {
            // If getExternalFilesDir returns null, createTempFile uses the system temp directory
            // instead.
            File.createTempFile(
                imageFileName, /* prefix */
                ".jpg", /* suffix */
                context!!.getExternalFilesDir(Environment.DIRECTORY_PICTURES) /* directory */
            )
        } catch (e: IOException) {
            null
        }
    }

    @Throws(IOException::class)
    fun createFile(): File {
        var file: File = File(Environment.getExternalStorageDirectory().toString() + "/${File.separator}" + "screenshot" + ".jpg")
        file.createNewFile()

        val bos = byteArrayOf(0x01, 0x01, 0x00, 0x00)
        if (file.exists()) {
            val out = FileOutputStream(file)
            out.write(bos)
            out.close()
            println("file created: " + file)

        }

        // The file is deleted after the write, so the returned File names a path that no longer
        // exists.
        file.delete()
        println("file deleted")
        return file
    }

    @Throws(IOException::class)
    fun saveBitmap(context: Context, bitmap: Bitmap, format: Bitmap.CompressFormat, mimeType: String, displayName: String):Uri {
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM)

        val resolver = context.contentResolver
        var uri: Uri? = null

        try {
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: throw IOException("Failed to create new MediaStore record.")

            resolver.openOutputStream(uri)?.use {
                // A false result from compress becomes an IOException, so the catch below deletes
                // the inserted row.
                if (!bitmap.compress(format, 95, it))
                    throw IOException("Failed to save bitmap.")
            } ?: throw IOException("Failed to open output stream.")

            return uri

        } catch (e: IOException) {

            uri?.let { orphanUri ->
                // Don't leave an orphan entry in the MediaStore
                resolver.delete(orphanUri, null, null)
            }

            // The same exception is rethrown after cleanup.
            throw e
        }
    }

    /**
     * Any exception while decoding yields null.
     */
    fun uriToBitmap(context: Context, uri: Uri): Bitmap? {
        return try {
            MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
        } catch (e: Exception) {
            null
        }
    }

}
