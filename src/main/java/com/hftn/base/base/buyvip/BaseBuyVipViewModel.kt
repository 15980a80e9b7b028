package com.hftn.base.base.buyvip

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.provider.ObjectFactory
import com.hftn.base.data.net.BaseApiService
import com.hftn.base.util.LiveDataHolder
import kotlinx.coroutines.launch

/** Membership state for the buy-VIP page: loads the signed-in user and tells whether they are signed in and a VIP. */
@Suppress("UNCHECKED_CAST")
class BaseBuyVipViewModel(savedStateHandle: SavedStateHandle, api: BaseApiService) : ViewModel() {
    val isLogin: LiveData<Boolean> by lazy(ObjectFactory(3) as () -> LiveData<Boolean>)
    val isVip: LiveData<Boolean> by lazy(ObjectFactory(4) as () -> LiveData<Boolean>)

    init {
        viewModelScope.launch { LiveDataHolder.liveData().value = api.userInfo() }
    }
}
