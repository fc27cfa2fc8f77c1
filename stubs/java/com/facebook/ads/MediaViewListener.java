// Stand-in for the Meta Audience Network SDK (not served): told of a media view's playback.
package com.facebook.ads;

public interface MediaViewListener {
    void onVolumeChange(MediaView view, float volume);

    void onComplete(MediaView view);

    void onPause(MediaView view);

    void onPlay(MediaView view);

    void onEnterFullscreen(MediaView view);

    void onExitFullscreen(MediaView view);

    void onFullscreenBackground(MediaView view);

    void onFullscreenForeground(MediaView view);
}
