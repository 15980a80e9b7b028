package com.hftn.base.util

import android.content.Context
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import java.util.UUID

/** Context lookups and result launches for pages. */
object ContextUtil {
    /** The context of a fragment, or the object itself when it is a context. */
    @JvmStatic
    fun getContext(owner: Any): Context = if (owner is Fragment) owner.requireContext() else owner as Context

    @JvmStatic
    fun contextOf(fragment: Fragment): Context = fragment.requireContext()

    @JvmStatic
    fun requireContext(fragment: Fragment): Context = fragment.requireContext()

    /**
     * Starts [input] through the activity's result registry, which takes registrations at any
     * time; the registration ends when the result arrives.
     */
    @JvmStatic
    fun <I, O> launchForResult(
        fragment: Fragment,
        contract: ActivityResultContract<I, O>,
        input: I,
        callback: ActivityResultCallback<O>
    ) {
        var launcher: ActivityResultLauncher<I>? = null
        launcher = fragment.requireActivity().activityResultRegistry.register(UUID.randomUUID().toString(), contract) {
            launcher?.unregister()
            callback.onActivityResult(it)
        }
        launcher.launch(input)
    }
}
