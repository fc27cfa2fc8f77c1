package com.velvovik.internal

/** Holds an ad served by one network adapter. */
interface AdHolder {
    val adapterName: String
}
