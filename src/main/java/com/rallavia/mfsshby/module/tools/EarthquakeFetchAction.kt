/*
 * Suspends while fetching the earthquake list from the view model's API.
 */
package com.rallavia.mfsshby.module.tools

class EarthquakeFetchAction(private val model: EarthQuakeViewModel) {
    suspend fun run() = model.api.getEarthquakeList()
}
