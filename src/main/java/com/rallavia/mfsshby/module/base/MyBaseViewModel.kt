package com.rallavia.mfsshby.module.base

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Base of the app's view models: runs work in [viewModelScope] and reports its result. */
open class MyBaseViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * Runs [block] on the main thread, from the next turn of its loop on, so the caller can set the
     * returned job's blocks first. A result goes to successBlock and a failure to errorBlock; a
     * failure with no errorBlock is only logged.
     */
    fun <T> request(block: suspend CoroutineScope.() -> T): RequestJob<T> {
        val job = RequestJob<T>()
        viewModelScope.launch(Dispatchers.Main) {
            val result = try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                job.errorBlock?.invoke(e) ?: Log.w("MyBaseViewModel", "request failed", e)
                return@launch
            }
            job.successBlock?.invoke(result)
        }
        return job
    }

    fun <T> launch(block: suspend CoroutineScope.() -> T): RequestJob<T> = request(block)
}
