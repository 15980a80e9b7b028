package action

import android.util.Log

/** A notice picked by [kind] that ToastHelper reports when a call could not get what it needs. */
class Action(val kind: Int) : Runnable {
    override fun run() {
        Log.w("Action", "notice $kind")
    }
}
