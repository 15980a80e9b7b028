package com.rallavia.mfsshby.data.net

import retrofit2.http.GET

/**
 * The annotation holds a full URL, so Retrofit ignores any base URL.
 */
interface EarthquakeApi {
    @GET("https://api.wolfx.jp/cenc_eqlist.json")
    suspend fun getEarthquakeList(): EarthquakeResponse
}
