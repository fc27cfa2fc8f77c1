package com.google.android.material.button;

/** Provides an object on request. */
public interface a_2 {
    Object zza();
}
