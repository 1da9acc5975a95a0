package com.solvetix.bk.weather.util

/**
 * The Beaufort force (0-12) of a wind speed in miles per hour, the unit of the HF forecasts (whose
 * temperatures come in Fahrenheit).
 */
fun getWindLevel(speed: Int): Int {
    val limits = intArrayOf(1, 4, 8, 13, 19, 25, 32, 39, 47, 55, 64, 73)
    // The first limit above the speed gives the force. Example: 10 mph is first below 13, at index
    // 3, so force 3. Speeds of 73 or more match none and give 12.
    val level = limits.indexOfFirst { speed < it }
    return if (level < 0) 12 else level
}
