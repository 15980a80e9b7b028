package com.hftn.base.util

import androidx.lifecycle.MutableLiveData
import com.hftn.commonbase.bean.MemberUserInfo

/** The signed-in user, shared by every page; it holds null while no one is signed in. */
object LiveDataHolder {
    private val user = MutableLiveData<MemberUserInfo?>(null)

    @JvmStatic
    fun liveData(): MutableLiveData<MemberUserInfo?> = user
}
