package viewx

import android.content.Context

/** The view library's hold on the application context, set by [init] at start. */
object LibManager {
    var context: Context? = null
        private set

    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
