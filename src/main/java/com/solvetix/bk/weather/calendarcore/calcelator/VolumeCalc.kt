package com.solvetix.bk.weather.calendarcore.calcelator

/** Held by the unit conversion screen, which converts with its own evaluate functions. */
class VolumeCalc
