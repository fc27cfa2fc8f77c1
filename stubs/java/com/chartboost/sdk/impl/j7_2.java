// Stand-in for a Chartboost SDK internal (not served): a deferred value, b() gives it.
package com.chartboost.sdk.impl;

public interface j7_2 {
    Object b();
}
