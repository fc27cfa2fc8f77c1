/*
 * A FrameLayout that keeps an inner container as its own child and redirects every other added
 * view into it, so native ad content always lives inside the container. wrapWith moves the
 * container into a caller's FrameLayout, which then becomes the only direct child. The overridden
 * add and remove methods keep that two-level structure, and removeAllViews undoes a wrap. The
 * layout also posts a task 2000 ms after it is attached.
 */
package com.velvovik.internal.impl

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.MediationUtils
import com.velvovik.adapters.bigo.BigoRunnable
import com.velvovik.sdk.base.SdkExecutor
import com.velvovik.sdk.nativead.NativeAd
import java.lang.ref.WeakReference

@SuppressLint("ViewConstructor")
internal abstract class NativeAdContainer(context: Context) :
    FrameLayout(context, null, 0) {

    @JvmField
    protected val container = FrameLayout(context, null, 0, 0)

    internal var pendingAd: WeakReference<NativeAd>? = null

    init {
        // At this point the child count is 0, so the overridden addView adds the container
        // directly to this layout.
        super.addView(container)
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Schedules a delayed task for this container
        SdkExecutor.mainThread.execute(2000, BigoRunnable(this, 13))
    }

    /**
     * Wraps the native ad view with another view.
     * @param view Another view, that will act as a view and contain the native ad view.
     */
    fun wrapWith(view: FrameLayout) {
        // The wrapper and the container are detached from any old parent first, because a view
        // that still has a parent cannot be added again.
        MediationUtils.removeFromParent(view)
        setOnClickListener(null)
        // super.removeAllViews clears the direct children, bypassing the override that would only
        // empty the container.
        super.removeAllViews()
        val container = container
        MediationUtils.removeFromParent(container)
        view.addView(
            container,
            -1,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        super.addView(view, -1, generateDefaultLayoutParams())
    }

    final override fun addView(
        child: View?,
        index: Int,
        params: ViewGroup.LayoutParams?
    ) {
        // Once this layout has a child, any view other than the container goes into the container;
        // the first child, or the container itself, is added directly.
        if (super.getChildCount() != 0 && container != child) {
            container.addView(child, index, params)
        } else {
            super.addView(child, index, params)
        }
    }

    final override fun removeView(view: View) {
        val container = container
        // If the container sits inside a wrapper, it is taken out of the wrapper and the wrapper
        // is removed from this layout; a container with no parent is left as is.
        if (view == container) {
            val parent = view.parent as? ViewGroup ?: return
            if (parent == this) {
                super.removeView(view)
            } else {
                parent.removeView(view)
                super.removeView(parent)
            }
        } else {
            container.removeView(view)
        }
    }

    final override fun removeAllViews() {
        setOnClickListener(null)
        val container = container
        container.removeAllViews()
        // A container missing from the direct children means wrapWith ran, so the wrapper is
        // dropped and the container is re-added here; with no children left, addView takes the
        // direct branch.
        if (indexOfChild(container) < 0) {
            super.removeAllViews()
            MediationUtils.removeFromParent(container)
            addView(
                container,
                -1,
                generateDefaultLayoutParams()
            )
        }
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        params?.apply {
            // A WRAP_CONTENT size in either dimension is only logged with a stack trace, and the
            // params are still applied.
            if (height == ViewGroup.LayoutParams.WRAP_CONTENT || width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                val stub = Error()
                Log.e(
                    "CAS.AI",
                    "Native View does not support LayoutParams.WRAP_CONTENT size.: " + stub.javaClass.name,
                    stub
                )
            }
        }
        super.setLayoutParams(params)
    }
}
