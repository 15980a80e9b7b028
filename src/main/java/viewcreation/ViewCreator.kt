package viewcreation

import android.content.Context
import android.view.View

/** Builds a view of the given class in code. */
class ViewCreator {
    fun createView(context: Context, type: Class<out View>): View =
        type.getConstructor(Context::class.java).newInstance(context)
}
