/*
 * Routes clicks on the step screen by an integer action code fixed at construction. Code 0 opens
 * StepSettingsFragment inside FragmentAttachActivity by class name, and code 1 gets step sensing
 * started, asking for the activity-recognition permission first when needed. Codes 2 and 3 switch
 * the chart to DAY or MONTH, and any other value, 4 included, selects YEAR. The codes must match
 * those passed in StepFragment.onViewCreated.
 */
package com.rallavia.mfsshby.module.step

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.rallavia.mfsshby.view.StepBarChartView
import com.hftn.base.base.FragmentAttachActivity
import com.hftn.base.util.ContextUtil
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import util.SharedHelpers

class StepClickListener(
    private val stepFragment: StepFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val context = ContextUtil.getContext(stepFragment)
                stepFragment.startActivity(Intent(context, FragmentAttachActivity::class.java).apply {
                    putExtras(Bundle().apply {
                        // The target fragment is passed as its fully qualified class name in a
                        // String extra, so renaming or moving StepSettingsFragment requires
                        // updating this text.
                        putSerializable(
                            "fragmentClass",
                            "com.rallavia.mfsshby.module.step.StepSettingsFragment"
                        )
                    })
                }, null)
            }
            1 -> {
                // Activity recognition became a runtime permission in Android 10 (Q), so older
                // versions are treated as granted.
                val granted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    XXPermissions.isGranted(stepFragment.requireContext(), Permission.ACTIVITY_RECOGNITION)
                } else {
                    true
                }
                if (granted) {
                    stepFragment.registerStepSensor()
                } else {
                    SharedHelpers.requestPermissions(
                        stepFragment.requireContext(),
                        "为了记录每日步数，需要运动与健身权限",
                        listOf(
                            Permission.ACTIVITY_RECOGNITION,
                        ),
                        { _, _ ->
                            stepFragment.registerStepSensor()
                        }
                    )
                }
            }
            2 -> stepFragment.setChartMode(StepBarChartView.Mode.DAY)
            3 -> stepFragment.setChartMode(StepBarChartView.Mode.MONTH)
            else -> stepFragment.setChartMode(StepBarChartView.Mode.YEAR)
        }
    }
}
