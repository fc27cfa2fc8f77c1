/*
 * Carries a volume level and mute flag, and when invoked hands both to the given object, which
 * must be a PlayerListener.
 */
package app.player;

import util.ListenerEvent;

public final class DeviceVolumeEvent  implements ListenerEvent{
    public final int volume;
    public final boolean muted;

    public DeviceVolumeEvent(int volume, boolean muted) {
        this.volume =volume;
        this.muted=muted;
    }

    @Override
    public final void invoke(Object object) {

        ((PlayerListener)object).onDeviceVolumeChanged(volume, muted);

    }
}
