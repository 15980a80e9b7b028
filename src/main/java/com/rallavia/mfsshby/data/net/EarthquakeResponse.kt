package com.rallavia.mfsshby.data.net

import com.google.gson.annotations.JsonAdapter

/**
 * Gson parses this through EarthquakeResponseAdapter rather than by field reflection.
 */
@JsonAdapter(EarthquakeResponseAdapter::class)
data class EarthquakeResponse(
    val events: List<EarthquakeItem> = emptyList(),
    val md5: String? = null
)
