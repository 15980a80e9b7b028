/*
 * Builds an emergency help message from the SOS fragment's current location and copies it to the
 * clipboard as plain text. The message has a title line, a coordinates line from
 * SosFragment.formatCoordinates and an address line.
 */
package com.rallavia.mfsshby.databinding

import android.content.ClipData
import android.content.ClipboardManager
import callback.ActionCallback
import com.rallavia.mfsshby.data.bean.Location
import com.rallavia.mfsshby.module.tools.SosFragment
import util.ToastHelper

class SosCopyAction : ActionCallback {
    lateinit var fragment: SosFragment

    override fun onAction() {
        val position: Location? = fragment.viewModel.location.value
        // With no location yet, the user is told to enable positioning, a permission request is
        // made and nothing is copied.
        if (position == null) {
            ToastHelper.showToast(fragment, "请先开启定位并等待位置信息获取完成")
            fragment.requestLocationPermission()
            return
        }
        val stringBuilder = StringBuilder()
        stringBuilder.append("紧急求助")
        stringBuilder.append('\n')
        stringBuilder.append("坐标：".plus(SosFragment.formatCoordinates(position)))
        stringBuilder.append('\n')

        val addr: String = position.addrStr ?: ""
        // A null or blank address is replaced with a fixed failure text, so the address line is
        // always present.
        val addrStr: String = if (addr.isBlank()) "地址解析失败" else addr
        stringBuilder.append("地址：".plus(addrStr))

        // The clip label is separate from the copied content.
        val clipData: ClipData = ClipData.newPlainText("求助信息", stringBuilder.toString())
        (fragment.requireContext().getSystemService("clipboard") as ClipboardManager).setPrimaryClip(clipData)

        ToastHelper.showToast(fragment, "求助信息已复制")
    }

}
