// Stand-in for a Chartboost SDK internal (not served): Chartboost is not rebuilt, so a task's result goes nowhere.
package com.chartboost.sdk.impl;

import app.player.SuccessReceiver;

public class w1_2 {
    public static void a(SuccessReceiver receiver, Object result) {
    }
}
