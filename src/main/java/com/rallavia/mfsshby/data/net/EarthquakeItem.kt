package com.rallavia.mfsshby.data.net

import com.google.gson.annotations.SerializedName

/**
 * Holds one earthquake entry with every field kept as a string, with defaults when JSON omits a
 * key, and derives display text from those fields.
 */
data class EarthquakeItem(
    @SerializedName("EventID")
    val eventId: String = "",
    val time: String = "",
    val reportTime: String = "",
    val location: String = "",
    val placeName: String = "",
    val magnitude: String = "0",
    val depth: String = "0",
    val latitude: String = "",
    val longitude: String = "",
    val intensity: String = "",
    val distanceText: String = ""
) {
    /**
     * An unparseable magnitude falls back to 0.0, so "abc" gives 0.0.
     */
    val magnitudeValue: Double
        get() = magnitude.toDoubleOrNull() ?: 0.0

    val displayLocation: String
        get() = placeName.ifBlank { location }

    /**
     * Keeps characters 5 through 15, so "YYYY-MM-DD HH:MM:SS" becomes "MM-DD HH:MM"; shorter
     * strings are shown whole.
     */
    val displayTime: String
        get() = if (time.length >= 16) time.substring(5, 16) else time

    val detailText: String
        get() = buildString {
            append(displayTime)
            if (intensity.isNotBlank()) append(" · 烈度$intensity")
            if (depth.isNotBlank()) append(" · 深度${depth}km")
            if (distanceText.isNotBlank()) append(" · $distanceText")
        }
}
