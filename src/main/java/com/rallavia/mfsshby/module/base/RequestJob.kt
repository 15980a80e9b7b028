package com.rallavia.mfsshby.module.base

/** What a [MyBaseViewModel.request] reports to when its block ends. */
class RequestJob<T> {
    var successBlock: ((T) -> Unit)? = null
    var errorBlock: ((Throwable) -> Unit)? = null

    fun onSuccess(block: (T) -> Unit): RequestJob<T> {
        successBlock = block
        return this
    }
}
