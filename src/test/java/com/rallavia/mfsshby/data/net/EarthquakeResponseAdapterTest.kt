/*
 * Parses an earthquake feed with Gson into EarthquakeResponse. The members No1 and No2 become
 * events in feed order, "md5" is kept, and "note" and "count" are skipped.
 */
package com.rallavia.mfsshby.data.net

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class EarthquakeResponseAdapterTest {
    @Test
    fun readsTheQuakesInFeedOrderWithTheMd5AndSkipsOtherMembers() {
        val feed = """{"No1":{"EventID":"e1","time":"2024-05-01 10:20:30","placeName":"A地","magnitude":"4.5","depth":10,
            "latitude":"30.1","longitude":"100.2","intensity":"5","extra":[1]},
            "note":{"x":1},"count":2,"No2":{"EventID":"e2","location":"B地","magnitude":"6.0"},"md5":"abc"}"""

        val response = Gson().fromJson(feed, EarthquakeResponse::class.java)

        assertEquals(listOf("e1", "e2"), response.events.map { it.eventId })
        assertEquals("abc", response.md5)
        val first = response.events[0]
        // The numeric depth 10 is read as the string "10".
        assertEquals(listOf("A地", "10", "30.1", "100.2", "5"), listOf(first.displayLocation, first.depth, first.latitude, first.longitude, first.intensity))
        // The second event has "location" instead of "placeName", and displayLocation uses it.
        assertEquals("B地", response.events[1].displayLocation)
    }
}
