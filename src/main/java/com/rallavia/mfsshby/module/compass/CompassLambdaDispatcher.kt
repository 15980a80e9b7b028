/*
 * Maps one input to a result by kind: a location becomes a hemisphere-labelled coordinate string,
 * text becomes Morse code, a user becomes a VIP or presence flag, and a checkbox is toggled.
 */
package com.rallavia.mfsshby.module.compass

import com.rallavia.mfsshby.data.bean.Location
import com.rallavia.mfsshby.module.tools.FlashLightFragment
import com.hftn.commonbase.bean.MemberUserInfo
import android.widget.Checkable

/**
 * Picks one of several unrelated conversions by kind. Any kind other than 0 to 3 toggles the
 * input, which must be Checkable.
 */
class CompassLambdaDispatcher(val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                // Both coordinates are needed, or the result is an empty string. A negative value
                // gets the south or west label and keeps its minus sign, so -33.9 becomes "南纬
                // -33.9".
                val location = input as Location?
                if (location?.latitude != null && location.longitude != null) {
                    "${if (location.latitude!! < 0) "南纬" else "北纬"} ${location.latitude}    ${if (location.longitude!! < 0) "西经" else "东经"} ${location.longitude}"
                } else ""
            }

            1 -> {
                val text = input as String
                // Characters with no MORSE_TABLE entry are dropped, and the codes are joined by
                // single spaces.
                text.mapNotNull { FlashLightFragment.MORSE_TABLE[it] }.joinToString(" ")
            }

            2 -> {
                // False when the user is null or isVip is null or false.
                val user = input as MemberUserInfo?
                user?.isVip == true
            }

            3 -> {
                // True for any non-null user, whatever its fields hold.
                val user = input as MemberUserInfo?
                user != null
            }

            else -> {
                (input as Checkable).toggle()
                Unit
            }
        }
    }
}
