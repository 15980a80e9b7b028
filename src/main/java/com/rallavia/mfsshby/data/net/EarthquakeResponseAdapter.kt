/*
 * A Gson adapter that turns the numbered-member quake feed into an EarthquakeResponse list and
 * back, using a plain Gson adapter for each item.
 */
package com.rallavia.mfsshby.data.net

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * The feed is one object: the quakes as members "No1", "No2", ... in feed order (newest first) and
 * an "md5" of the list. Members of any other name or shape are skipped.
 */
class EarthquakeResponseAdapter : TypeAdapter<EarthquakeResponse>() {
    private val itemAdapter = Gson().getAdapter(EarthquakeItem::class.java)

    override fun write(out: JsonWriter, value: EarthquakeResponse?) {
        if (value == null) {
            out.nullValue()
            return
        }
        out.beginObject()
        // Names come from list position, so the first event is written as No1 and the tenth as
        // No10.
        value.events.forEachIndexed { index, item ->
            out.name("No${index + 1}")
            itemAdapter.write(out, item)
        }
        // A null md5 is left out rather than written as null.
        value.md5?.let { out.name("md5").value(it) }
        out.endObject()
    }

    override fun read(reader: JsonReader): EarthquakeResponse? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        val events = mutableListOf<EarthquakeItem>()
        var md5: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val name = reader.nextName()
            val token = reader.peek()
            when {
                name == "md5" && token == JsonToken.STRING -> md5 = reader.nextString()
                // Any object member whose name begins with No counts as an event and is kept in
                // the order the feed lists it; the number in the name is not used.
                name.startsWith("No") && token == JsonToken.BEGIN_OBJECT -> events += itemAdapter.read(reader)
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return EarthquakeResponse(events, md5)
    }
}
