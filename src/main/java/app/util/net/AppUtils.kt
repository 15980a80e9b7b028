package app.util.net

import action.Action
import android.content.Context
import android.text.TextUtils
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.widget.ImageView
import callback.Callback
import com.gartatra.weather.R
import com.gartatra.weather.module.weather.WeatherIcons
import com.google.crypto.tink.proto.HashType
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.j2
import com.hftn.base.base.AdConfig
import util.CommonHelpers
import util.ToastHelper
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.NoSuchAlgorithmException
import java.util.logging.Level
import java.util.logging.Logger

object AppUtils : Callback {
    @JvmField
    var sharedHelper: SharedHelper? = null
    const val DEFAULT_MODE = 0

    @Volatile
    @JvmField
    var cachedToken: String? = null
    @Volatile
    @JvmField
    var cachedHost: String? = null

    fun getBduss(context: Context): String {
        var bduss = ""
        val uri = j2.i("")
        try {
            CookieSyncManager.createInstance(context)
            val sCookie = CookieManager.getInstance().getCookie(uri)
            if (!TextUtils.isEmpty(sCookie)) {
                sCookie.split(";")
                    .filter {
                        !TextUtils.isEmpty(it.trim())
                    }.forEach {
                        // trailing empty parts are dropped, as String.split(regex) does
                        val kv = it.trim().split("=").dropLastWhile { part -> part.isEmpty() }
                        if (kv.size == 2 && ("BDUSS" == kv[0])) {
                            bduss = kv[1]
                            return bduss
                        }
                    }
            }
        } catch (e: Throwable) {
            CommonHelpers.logError(e)
            return ""
        }
        return bduss
    }

    /**
     * 设置Cookies
     *
     * @param context
     * @param cookies
     */
    fun setCookies(context: Context?, cookies: HashMap<String, String>) {
        if (context == null) {
            throw IllegalArgumentException("context is null")
        }

        if (cookies.size == 0) {
            return
        }

        CookieSyncManager.createInstance(context)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)

        for (url in cookies.keys) {
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(cookies[url])) {
                continue
            }
            cookieManager.setCookie(url, cookies[url])
        }
        cookieManager.flush()
    }

    /**
     * Shows the icon of the given weather text; for a text with "转" the part before it picks the icon.
     */
    fun setWeatherIcon(imageView: ImageView, weather: String?) {
        val iconRes = if (weather != null && weather.contains("\u8f6c")) {
            val firstWeather = weather.substring(0, weather.indexOf("\u8f6c"))
            WeatherIcons.iconMap[firstWeather] ?: R.drawable.w_qing
        } else {
            weather?.let { WeatherIcons.iconMap[it] } ?: R.drawable.w_qing
        }
        imageView.setImageResource(iconRes)
    }

    /**
     * Joins the given byte arrays into one.
     */
    @Throws(GeneralSecurityException::class)
    fun concat(vararg chunks: ByteArray): ByteArray {
        var length = 0
        for (chunk in chunks) {
            if (length > Int.MAX_VALUE - chunk.size) {
                throw GeneralSecurityException("exceeded size limit")
            }
            length += chunk.size
        }
        val result = ByteArray(length)
        var offset = 0
        for (chunk in chunks) {
            System.arraycopy(chunk, 0, result, offset, chunk.size)
            offset += chunk.size
        }
        return result
    }

    fun getHosts(): java.util.ArrayList<String> {
        val hosts = java.util.ArrayList<String>(3)
        hosts.add(j2.i("").replace("https://" ,""))
        hosts.add(j2.i("").replace("https://" ,""))
        hosts.add(j2.i("").replace("https://" ,""))
        return hosts
    }

    /**
     * Escapes the bytes as the body of a C-style string literal.
     */
    fun escapeBytes(bytes: ByteString): String {
        val builder = StringBuilder(bytes.size())
        for (i in 0 until bytes.size()) {
            val b = bytes.byteAt(i)
            when (b.toInt()) {
                7 -> builder.append("\\a")
                8 -> builder.append("\\b")
                12 -> builder.append("\\f")
                10 -> builder.append("\\n")
                13 -> builder.append("\\r")
                9 -> builder.append("\\t")
                11 -> builder.append("\\v")
                92 -> builder.append("\\\\")
                39 -> builder.append("\\'")
                34 -> builder.append("\\\"")
                else ->
                    if (b >= 0x20 && b < 127) {
                        builder.append(b.toChar())
                    } else {
                        builder.append('\\')
                        builder.append((48 + (0xFF and b.toInt() ushr 6 and 3)).toChar())
                        builder.append((48 + (0xFF and b.toInt() ushr 3 and 7)).toChar())
                        builder.append((48 + (0xFF and b.toInt() and 7)).toChar())
                    }
            }
        }
        return builder.toString()
    }

    fun getCachedToken(): String? {
        if (TextUtils.isEmpty(cachedToken)) {
            synchronized(AppUtils::class.java) {
                if (TextUtils.isEmpty(cachedToken)) {
                    cachedToken = ""
                }
            }
        }
        if (cachedToken == null) {
            cachedToken = ""
        }
        return cachedToken
    }

    fun getCachedHost(adConfig: AdConfig?): String? {
        if (TextUtils.isEmpty(cachedHost)) {
            synchronized(AppUtils::class.java) {
                if (TextUtils.isEmpty(cachedHost)) {
                    cachedHost = ""
                    if (cachedHost == null || cachedHost!!.isEmpty()) {
                        ToastHelper.show(adConfig, Action(10))
                    }
                }
            }
        }

        if (cachedHost == null) {
            cachedHost = ""
        }
        return cachedHost
    }

    /**
     * Substitutes each `%s` in `template` with an argument. These are matched by
     * position - the first `%s` gets `args[0]`, etc. If there are more arguments than
     * placeholders, the unmatched arguments will be appended to the end of the formatted message in
     * square braces.
     *
     * @param template a non-null string containing 0 or more `%s` placeholders.
     * @param args     the arguments to be substituted into the message template. Arguments are
     * converted to strings in place; one whose toString() throws is shown by its class name and
     * identity hash. Arguments can be null.
     */
    @Suppress("UNCHECKED_CAST")
    public fun format(template: String, vararg args: Any?): String {
        for (index in args.indices) {
            (args as Array<Any?>)[index] = lenientToString(args[index])
        }

        // start substituting the arguments into the '%s' placeholders
        val builder = StringBuilder(template.length + 16 * args.size)
        var templateStart = 0
        var i = 0
        while (i < args.size) {
            val placeholderStart = template.indexOf("%s", templateStart)
            if (placeholderStart == -1) {
                break
            }
            builder.append(template, templateStart, placeholderStart)
            builder.append(args[i])
            templateStart = placeholderStart + 2
            i++
        }
        builder.append(template, templateStart, template.length)

        // if we run out of placeholders, append the extra args in square braces
        if (i < args.size) {
            builder.append(" [")
            builder.append(args[i++])
            while (i < args.size) {
                builder.append(", ")
                builder.append(args[i++])
            }
            builder.append(']')
        }

        return builder.toString()
    }

    private fun lenientToString(o: Any?): String {
        if (o == null) {
            return "null"
        }
        return try {
            o.toString()
        } catch (e: Exception) {
            // Default toString() behavior - see Object.toString()
            val objectToString = o.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(o))
            Logger.getLogger("com.google.common.base.Strings")
                    .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
            "<$objectToString threw ${e.javaClass.name}>"
        }
    }

    /** Gets the Mac algorithm name associated with hashType.  */
    @Throws(NoSuchAlgorithmException::class)
    fun getHmacAlgorithm(hashType: HashType): String {
        when (hashType) {
            HashType.SHA1 -> return "HmacSha1"
            HashType.SHA224 -> return "HmacSha224"
            HashType.SHA256 -> return "HmacSha256"
            HashType.SHA384 -> return "HmacSha384"
            HashType.SHA512 -> return "HmacSha512"
            else -> throw NoSuchAlgorithmException("hash unsupported for HMAC: $hashType")
        }
    }

    /**
     * Computes the xor of two ByteBuffers.
     *
     *
     * @param output output buffer, the xor of the two buffers will be written at its current position.
     * @param x the first buffer to xor.
     * @param y the second buffer to xor.
     * @param xorLength the amount of bytes to xor.
     */
    @Throws(IllegalArgumentException::class)
    fun xorBuffers(output: ByteBuffer, x: ByteBuffer, y: ByteBuffer, xorLength: Int) {
        if (xorLength < 0 ||
                x.remaining() < xorLength ||
                y.remaining() < xorLength ||
                output.remaining() < xorLength) {
            throw IllegalArgumentException(
                    "That combination of buffers, offsets and length to xor "
                            + "result in out-of-bond accesses.")
        }

        for (i in 0 until xorLength) {
            output.put((x.get().toInt() xor y.get().toInt()).toByte())
        }
    }

    /*
     * Xors with a range of bytes enclosed in byte arrays.
     *
     *
     * @param x input byte array x
     *
     * @param xOffset offset where to start xoring from x
     *
     * @param y input byte array y
     *
     * @param yOffset offset where to start xoring from y
     *
     * @param len the amount of bytes to xor
     *
     * @return the output byte array
     */
    @Throws(IllegalArgumentException::class)
    fun xorBytesRange(
            x: ByteArray,
            xOffset: Int,
            y: ByteArray,
            yOffset: Int,
            len: Int): ByteArray {
        if (len < 0 || x.size - len < xOffset || y.size - len < yOffset) {
            throw IllegalArgumentException(
                    "That combination of buffers, offsets and length to xor result in "
                            + "out-of-bond accesses.")
        }
        val output = ByteArray(len)
        for (i in 0 until len) {
            output[i] = (x[xOffset + i].toInt() xor y[yOffset + i].toInt()).toByte()
        }
        return output
    }

    /**
     * Xors two byte arrays.
     *
     *
     * @param x input byte array x
     *
     * @param y input byte array y
     *
     * @return the output byte array
     */
    @Throws(IllegalArgumentException::class)
    public fun xorBytes(x: ByteArray, y: ByteArray): ByteArray {
        if (x.size != y.size) {
            throw IllegalArgumentException("The lengths of x and y should match.")
        }
        return AppUtils.xorBytesRange(x, 0, y, 0, x.size)
    }
}
