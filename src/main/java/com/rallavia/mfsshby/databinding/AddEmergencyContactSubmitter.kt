/*
 * Checks the name and phone fields of an AddEmergencyContactFragment and, only when both pass,
 * asks its view model to insert the contact. The name must not be blank, and the phone must hold
 * at least three digits. Each failure shows a toast and stops. The insert runs inside
 * viewModel.request, and the returned job gets a separate EmergencyContactSaveCallback for success
 * and for error.
 */
package com.rallavia.mfsshby.databinding

import callback.ActionCallback
import com.rallavia.mfsshby.module.tools.AddEmergencyContactFragment
import com.rallavia.mfsshby.module.tools.AddEmergencyContactViewModel
import com.rallavia.mfsshby.module.tools.EmergencyContactSaveCallback
import com.rallavia.mfsshby.module.tools.InsertContactCoroutine
import util.ToastHelper

/**
 * 保存联系人回调
 */
class AddEmergencyContactSubmitter : ActionCallback {
    /**
     * Must be assigned before onAction runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragment: AddEmergencyContactFragment

    override fun onAction() {
        val name: String = fragment.requireBinding().etName.getText().toString().trim()

        val phoneNumber: String = fragment.requireBinding().etPhone.getText().toString().trim()

        if (name.isBlank()) {
            ToastHelper.showToast(fragment, "请输入姓名")
            return
        }

        // Only digits are counted, so "1-2-3" passes with three and "ab12" fails with two; other
        // characters stay in the saved number.
        if (phoneNumber.count { it.isDigit() } < 3) {
            ToastHelper.showToast(fragment, "请输入正确的手机号码")
            return
        }

        val viewModel = fragment.getViewModel() as AddEmergencyContactViewModel
        val relationship: String = fragment.selectedRelation
        val job = viewModel.request { InsertContactCoroutine(viewModel, name, relationship, phoneNumber).insert() }
        // Both handlers are the same callback type and differ only in the second argument.
        job.successBlock = EmergencyContactSaveCallback(fragment, 0)
        job.errorBlock = EmergencyContactSaveCallback(fragment, 1)
    }
}
