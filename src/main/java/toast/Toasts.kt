/*
 * Short toasts from fragments, long ones from any context.
 */
package toast

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Fails while the fragment is detached.
 */
fun Fragment.showToast(text: String) = Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()

fun Context.showLong(text: String) = Toast.makeText(this, text, Toast.LENGTH_LONG).show()
