/*
 * Bundles an abstract splash-ad listener base with a set of stateless static helpers for OAuth
 * result intents, color blending, HKDF key derivation, integer arithmetic, request-method checks,
 * location and permissions. Of the listener callbacks, only ad show does work: it passes the ad's
 * eCPM and publisher revenue to a tracker obtained through Hilt. The location helper reconfigures
 * and restarts the shared LocationHelper.client, so a newer call replaces the listener of any
 * earlier one. The permission helpers either report success at once or show a fixed title dialog
 * and hand it to a callback together with the grant and deny handlers.
 */
package util

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import androidx.lifecycle.MutableLiveData
import com.amap.api.location.AMapLocationClientOption
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.gartatra.weather.module.weather.LocationLiveDataCallback
import com.hftn.base.config.AdRevenueTracker
import com.hftn.base.di.AdConfigEntryPoint
import com.hjq.permissions.XXPermissions
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import app.hilt.SingletonComponentImpl
import crypto.CryptoEngines
import dagger.hilt.EntryPoints
import java.math.RoundingMode
import java.security.GeneralSecurityException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import location.LocationHelper
import location.LocationListenerAdapter
import org.json.JSONException
import org.json.JSONObject
import permission.DefaultPermissionDeniedCallback
import permission.PermissionDialogCallback

// 定义共享工具类
abstract class SharedHelpers : AppAdListener, ATSplashAdListener {
    /**
     * No-op, so subclasses only override the callbacks they need.
     */
    override fun onAdLoaded(isTimeout: Boolean) {
    }

    override fun onNoAdError(adError: AdError) {
    }

    // 展示广告时记录 eCPM 与收益
    override fun onAdShow(entity: ATAdInfo?) {
        ((EntryPoints.get(AppHelpers.application(), AdConfigEntryPoint::class.java) as SingletonComponentImpl)
            .adTrackerProvider.get() as AdRevenueTracker).run {
                // The `!!` throws NullPointerException when the SDK passes a null ad info, so the
                // tracker is only updated for a real ad.
                updateEcpm(entity!!.ecpm)
                updatePublisherRevenue(entity.publisherRevenue)
            }
    }

    override fun onAdDismiss(entity: ATAdInfo?, splashAdExtraInfo: ATSplashAdExtraInfo?) {
    }

    override fun onAdLoadTimeout() {
    }

    override fun onAdClick(entity: ATAdInfo?) {
    }

    companion object {
        // 生成带 code/msg 的授权结果 Intent
        @JvmStatic
        fun oauthResultIntent(code: Int, msg: String?): android.content.Intent {
            // The result travels as a JSON string under a single extra rather than as separate
            // extras, so receivers parse one value.
            return android.content.Intent().apply {
                val json = JSONObject()
                try {
                    json.put("code", code)
                    // A null or empty message leaves the "msg" key out, so the JSON then carries
                    // only "code".
                    if (TextUtils.isEmpty(msg).not()) {
                        json.put("msg", msg)
                    }
                } catch (e: JSONException) {
                    // A JSON failure is logged rather than rethrown, so the intent is still built
                    // with whatever keys were already put.
                    CommonHelpers.logError(e)
                }
                putExtra("extra_oauth_result_json", json.toString())
            }
        }

        // 取消授权的结果 Intent
        @JvmStatic
        fun oauthCancelIntent(): android.content.Intent {
            // Delegates with a fixed code and no message text, so the resulting JSON holds only
            // the code.
            return oauthResultIntent(-201, "")
        }

        // @Provides 方法返回值的非空检查
        @JvmStatic
        fun checkNotNullFromProvides(value: Any?) {
            if (value != null) {
                return
            }
            // This throws whenever value is null and returns otherwise.
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }


        // 按进度混合两种颜色
        @JvmStatic
        fun blendColors(fraction: Float, startColor: Int, endColor: Int): Int {
            val factor = AppHelpers.clampFraction(fraction)

            var alpha = Color.alpha(startColor)
            // Each channel moves linearly from startColor toward endColor and is truncated toward zero. With a
            // factor of 0.5, alpha 0 to 255 gives 127.
            val blendedAlpha = ((Color.alpha(endColor) - alpha) * factor).toInt() + alpha

            // Red, green and blue use the same truncating formula as alpha, each channel blended
            // independently.
            var red = Color.red(startColor)
            val blendedRed = ((Color.red(endColor) - red) * factor).toInt() + red

            var green = Color.green(startColor)
            val blendedGreen = ((Color.green(endColor) - green) * factor).toInt() + green

            var blue = Color.blue(startColor)

            return Color.argb(blendedAlpha, blendedRed, blendedGreen, ((Color.blue(endColor) - blue) * factor).toInt() + blue)
        }

        // HKDF 派生密钥
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun hkdf(algorithm: String, ikm: ByteArray, salt: ByteArray, info: ByteArray, length: Int): ByteArray {
            val mac = CryptoEngines.MAC.provider.getInstance(algorithm) as Mac
            // Expansion can produce at most 255 blocks because the counter is a single byte, e.g.
            // 8160 bytes for a 32-byte MAC.
            if (length > mac.getMacLength() * 255) {
                throw GeneralSecurityException("size too large")
            }

            if (salt.size == 0) {
                // If no salt is provided, a salt of zeros of the digest length is used.
                mac.init(SecretKeySpec(ByteArray(mac.getMacLength()), algorithm))
            } else {
                mac.init(SecretKeySpec(salt, algorithm))
            }
            // Extract step: the pseudorandom key is the MAC of the input keying material under the
            // salt.
            val prk = mac.doFinal(ikm)

            val okm = ByteArray(length)
            var ctr = 1
            var pos = 0
            var digest = ByteArray(0)
            // Expand step: each block is MAC(prk, previous block, info, counter), and the first
            // block starts from an empty previous block.
            mac.init(SecretKeySpec(prk, algorithm))
            while (true) {
                mac.update(digest)
                mac.update(info)
                mac.update(ctr.toByte())
                digest = mac.doFinal()
                // For a 32-byte MAC and length 40, the first block fills bytes 0 to 31 and the
                // second adds only 8 bytes before stopping.
                if (pos + digest.size >= length) {
                    System.arraycopy(digest, 0, okm, pos, length - pos)
                    break
                }
                System.arraycopy(digest, 0, okm, pos, digest.size)
                pos += digest.size
                ctr++
            }
            return okm
        }

        // 按指定舍入模式做长整型除法
        @JvmStatic
        fun divide(dividend: Long, divisor: Long, mode: RoundingMode): Long {
            // Integer division truncates toward zero, so div is the DOWN result and rem takes the
            // dividend's sign; a zero divisor throws ArithmeticException here.
            val div = dividend / divisor
            val rem = dividend - (divisor * div)

            if (rem == 0L) {
                return div
            }

            // signum is 1 when dividend and divisor share a sign and -1 otherwise, which is the
            // direction an increment moves the quotient.
            val signum = 1 or ((dividend xor divisor) shr 63).toInt()
            val increment: Boolean = when (mode) {
                RoundingMode.UNNECESSARY -> {
                    if (rem == 0L) {
                        false
                    } else {
                        // Reaching here means rem is nonzero, so UNNECESSARY always throws at this
                        // point.
                        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                    }
                }

                RoundingMode.DOWN -> false

                // For divide(-7, 2, FLOOR): div is -3, rem is -1, signum is -1, so the result is
                // -4.
                RoundingMode.FLOOR -> (signum < 0)

                RoundingMode.UP -> true

                RoundingMode.CEILING -> (signum > 0)

                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                    val absRem = Math.abs(rem)
                    // Compares the remainder with its distance to the next multiple: positive
                    // means past halfway, zero means an exact tie.
                    val cmpRemToR = absRem - (Math.abs(divisor) - absRem)
                    // For divide(7, 2, HALF_EVEN): absRem 1 and divisor 2 give a tie, and odd div
                    // 3 is incremented to 4.
                    if (cmpRemToR == 0L) {
                        (mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && (div and 1L) != 0L))
                    } else
                        cmpRemToR > 0L
                }
            }

            return if (increment) div + signum else div
        }

        // 二进制 GCD，两个参数都须非负
        @JvmStatic
        fun gcd(a: Long, b: Long): Long {
            // Negative inputs are rejected before the bit tricks below, which rely on non-negative
            // values.
            AppHelpers.checkNonNegative("a", a)
            AppHelpers.checkNonNegative("b", b)
            if (a == 0L) {
                // 0 % b == 0, so b divides a.
                return b
            } else if (b == 0L) {
                return a // similar logic to above
            }
            // For gcd(12, 18): 12 has two trailing zeros and becomes 3, 18 has one and becomes 9.
            val aTwos = java.lang.Long.numberOfTrailingZeros(a)
            var aLong = a shr aTwos // remove all factors of 2 in a
            val bTwos = java.lang.Long.numberOfTrailingZeros(b)
            var bLong = b shr bTwos
            while (aLong != bLong) { // both a, b are odd
                // The key to the binary GCD algorithm is as follows:
                // Both a and b are odd. Assume a > b; then gcd(a - b, b) = gcd(a, b).
                // But in gcd(a - b, b), a - b is even and b is odd, so we can divide out powers of
                // two.

                val delta: Long = aLong - bLong // can't overflow, since
                // a and b are nonnegative

                val minDeltaOrZero: Long = delta and (delta shr 63)
                // equivalent to Math.min(delta, 0)

                aLong = delta - minDeltaOrZero - minDeltaOrZero // sets a to Math.abs(a - b)
                // a is now nonnegative and even

                bLong += minDeltaOrZero // sets b to min(old a, b)
                // In the 12 and 18 example, one pass gives 6 then 3 and b becomes 3, ending the
                // loop; 3 shifted left by min(2, 1) returns 6.
                aLong = aLong shr java.lang.Long.numberOfTrailingZeros(aLong) // divide out all 2's
            }
            return aLong shl Math.min(aTwos, bTwos) // scale back the
            // gcd and return
        }

        // 除 GET、HEAD 外的请求方法
        @JvmStatic
        fun permitsRequestBody(method: String): Boolean {
            // The comparison is exact and case-sensitive, so any other spelling, such as lowercase
            // "get", returns true.
            return method != "GET" && method != "HEAD"
        }

        // 饱和乘法，溢出时返回 Long.MAX_VALUE 或 Long.MIN_VALUE
        @JvmStatic
        fun saturatedMultiply(a: Long, b: Long): Long {
            // The sum counts redundant sign bits of each operand; above 65 in total the product's
            // magnitude is guaranteed to fit in a Long.
            var leadingZeros = java.lang.Long.numberOfLeadingZeros(a) + java.lang.Long.numberOfLeadingZeros(a.inv())
            leadingZeros += java.lang.Long.numberOfLeadingZeros(b) + java.lang.Long.numberOfLeadingZeros(b.inv())
            if (leadingZeros > Long.SIZE_BITS + 1) {
                return a * b
            }
            // the return value if we will overflow (which we calculate by overflowing a long :) )
            val limit = Long.MAX_VALUE + ((a xor b) ushr 63)
            // Below 64 the product certainly overflows, e.g. 2^32 times 2^32 gives 31 plus 31 and
            // saturates to Long.MAX_VALUE.
            if (leadingZeros < Long.SIZE_BITS || a < 0 && b == Long.MIN_VALUE) {
                return limit
            }
            val result = a * b
            // In the borderline band the product is computed and checked by dividing back; a
            // mismatch means it wrapped.
            if (a == 0L || result / a == b) {
                return result
            }
            return limit
        }
        /**
         * 请求定位
         */
        @JvmStatic
        inline fun <reified T> requestLocation(locationLiveData: MutableLiveData<T>) {
            // Being inline and reified lets the helper pass T's class to the callback without a
            // Class parameter from the caller.
            val listener = LocationLiveDataCallback(1, locationLiveData, T::class.java)
            // The client is shared, so a running request is stopped before the options and
            // listener are replaced.
            if (LocationHelper.client.isStarted()) {
                LocationHelper.client.stopLocation()
            }
            val option =
                AMapLocationClientOption().apply {
                    setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                    setOnceLocation(true) //设置单次定位
                    setNeedAddress(true) //设置是否返回地址信息
                    setSensorEnable(true) //设置是否使用设备传感器
                }
            LocationHelper.client.setLocationOption(option)
            LocationHelper.client.setLocationListener(
                LocationListenerAdapter(
                    1,
                    listener
                )
            )
            // The options request a single fix, so the listener is expected to receive one result
            // per call.
            LocationHelper.client.startLocation()
        }

        // 申请权限，拒绝时使用默认处理
        @JvmStatic
        fun requestPermissions(
            context: Context,
            msg: String,
            list: List<String>,
            granted: (MutableList<String>, Boolean) -> Unit,
        ) {
            // Uses the default deny handler built from the same permission list and context.
            requestPermissions(
                context,
                msg,
                list,
                granted,
                DefaultPermissionDeniedCallback(list, context)
            )
        }
        /**
         * 申请权限操作
         * @param context Context
         * @param msg 弹窗标题
         * @param permissions List<String>
         * @param granted 授权回调
         * @param denied 拒绝回调
         */
        @JvmStatic
        fun requestPermissions(
            context: Context,
            msg: String,
            permissions: List<String>,
            granted: (MutableList<String>, Boolean) -> Unit,
            denied: (MutableList<String>, Boolean) -> Unit,
        ) {
            if (XXPermissions.isGranted(context, permissions)) {
                // When every permission is already held, no dialog is shown and the grant handler
                // gets the full list with true.
                granted.invoke(permissions.toMutableList(), true)
                return
            }
            // 申请期间在顶部显示权限说明弹窗
            val dialog = QMUIDialog.MessageDialogBuilder(context)
                .setTitle(msg)
                .create().apply {
                    // The dialog cannot be dismissed by the user, so it stays up until code closes
                    // it.
                    this.setCancelable(false)
                    this.setCanceledOnTouchOutside(false)
                }.apply {
                    show()
                }
            // The window is pinned to the top centre, which leaves room for the system permission
            // prompt.
            dialog.window?.apply {
                this.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
            }

            // The dialog and both handlers are handed to the callback, which receives the
            // request's result.
            XXPermissions.with(context).permission(permissions).request(PermissionDialogCallback(15, dialog, granted, denied))
        }
    }
}
