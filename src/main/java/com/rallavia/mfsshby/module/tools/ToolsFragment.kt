/*
 * Shows the tools hub and handles taps on its tool icons. Each known icon id opens
 * FragmentAttachActivity, with the target fragment's class name stored under the key
 * "fragmentClass" in the intent extras. The decibel entry first requests the microphone permission
 * and opens its page only from the grant callback; a denial shows a toast instead. Icon ids not
 * matched in onClick do nothing.
 */
package com.rallavia.mfsshby.module.tools

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.rallavia.mfsshby.R
import com.rallavia.mfsshby.databinding.FragmentToolsBinding
import com.rallavia.mfsshby.module.step.StepFragment
import com.hftn.base.base.FragmentAttachActivity
import com.hftn.base.util.ContextUtil
import dagger.hilt.android.AndroidEntryPoint
import util.SharedHelpers

/**
 * 工具中心页：提供常用工具入口。
 */
@AndroidEntryPoint
class ToolsFragment : Hilt_ToolsFragment<FragmentToolsBinding>(), View.OnClickListener {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Exposes this fragment, which implements View.OnClickListener, to the layout's binding
        // expressions.
        binding.page = this
    }


    override fun onClick(v: View) {
        // Every branch builds the same kind of intent; only the fragment class name differs.
        when (v.id) {
            R.id.iv_flash -> {
                // 跳转至手电筒页
                val intent = Intent(ContextUtil.contextOf(this), FragmentAttachActivity::class.java)
                val bundle = Bundle()
                // The class name is passed as a String, which satisfies putSerializable; every
                // branch uses the same key.
                bundle.putSerializable("fragmentClass", FlashLightFragment::class.java.name)
                intent.putExtras(bundle)
                // The null options bundle means no activity launch options are given.
                startActivity(intent, null)
            }
            R.id.iv_level -> {
                // 跳转至水平仪页
                val intent = Intent(ContextUtil.contextOf(this), FragmentAttachActivity::class.java)
                val bundle = Bundle()
                // Opens the level tool page.
                bundle.putSerializable("fragmentClass", LevelFragment::class.java.name)
                intent.putExtras(bundle)
                startActivity(intent, null)
            }
            R.id.iv_magnetic -> {
                // 跳转至磁场检测页
                val intent = Intent(ContextUtil.contextOf(this), FragmentAttachActivity::class.java)
                val bundle = Bundle()
                // Opens the magnetic field page.
                bundle.putSerializable("fragmentClass", MagneticFragment::class.java.name)
                intent.putExtras(bundle)
                startActivity(intent, null)
            }
            R.id.iv_earthquake -> {
                // 跳转至地震页
                val intent = Intent(ContextUtil.contextOf(this), FragmentAttachActivity::class.java)
                val bundle = Bundle()
                // Opens the earthquake page.
                bundle.putSerializable("fragmentClass", EarthQuakeFragment::class.java.name)
                intent.putExtras(bundle)
                startActivity(intent, null)
            }
            R.id.iv_cpr -> {
                // 跳转至心肺复苏节拍器页
                val intent = Intent(ContextUtil.contextOf(this), FragmentAttachActivity::class.java)
                val bundle = Bundle()
                // Opens the CPR metronome page.
                bundle.putSerializable("fragmentClass", CprMetronomeFragment::class.java.name)
                intent.putExtras(bundle)
                startActivity(intent, null)
            }
            R.id.iv_sos -> {
                // 跳转至位置求救页
                val intent = Intent(ContextUtil.contextOf(this), FragmentAttachActivity::class.java)
                val bundle = Bundle()
                // Opens SosFragment, whose location and contacts screen is defined in this
                // package.
                bundle.putSerializable("fragmentClass", SosFragment::class.java.name)
                intent.putExtras(bundle)
                startActivity(intent, null)
            }
            R.id.iv_whistle -> {
                // 跳转至哨子页
                val intent = Intent(ContextUtil.contextOf(this), FragmentAttachActivity::class.java)
                val bundle = Bundle()
                // Opens the whistle page.
                bundle.putSerializable("fragmentClass", WhistleFragment::class.java.name)
                intent.putExtras(bundle)
                startActivity(intent, null)
            }
            R.id.iv_step -> {
                // 跳转至计步页
                val intent = Intent(ContextUtil.contextOf(this), FragmentAttachActivity::class.java)
                val bundle = Bundle()
                // StepFragment is imported from the step module, while the other targets come from
                // this package.
                bundle.putSerializable("fragmentClass", StepFragment::class.java.name)
                intent.putExtras(bundle)
                startActivity(intent, null)
            }
            R.id.iv_decibel -> {
                // 申请录音权限，授权后跳转至分贝页
                val context = ContextUtil.contextOf(this)
                // Two callbacks follow: the first runs on grant and opens the page, the second
                // runs on denial and only shows a short toast.
                SharedHelpers.requestPermissions(
                    context,
                    "权限说明：\n为了检测周围环境分贝值，需要使用录音权限",
                    listOf("android.permission.RECORD_AUDIO"),
                    { _, _ ->
                        // 跳转至分贝页
                        val intent = Intent(ContextUtil.contextOf(this), FragmentAttachActivity::class.java)
                        val bundle = Bundle()
                        // The decibel page is launched only from inside the grant callback, never
                        // directly by the tap.
                        bundle.putSerializable("fragmentClass", DecibelFragment::class.java.name)
                        intent.putExtras(bundle)
                        // Starts from the fragment, the same way the other branches do.
                        startActivity(intent, null)
                    },
                    { _, _ ->
                        Toast.makeText(context, "未获得录音权限", Toast.LENGTH_SHORT).show()
                    }
                )
            }
        }
    }
}
