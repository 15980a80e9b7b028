package com.hftn.base.data.net

import com.hftn.commonbase.bean.MemberUserInfo

/** The maker's sign-in and billing server. */
interface BaseApiService {
    /** The signed-in user with their membership, or null when no one is signed in. */
    suspend fun userInfo(): MemberUserInfo?
}
