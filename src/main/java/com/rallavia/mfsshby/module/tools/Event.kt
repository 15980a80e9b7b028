package com.rallavia.mfsshby.module.tools

/** One accelerometer reading for the level: roll and pitch in ticks, sixths of a degree. */
data class Event(val roll: Int, val pitch: Int)
