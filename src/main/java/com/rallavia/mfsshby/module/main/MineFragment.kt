/*
 * Sets this fragment as its binding's page once super.onViewCreated has run, so the layout's page
 * expressions see this instance.
 */
package com.rallavia.mfsshby.module.main

import android.os.Bundle
import android.view.View
import com.hftn.base.base.BaseVmFragment
import com.rallavia.mfsshby.databinding.FragmentMineBinding

/**
 * 我的页：意见反馈、联系我们、隐私政策、用户协议和检查版本，各项的点击由绑定交给页面的监听。
 */
class MineFragment : BaseVmFragment<FragmentMineBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.page = this
    }
}
