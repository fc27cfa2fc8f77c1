/*
 * Holds a native ad's media, AdChoices and icon child views, set through its setters, and a list
 * of views meant to take clicks.
 */
package com.velvovik.sdk.nativead;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velvovik.internal.impl.NativeAdContainer;

import java.util.ArrayList;
import java.util.List;

/** The view of a native ad: its media, AdChoices and icon views, and the views that take clicks. */
public class NativeAdView extends NativeAdContainer {
    /**
     * Null until the matching setter runs; the setters only store the reference and add nothing to
     * the layout.
     */
    private ViewGroup mediaView;
    private ViewGroup adChoicesView;
    private ImageView iconView;
    /**
     * Created empty and never replaced; getClickableViews() returns this live list, so callers add
     * to it directly.
     */
    private final List<View> clickableViews = new ArrayList<>();

    public NativeAdView(Context context) {
        super(context);
    }

    public ViewGroup getMediaView() { return mediaView; }

    public void setMediaView(ViewGroup view) { mediaView = view; }

    public ViewGroup getAdChoicesView() { return adChoicesView; }

    public void setAdChoicesView(ViewGroup view) { adChoicesView = view; }

    public ImageView getIconView() { return iconView; }

    public void setIconView(ImageView view) { iconView = view; }

    public List<View> getClickableViews() { return clickableViews; }
}
