/*
 * Runs after a permission request, with action choosing which screen reacts and outer cast to that
 * screen's type, so action and outer must match or the cast throws. Actions 0, 3 and 4 update
 * location views and request a fix, 1 registers the step sensor, and 2 opens the decibel meter
 * through a host activity. Any other value shows a denial toast when the audio permission is in
 * the list.
 */
package com.rallavia.mfsshby.module.compass

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.rallavia.mfsshby.module.step.StepFragment
import com.rallavia.mfsshby.module.tools.EarthQuakeFragment
import com.rallavia.mfsshby.module.tools.SosFragment
import com.rallavia.mfsshby.module.tools.ToolsFragment
import com.hftn.base.base.FragmentAttachActivity
import com.hftn.base.util.ContextUtil
import util.SharedHelpers
import util.ToastHelper

class PermissionCallback(
    private val action:Int,
    private val outer: Any
) :
    (List<String>, Boolean) -> Unit {
    override fun invoke(permissions: List<String>, allGranted: Boolean) {
        when(action){
            0 -> {
                // Clears any skip so the gate reflects the real permission state before location
                // starts.
                val fragment = outer as CompassFragment
                fragment.skipped = false
                fragment.updatePermissionState()
                SharedHelpers.requestLocation(fragment.getViewModel().location)
                fragment.startLocationUpdates()
            }
            1 -> {
                val fragment = outer as StepFragment
                fragment.registerStepSensor()
            }
            2 -> {
                val fragment = outer as ToolsFragment
                val context = ContextUtil.requireContext(fragment)
                val intent = Intent(context, FragmentAttachActivity::class.java)
                val bundle = Bundle()
                // The host activity receives the target class by name under the fragmentClass key.
                bundle.putSerializable("fragmentClass", "com.rallavia.mfsshby.module.tools.DecibelMeterActivity")
                intent.putExtras(bundle)
                fragment.startActivity(intent, null)
            }
            3->{
                val fragment = outer as EarthQuakeFragment
                fragment.binding.locationPermissionHint.visibility = View.GONE
                SharedHelpers.requestLocation(fragment.viewModel.resultLiveData)
            }
            4->{
                val fragment = outer as SosFragment
                fragment.binding.locationPermissionHint.visibility = View.GONE
                fragment.binding.tvCoordinates.text = "正在获取位置信息"
                fragment.binding.tvAddress.text = "正在获取位置信息"
                SharedHelpers.requestLocation(fragment.viewModel.location)
            }
            else -> {
                // The toast appears only when the list holds RECORD_AUDIO, and outer must then be
                // a Context.
                if (permissions.contains(Manifest.permission.RECORD_AUDIO)) {
                    ToastHelper.showToast(
                        outer as Context,
                        "您拒绝了授予权限，相关功能不可用"
                    )
                }
            }
        }
    }
}
