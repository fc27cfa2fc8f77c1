// Stand-in for an AppLovin SDK player-controls internal (not served): AppLovin's player UI is not rebuilt, so an animation frame changes nothing.
package com.applovin.exoplayer2.ui;

import android.animation.ValueAnimator;

public class b_2 {
    public static void a(b_2 target, ValueAnimator animation) {
    }
}
