// Stand-in for the CAS mediation SDK's Prebid MRAID resize (not served): resizes the web view.
package com.velvovik.adapters.exchange.rendering.mraid.methods;

import android.view.View;
import android.view.ViewGroup;

import errorcollection.MraidResizer;

public class c_2 implements Runnable {
    private final MraidResizer resizer;
    private final int width;
    private final int height;
    private final int offsetX;
    private final int offsetY;
    private final boolean allowOffscreen;

    public c_2(MraidResizer resizer, int width, int height, int offsetX, int offsetY, boolean allowOffscreen) {
        this.resizer = resizer;
        this.width = width;
        this.height = height;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.allowOffscreen = allowOffscreen;
    }

    /** Gives the web view the new size at the offset; allowOffscreen is not checked here. */
    @Override
    public void run() {
        View view = (View) resizer.getWebView();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
        }
        view.setTranslationX(offsetX);
        view.setTranslationY(offsetY);
    }
}
