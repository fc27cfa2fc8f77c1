package com.bumptech.glide

/** A stored value (placed in this package by the shrinker): D() is its name, H() its value. */
abstract class d_2 {
    abstract fun D(): String

    abstract fun H(): Any
}
