package com.gartatra.weather.module.city

import android.app.Application
import com.google.gson.reflect.TypeToken
import json.GsonHolder

/** The shipped city data file (assets/city.json: a JSON array) read as a list of [T]. */
inline fun <reified T> Application.loadJsonArray(): List<T> =
    assets.open("city.json").bufferedReader().use {
        GsonHolder.gson.fromJson<List<T>>(it, TypeToken.getParameterized(List::class.java, T::class.java).type)
    }
