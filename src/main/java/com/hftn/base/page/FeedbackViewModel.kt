package com.hftn.base.page

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/** The feedback being written, kept in the saved state so a recreated page keeps it. */
class FeedbackViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {
    var content: String
        get() = savedStateHandle["content"] ?: ""
        set(value) {
            savedStateHandle["content"] = value
        }
}
