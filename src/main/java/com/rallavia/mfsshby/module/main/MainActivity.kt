/*
 * Hosts the main screen. It builds one radio button per TabItem, each tagged with its tab, and
 * adds them to an equal-width tab bar. Checking a button shows that tab's fragment in
 * attach_layout. The fragment is looked up by its title, or created and added under that title on
 * first use. All other fragments are hidden and capped at STARTED, so only the visible one is
 * resumed. Each tab change also requests an interstitial ad.
 */
package com.rallavia.mfsshby.module.main

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.rallavia.mfsshby.R
import com.rallavia.mfsshby.databinding.ActivityMainBinding
import dagger.hilt.android.AndroidEntryPoint
import app.provider.ObjectFactory
import tab.TabItem
import ui.ActivityInitializer
import ui.NavigationUtil
import util.AppHelpers
import viewcreation.ViewCreator

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>(), RadioGroup.OnCheckedChangeListener {
    /**
     * Titles double as fragment tags, so each title must be unique.
     */
    val tabs =
        listOf(
            TabItem("首页", R.drawable.tab_home_0, ObjectFactory(5), R.drawable.tab_home_1),
            TabItem("天气", R.drawable.tab_weather_0, ObjectFactory(6), R.drawable.tab_weather_1),
            TabItem("工具", R.drawable.tab_tools_0, ObjectFactory(7), R.drawable.tab_tools_1),
            TabItem("我的", R.drawable.tab_mine_0, ObjectFactory(8), R.drawable.tab_mine_1),
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityInitializer.initialize(this)
        binding.setPage(this)
        tabs.forEach { tab ->
            val view = (NavigationUtil.inflaterHolderOf(this) as ViewCreator).createView(this, RadioButton::class.java)
            // RadioGroup assigns a generated id when the button is added, and onCheckedChanged looks
            // the button up by that id.
            view.id = View.NO_ID
            (view as RadioButton).apply {
                text = tab.title
                setCompoundDrawablesWithIntrinsicBounds(null, tab.drawable, null, null)
                setTextColor(tab.textColor)
                this.tag = tab
                setButtonDrawable(null)
                setBackgroundResource(0)
                gravity = Gravity.CENTER
            }.let {
                // Zero width with weight 1 gives each tab an equal share of the bar.
                binding.radioGroup.addView(it, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
            }
        }
        // The listener is set before the default button is checked, so that check runs
        // onCheckedChanged and shows the first fragment.
        binding.radioGroup.setOnCheckedChangeListener(this)
        (binding.radioGroup[DEFAULT_TAB_INDEX] as RadioButton).isChecked = true
    }

    override fun onCheckedChanged(
        group: RadioGroup,
        checkedId: Int,
    ) {
        // Buttons without a TabItem tag are ignored.
        val tab = group.findViewById<RadioButton>(checkedId).tag as? TabItem ?: return
        val tabName = tab.title
        // A fragment already held by the manager under this tag is reused instead of creating a
        // duplicate.
        val fragment =
            supportFragmentManager.findFragmentByTag(tabName)
                ?: tab.createFragment()
        val transaction = supportFragmentManager.beginTransaction()
        // Every fragment is hidden, including the target, which is shown again below. Only the
        // others are held at STARTED.
        supportFragmentManager.fragments.forEach { existingFragment ->
            transaction.hide(existingFragment)
            if (existingFragment != fragment) {
                transaction.setMaxLifecycle(existingFragment, Lifecycle.State.STARTED)
            }
        }
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            transaction.add(R.id.attach_layout, fragment, tabName)
        }
        transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
        // The commit goes through even after the state has been saved. In that case the change can
        // be lost when the activity is restored.
        transaction.commitAllowingStateLoss()
        // Runs on every tab change, including the initial default selection in onCreate.
        AppHelpers.application().adConfig.showInterstitial(this, "inters_ad_tab")
    }

    companion object {
        /**
         * Index into the radio group's children, so it must be below the number of tabs.
         */
        const val DEFAULT_TAB_INDEX = 0
    }
}
