package com.hfarl.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.hftn.base.R

/**
 * The user header of a "mine" page: avatar, nickname, membership status and the open-VIP button.
 * The signed-in user is shown by its observer (WeatherActionFunction kind 7).
 */
class MineUserLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val avatarView = ImageView(context)
    val nicknameView = TextView(context)
    val memberStatusView = TextView(context)
    val openVipView = TextView(context).apply { setText(R.string.mine_open_vip) }

    /** 0: the open-VIP button follows the membership; other types leave it as it is. */
    var layoutType = 0
    var expireDatePattern = "yyyy-MM-dd"
    var notVipText: CharSequence = context.getString(R.string.mine_not_vip)

    init {
        orientation = VERTICAL
        addView(avatarView)
        addView(nicknameView)
        addView(memberStatusView)
        addView(openVipView)
        showLoggedOut()
    }

    /** No one is signed in: the default avatar, "not signed in" and no membership. */
    fun showLoggedOut() {
        avatarView.setImageResource(R.drawable.ic_launcher)
        nicknameView.setText(R.string.mine_not_logged_in)
        memberStatusView.text = notVipText
        if (layoutType == 0) {
            openVipView.visibility = View.VISIBLE
        }
    }
}
