/*
 * Reports the outcome of saving an emergency contact. Type 0 expects a Long, shows a toast and
 * goes back. Any other type expects a Throwable and only shows a toast.
 */
package com.rallavia.mfsshby.module.tools

import util.ToastHelper

class EmergencyContactSaveCallback(
    private val fragment: AddEmergencyContactFragment,
    private val type: Int,
) : (Any?) -> Unit {
    override fun invoke(id: Any?) {
        when (type) {
            0 -> {
                id as Long
                ToastHelper.show(fragment, "联系人已保存")
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                id as Throwable
                ToastHelper.show(fragment, "联系人保存失败")
            }
        }
    }
}
