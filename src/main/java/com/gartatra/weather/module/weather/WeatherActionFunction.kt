/*
 * Sends one incoming value to one of several UI or data actions, chosen by the action number fixed
 * at construction and applied to the stored target. Action 0 gives a list to a city adapter, and
 * actions 1 and 3 push into observable state. Action 2 refreshes an earthquake fragment, 4 handles
 * a back press, 5 answers a Uri callback and 6 forwards a click. Action 7 fills a member profile
 * layout, and any other number dismisses a bottom sheet.
 */
package com.gartatra.weather.module.weather

import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.rallavia.mfsshby.data.bean.Location
import com.rallavia.mfsshby.data.net.EarthquakeResponse
import com.rallavia.mfsshby.module.tools.EarthQuakeFragment
import com.rallavia.mfsshby.module.tools.EarthQuakeViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.hfarl.widget.view.MineUserLayout
import com.hftn.base.R
import com.hftn.base.base.BaseMainActivity
import com.hftn.commonbase.bean.MemberUserInfo
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import java.text.SimpleDateFormat
import java.util.Locale
import util.ToastHelper

class WeatherActionFunction(
    val action: Int,
    val target: Any?
) : (Any?) -> Unit {
    /**
     * Value and target are cast without checks, so an action paired with the wrong target throws
     * ClassCastException only when a value arrives.
     */
    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                val cities = value as List<Nothing>
                (target as CityManageAdapter).submitList(cities)
            }

            1 -> {
                // Setting the LiveData value directly requires this branch to run on the main
                // thread.
                val location = value as Location
                (target as MutableLiveData<Location>).value = location
            }

            2 -> {
                val location = value as Location?
                val fragment = target as EarthQuakeFragment
                // Set before updateList so the redraw sees the new location.
                fragment.location = location
                // The hint is hidden even when the delivered location is null.
                fragment.binding.locationPermissionHint.visibility = View.GONE
                fragment.updateList()
            }

            3 -> {
                // Only the response's events list is published, replacing the flow's previous
                // value.
                val response = value as EarthquakeResponse
                (target as EarthQuakeViewModel).earthquakesFlow.value = response.events
            }

            4 -> {
                val currentTimeMillis = System.currentTimeMillis()
                val activity = target as BaseMainActivity<*>
                // A second back press within two seconds closes the app
                if (currentTimeMillis - activity.lastBackPressTime > 2000L) {
                    ToastHelper.show(activity, "\u518d\u6b21\u70b9\u51fb\u8fd4\u56de\u952e\u9000\u51fa\u5e94\u7528")
                    // Example: a press at 10000 ms after one at 7000 ms gives 3000 > 2000, so the
                    // toast shows again and 10000 becomes the reference. A press at 11500 ms then
                    // finishes the activity.
                    activity.lastBackPressTime = currentTimeMillis
                } else {
                    activity.finish()
                }
            }

            5 -> {
                val uri = value as Uri?
                val callback = target as ValueCallback<Array<Uri>>?
                if (uri == null) {
                    // A null Uri is reported as null rather than as an empty array. If the
                    // callback itself is null, nothing is sent.
                    callback?.onReceiveValue(null)
                } else {
                    callback?.onReceiveValue(arrayOf(uri))
                }
            }

            6 -> {
                // The clicked view is forwarded unchanged to the wrapped listener.
                val view = value as View
                (target as View.OnClickListener).onClick(view)
            }

            7 -> {
                val info = value as MemberUserInfo?
                val layout = target as MineUserLayout
                if (info == null) {
                    // Null user info switches the layout to its logged-out state and leaves every
                    // other field untouched.
                    layout.showLoggedOut()
                } else {
                    val avatarView = layout.avatarView
                    val avatar = info.avatar
                    val placeholder = ContextCompat.getDrawable(layout.context, R.drawable.ic_launcher)
                    // Glide is bound to the avatar view, so the load follows that view's
                    // lifecycle.
                    val requestManager = Glide.with(avatarView)
                    // Image URLs are loaded at their original size
                    val request = when (val model: Any? = avatar) {
                        is String -> requestManager.load(model)
                            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        is ByteArray -> requestManager.load(model)
                        else -> requestManager.load(model)
                    }
                    // The launcher icon is shown as the placeholder while the avatar loads.
                    request.placeholder(placeholder).into(avatarView)

                    layout.nicknameView.text = info.nickname
                    val vip = info.isVip
                    val openVipView = layout.openVipView
                    val memberStatusView = layout.memberStatusView
                    if (vip) {
                        // An expiry of -1 means a permanent membership. Any other value is
                        // formatted as epoch milliseconds with the layout's pattern in the China
                        // locale.
                        memberStatusView.text = if (info.memberExpireTimeInLong == -1L)
                            "\u4f1a\u5458\u5230\u671f\u65e5\uff1a\u6c38\u4e45"
                        else
                            SimpleDateFormat(layout.expireDatePattern, Locale.CHINA)
                                .format(info.memberExpireTimeInLong)
                        // The open-VIP view is toggled only for layout type 0. Other layout types
                        // keep its visibility as it was.
                        if (layout.layoutType == 0) {
                            openVipView.visibility = View.GONE
                        }
                    } else {
                        memberStatusView.text = layout.notVipText
                        if (layout.layoutType == 0) {
                            openVipView.visibility = View.VISIBLE
                        }
                    }
                }
            }

            else -> {
                (target as QMUIBottomSheet).dismiss()
            }
        }
    }
}
