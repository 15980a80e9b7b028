package holder

import util.AppHelpers

/** Holds the running application for code that asks for it lazily. */
object InstanceHolder {
    val instance get() = AppHelpers.application()
}
