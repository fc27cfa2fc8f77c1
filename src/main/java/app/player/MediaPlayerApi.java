/*
 * Declares the operations a media player offers the app: adding and removing listeners, queries
 * for position, buffering, timeline, tracks, metadata, ad and error state, transport commands such
 * as prepare, pause, stop and release, and attaching or detaching video output views.
 */
package app.player;

import android.os.Looper;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.media3.common.AudioAttributes;
import events.PlayerEventListener;
import androidx.media3.exoplayer.trackselection.TrackSelector;

public interface MediaPlayerApi
{

    /**
     * Listeners added here are detached again through removeListener.
     */
    void addListener(PlayerListener listener);

    Looper getApplicationLooper();

    AudioAttributes getAudioInfo();

    long getContentPosition();

    PlayerInfo getPlayerInfo();

    int getCurrentAdGroupIndex();

    int getCurrentAdIndexInAdGroup();

    MediaMetadata getMediaMetadata();

    int getCurrentMediaItemIndex();

    int getCurrentPeriodIndex();

    long getCurrentPosition();

    Timeline getCurrentTimeline();

    Tracks getCurrentTracks();

    long getDuration();

    boolean getPlayWhenReady();

    PlaybackParameters getPlaybackParameters();

    PlaybackException getPlaybackException();

    int getPlaybackState();

    int getPlaybackSuppressionReason();

    int getRepeatMode();

    boolean getShuffleModeEnabled();

    long getTotalBufferedDuration();

    TrackSelector getTrackSelector();

    float getVolume();

    void pause();

    void prepare();

    void release();

    void removeListener(PlayerListener listener);

    void setPlayWhenReady(boolean playWhenReady);

    void setRepeatMode(int repeatMode);

    void setShuffleModeEnabled(boolean shuffleModeEnabled);

    void setVolume(float volume);

    void stop();

    long getBufferedPosition();

    /**
     * Takes the view to detach, the counterpart of setVideoSurfaceView and setVideoTextureView.
     */
    void clearVideoSurfaceView(SurfaceView surfaceView);
    void clearVideoTextureView(TextureView textureView);
    void setVideoSurfaceView(SurfaceView surfaceView);

    void setVideoTextureView(TextureView textureView);

    long getMaxSeekToPreviousPosition();

    /**
     * Takes a PlayerEventListener rather than a PlayerListener, and this interface has no method
     * to remove it.
     */
    void setListener(PlayerEventListener listener);

    long getCurrentLiveOffset();

    boolean isPlayingAd();
}
