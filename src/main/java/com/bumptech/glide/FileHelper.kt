package com.bumptech.glide

import android.content.Context
import android.graphics.Bitmap
import java.io.File

/** The app's file helpers. */
object FileHelper {
    /** Saves bitmap as name in the app's files (PNG when name ends in .png, else JPEG) and returns the file. */
    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap, name: String): File {
        val file = File(context.filesDir, name)
        val format = if (name.endsWith(".png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        file.outputStream().use { bitmap.compress(format, 100, it) }
        return file
    }
}
