package com.hftn.commonbase.bean

/** The signed-in user: avatar, nickname and membership (expiry in epoch milliseconds, -1 for permanent). */
data class MemberUserInfo(
    val avatar: String? = null,
    val nickname: String? = null,
    val isVip: Boolean = false,
    val memberExpireTimeInLong: Long = 0L,
)
