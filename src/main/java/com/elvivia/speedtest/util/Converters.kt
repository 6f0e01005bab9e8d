/*
 * Room type converters that store bitmaps as Base64 text of PNG bytes and float lists as JSON
 * arrays, mapping null to null in both directions.
 */
package com.elvivia.speedtest.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.room.TypeConverter
import com.google.gson.Gson
import java.io.ByteArrayOutputStream

class Converters {
    @TypeConverter
    fun bitmapToBase64(bitmap: Bitmap?): String? {
        if (bitmap == null) {
            return null
        }

        val outputStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument of 100 has no effect and the round trip keeps
        // the pixels.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        val byteArray = outputStream.toByteArray()

        return android.util.Base64.encodeToString(byteArray, android.util.Base64.DEFAULT)
    }

    @TypeConverter
    fun base64ToBitmap(base64String: String?): Bitmap? {
        if (base64String == null) {
            return null
        }

        val byteArray = android.util.Base64.decode(base64String, android.util.Base64.DEFAULT)
        // Returns null when the decoded bytes are not an image.
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
    }

    @TypeConverter
    fun listToString(list: List<Float>?): String? {
        if (list == null) {
            return null
        }
        val gson = Gson()
        // For example, [1.5, 2.0] becomes "[1.5,2.0]".
        return gson.toJson(list)
    }

    @TypeConverter
    fun stringToList(value: String?): List<Float>? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        return gson.fromJson(value, Array<Float>::class.java).toList()
    }
}
