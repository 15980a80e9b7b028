/*
 * Both methods return the same private SharedPreferences file, "encrypted_sp", from the given
 * context.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences

/** The app's private settings store. */
object EncryptedPreferences {
    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("encrypted_sp", Context.MODE_PRIVATE)

    /**
     * Same result as getPreferences.
     */
    @JvmStatic
    fun encryptedSp(context: Context): SharedPreferences = getPreferences(context)
}
