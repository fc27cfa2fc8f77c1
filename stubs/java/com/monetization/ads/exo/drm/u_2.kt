// Stand-in for the media player bundled in the Yandex ads SDK (not served): an upstream-discarded event task.
package com.monetization.ads.exo.drm

import android.util.Pair
import app.dispatch.TaggedHolder
import media.LoadData
import media.MediaPeriodKey
import playback.MediaSourceRegistry

class u_2(
    private val kind: Int,
    private val holder: TaggedHolder,
    private val event: Pair<Int, MediaPeriodKey?>,
    private val data: LoadData
) : Runnable {
    override fun run() {
        (holder.secondary as MediaSourceRegistry).listener.onUpstreamLoadCanceled(event.first, event.second, data)
    }
}
