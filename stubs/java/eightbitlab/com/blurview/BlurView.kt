// Replacement for the BlurView library (not served): a FrameLayout that draws a blurred,
// scaled-down copy of what its root view shows behind it, tinted with the overlay colour, under its
// children. The blur is a box blur on the CPU.
package eightbitlab.com.blurview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

interface BlurAlgorithm {
    fun blur(bitmap: Bitmap, radius: Float): Bitmap
}

interface BlurViewFacade {
    fun setBlurRadius(radius: Float): BlurViewFacade
    fun setOverlayColor(color: Int): BlurViewFacade
}

/** Box blur: one pass along the rows, one along the columns. */
class RenderScriptBlur(context: Context) : BlurAlgorithm {
    /**
     * Unlike the library's RenderScriptBlur, which blurs through RenderScript's intrinsic blur,
     * this one ignores its context and runs two CPU box passes. The radius is rounded and clamped
     * to 1..25, so 0.4 still blurs with r = 1.
     */
    override fun blur(bitmap: Bitmap, radius: Float): Bitmap {
        val r = radius.roundToInt().coerceIn(1, 25)
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        val tmp = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        pass(pixels, tmp, w, h, r, 1, w)
        pass(tmp, pixels, h, w, r, w, 1)
        val out = if (bitmap.isMutable) bitmap else bitmap.copy(Bitmap.Config.ARGB_8888, true)
        out.setPixels(pixels, 0, w, 0, 0, w, h)
        return out
    }

    /** Averages each pixel over r neighbours on either side along its line. */
    private fun pass(src: IntArray, dst: IntArray, len: Int, lines: Int, r: Int, step: Int, stride: Int) {
        for (line in 0 until lines) {
            val base = line * stride
            for (i in 0 until len) {
                var a = 0; var red = 0; var green = 0; var blue = 0
                val from = max(0, i - r)
                val to = min(len - 1, i + r)
                for (k in from..to) {
                    val c = src[base + k * step]
                    a += c ushr 24; red += c shr 16 and 255; green += c shr 8 and 255; blue += c and 255
                }
                val n = to - from + 1
                dst[base + i * step] = (a / n shl 24) or (red / n shl 16) or (green / n shl 8) or (blue / n)
            }
        }
    }
}

class BlurView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), BlurViewFacade {

    private var blurRoot: ViewGroup? = null
    private var algorithm: BlurAlgorithm? = null
    private var radius = 16f
    private var overlayColor = Color.TRANSPARENT
    private var capturing = false

    init {
        setWillNotDraw(false)
    }

    fun setupWith(rootView: ViewGroup, algorithm: BlurAlgorithm): BlurViewFacade {
        blurRoot = rootView
        this.algorithm = algorithm
        invalidate()
        return this
    }

    override fun setBlurRadius(radius: Float): BlurViewFacade {
        this.radius = radius
        invalidate()
        return this
    }

    override fun setOverlayColor(color: Int): BlurViewFacade {
        overlayColor = color
        invalidate()
        return this
    }

    override fun draw(canvas: Canvas) {
        // While the root is drawn into the blur bitmap this view leaves itself out.
        if (capturing) return
        val root = blurRoot
        val algorithm = algorithm
        if (root != null && algorithm != null && width > 0 && height > 0) {
            val bitmap = Bitmap.createBitmap(
                max(1, width / SCALE), max(1, height / SCALE), Bitmap.Config.ARGB_8888
            )
            val offscreen = Canvas(bitmap)
            val self = IntArray(2)
            val other = IntArray(2)
            getLocationInWindow(self)
            root.getLocationInWindow(other)
            offscreen.scale(1f / SCALE, 1f / SCALE)
            offscreen.translate((other[0] - self[0]).toFloat(), (other[1] - self[1]).toFloat())
            capturing = true
            try {
                root.draw(offscreen)
            } finally {
                capturing = false
            }
            val blurred = algorithm.blur(bitmap, radius / SCALE)
            canvas.save()
            canvas.scale(width.toFloat() / blurred.width, height.toFloat() / blurred.height)
            canvas.drawBitmap(blurred, 0f, 0f, null)
            canvas.restore()
        }
        canvas.drawColor(overlayColor)
        super.draw(canvas)
    }

    private companion object {
        const val SCALE = 8
    }
}
