package com.rallavia.mfsshby.data.bean

/** A location fix as the app shows it; each part is null when the fix did not carry it. */
data class Location(
    val latitude: Double? = null,
    val longitude: Double? = null,
    val altitude: Double? = null,
    val addrStr: String? = null
)
