/*
 * Shows a form for adding an emergency contact, with six relation options that act as a
 * single-choice group. Each option gets a click listener that carries its index.
 * refreshRelationSelection restyles every option by comparing its label with selectedRelation.
 * relationLabels and relationViews must keep the same order, because the index is what links a
 * view to its label.
 */
package com.rallavia.mfsshby.module.tools

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.rallavia.mfsshby.R
import com.rallavia.mfsshby.databinding.FragmentAddEmergencyContactBinding
import com.rallavia.mfsshby.module.base.MyBaseViewModel
import com.hftn.base.base.BaseVmFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * 添加紧急联系人页面，提供联系人关系的单选。
 */
@AndroidEntryPoint
class AddEmergencyContactFragment : Hilt_AddEmergencyContactFragment<FragmentAddEmergencyContactBinding, AddEmergencyContactViewModel>() {

    /**
     * 返回当前页面的 ViewModel。
     */
    override fun getViewModel(): MyBaseViewModel = viewModel

    /**
     * The viewModels delegate creates the ViewModel on first access and keeps it for this
     * fragment's lifetime.
     */
    private val viewModel by viewModels<AddEmergencyContactViewModel>()

    /**
     * 可选的联系人关系，顺序与 relationViews() 一致。
     */
    val relationLabels = listOf("父亲", "母亲", "配偶", "子女", "朋友", "同事")

    /**
     * 当前选中的关系，默认为第一项。
     */
    var selectedRelation = relationLabels.first()

    /**
     * 各关系选项的视图。
     */
    fun relationViews() = listOf(
        binding.relationFather,
        binding.relationMother,
        binding.relationSpouse,
        binding.relationChild,
        binding.relationFriend,
        binding.relationColleague
    )

    /**
     * 按当前选中的关系刷新各选项的背景与文字颜色。
     */
    fun refreshRelationSelection() {
        // The labels are distinct, so while selectedRelation holds one of them, exactly one option
        // is highlighted.
        relationViews().forEachIndexed { index, view ->
            val selected = relationLabels[index] == selectedRelation
            view.setBackgroundResource(
                if (selected) R.drawable.segment_selected else R.drawable.segment_background
            )
            view.setTextColor(
                requireContext().getColor(
                    if (selected) R.color.black else R.color.sos_text_secondary
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the layout binding this fragment as its page.
        binding.setPage(this)
        relationViews().forEachIndexed { index, relationView ->
            relationView.setOnClickListener(EmergencyContactClickListener(this, index))
        }
        // Shows the default selection, which is the first label, when the view first appears.
        refreshRelationSelection()
    }

}
