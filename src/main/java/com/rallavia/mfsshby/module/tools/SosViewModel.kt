/*
 * Holds the SOS screen state. Emergency contacts from the database are merged with a set of hidden
 * built-in ids into one StateFlow, and the current location is kept in LiveData. hideDefault adds
 * to the hidden set, which makes combine run again and emit a new list. It also saves the set in
 * SharedPreferences, which the hiddenIds initializer reads back when the view model is created.
 */
package com.rallavia.mfsshby.module.tools

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rallavia.mfsshby.data.bean.Location
import com.rallavia.mfsshby.module.base.MyBaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dao.EmergencyContactDao
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import app.model.EmergencyContact

/**
 * SOS 位置求救业务逻辑。
 */
@HiltViewModel
class SosViewModel @Inject constructor(
    val app: Application,
    val emergencyContactDao: EmergencyContactDao
) : MyBaseViewModel(app) {
    /**
     * 已隐藏的默认联系人 ID，从本地存储中恢复被隐藏状态。
     */
    val hiddenIds = MutableStateFlow(
        app.getSharedPreferences("emergency_contacts", Context.MODE_PRIVATE)
            .getStringSet("hidden_default_ids", emptySet())
            ?.mapNotNull { it.toLongOrNull() }
            ?.toSet()
            ?: emptySet()
    )

    /**
     * 动态更新紧急联系人列表，过滤已隐藏的默认联系人。
     * 使用 Room Flow 监听数据库变化，自动更新界面。
     * 应用重启后，已隐藏的默认联系人不会重新出现。
     */
    val contacts: StateFlow<List<EmergencyContact>> =
        emergencyContactDao.getAllFlow()
            .combine(hiddenIds) { dbContacts, hiddenIds ->
                // 未隐藏的默认联系人在前，数据库中的联系人在后
                ContactMergeFilter().merge(dbContacts, hiddenIds)
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = EmergencyContact.builtInContacts
            )

    /**
     * 保存当前定位信息。
     */
    val location = MutableLiveData<Location>()

    /**
     * 隐藏默认联系人，并写入本地存储，应用重启后仍然隐藏。
     */
    fun hideDefault(id: Long) {
        // Adding an id that is already present leaves the set equal, so StateFlow emits nothing
        // new.
        hiddenIds.value = hiddenIds.value + id
        // Ids are stored as strings because SharedPreferences only holds string sets; on load,
        // toLongOrNull drops entries that are not numbers, and apply writes asynchronously.
        app.getSharedPreferences("emergency_contacts", Context.MODE_PRIVATE).edit()
            .putStringSet("hidden_default_ids", hiddenIds.value.map { it.toString() }.toSet()).apply()
    }
}
