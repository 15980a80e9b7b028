/*
 * Caches the thread of the main looper once, when this object first initializes.
 */
package app.threading

import android.os.Looper

/**
 * 持有主线程的引用
 */
object MainThread {
    val mainThread: Thread = Looper.getMainLooper().thread
}
