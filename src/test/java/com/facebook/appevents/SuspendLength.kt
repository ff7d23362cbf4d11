@file:JvmName("SuspendLength")

package com.facebook.appevents

/** A suspend lambda that kotlinc compiles: it extends Kotlin's own ContinuationImpl. */
@JvmField
val suspendLength: suspend String.() -> Int = { length }
