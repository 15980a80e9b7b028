package holder

import com.bumptech.glide.e

/** Holds the running application for code that asks for it lazily. */
object InstanceHolder {
    val instance get() = e.g()
}
