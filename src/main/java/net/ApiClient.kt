package net

import app.provider.ObjectFactory
import okhttp3.OkHttpClient

object ApiClient {
    private val client = lazy(ObjectFactory(10))

    /** One client for the whole app, built on first use. */
    val okHttpClient: OkHttpClient
        get() = client.value as OkHttpClient
}
