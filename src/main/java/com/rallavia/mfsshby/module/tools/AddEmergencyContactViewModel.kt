package com.rallavia.mfsshby.module.tools

import android.app.Application
import com.rallavia.mfsshby.module.base.MyBaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dao.EmergencyContactDao
import javax.inject.Inject

/**
 * 添加紧急联系人页面的 ViewModel，持有紧急联系人 DAO。
 */
@HiltViewModel
class AddEmergencyContactViewModel @Inject constructor(
    app: Application,
    val emergencyContactDao: EmergencyContactDao
) : MyBaseViewModel(app)
