package com.hftn.base.config

/** Keeps the last eCPM and the revenue summed over the ads shown. */
class AdRevenueTracker {
    var ecpm: Double = 0.0
        private set
    var publisherRevenue: Double = 0.0
        private set

    fun updateEcpm(value: Double) {
        ecpm = value
    }

    fun updatePublisherRevenue(value: Double) {
        publisherRevenue += value
    }
}
