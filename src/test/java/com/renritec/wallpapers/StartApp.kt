/*
 * Opens one activity chosen by system properties, then follows each activity it starts for a set
 * number of screens. Extras are parsed into typed intent extras, each screen is opened through the
 * ScreenTest base, and the next intent is taken from the Robolectric application shadow. Every
 * screen is printed as its shown texts and drawn into a PNG.
 */
package com.renritec.wallpapers

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renritec.wallpapers.data.models.Category
import com.renritec.wallpapers.data.models.Wallpaper
import com.renritec.wallpapers.main.ScreenTest
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (not a test; the test command leaves it out): runs the app from its launcher activity,
 * or from -Dstart.activity with -Dstart.extras, against the API stand-in, follows the screens it
 * opens (-Dstart.screens, default 2), prints each one's visible texts and saves it as a PNG under
 * target/start/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartApp : ScreenTest() {
    @Test
    fun start() {
        // The name is a simple class name inside com.renritec.wallpapers.main.
        val name = System.getProperty("start.activity", "SplashAPIActivity")
        var intent: Intent? = Intent(app, Class.forName("com.renritec.wallpapers.main.$name"))
        // Extras are comma-separated key=value pairs, and entries without = are skipped.
        System.getProperty("start.extras", "").split(',').filter { '=' in it }.forEach {
            // limit = 2 keeps any further = inside the value.
            val (key, value) = it.split('=', limit = 2)
            // Case order decides the type: booleans first, then wallpaper: and category: ids
            // fetched from the server as model objects, then integers, else a string. For example,
            // count=3 gives an Int 3 and flag=true a Boolean.
            when {
                value == "true" || value == "false" -> intent!!.putExtra(key, value.toBoolean())
                value.startsWith("wallpaper:") -> intent!!.putExtra(key, StubServer.find("/api/wallpapers", value.substringAfter(':'), Wallpaper::class.java))
                value.startsWith("category:") -> intent!!.putExtra(key, StubServer.find("/api/categories", value.substringAfter(':'), Category::class.java))
                value.toIntOrNull() != null -> intent!!.putExtra(key, value.toInt())
                else -> intent!!.putExtra(key, value)
            }
        }
        val screens = System.getProperty("start.screens", "2").toInt()
        // The loop ends early when the screen just shown started no activity.
        for (index in 1..screens) {
            @Suppress("UNCHECKED_CAST")
            val activity = open(Class.forName(intent!!.component!!.className) as Class<Activity>, intent)
            show(index, activity)
            // Reading nextStartedActivity takes that intent off the shadow's queue, so each
            // started activity is followed once.
            intent = shadowOf(app as Application).nextStartedActivity ?: break
        }
    }

    private fun show(index: Int, activity: Activity) {
        val root = activity.window.decorView
        println("== ${activity.javaClass.simpleName}")
        texts(root).forEach { println("   $it") }
        // A view that has not been laid out has zero size, so at least 1×1 keeps createBitmap from
        // failing.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The index prefix keeps the pictures in order, and separate even when the same activity
        // opens twice.
        val file = File("target/start/$index-${activity.javaClass.simpleName}.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   (picture: $file)")
    }

    /**
     * Collects texts depth-first. Hidden views add nothing, nor do any of their children, and
     * blank texts are dropped.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
