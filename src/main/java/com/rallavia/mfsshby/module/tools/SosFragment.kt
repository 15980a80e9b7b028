/*
 * Shows the device's current location and a list of emergency contacts, and lets the user dial,
 * text or remove each contact. onViewCreated builds the contact adapter, starts collecting the
 * view model's contacts flow, and observes its location LiveData. onResume and the permission
 * request both lead into updateLocationUi, which either shows the permission hint or starts a
 * location request when no location is held yet. Any location set later reaches renderLocation
 * through the observer. The showDefaultContacts field is shared between the contacts collector and
 * the adapter's status map under key 1, so built-in contacts stay listed only while fewer than two
 * saved contacts exist.
 */
package com.rallavia.mfsshby.module.tools

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.rallavia.mfsshby.R
import com.rallavia.mfsshby.data.bean.Location
import com.rallavia.mfsshby.databinding.FragmentSosBinding
import com.hftn.base.base.BaseAdapter
import com.hjq.permissions.XXPermissions
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.model.EmergencyContact
import java.util.Locale
import kotlin.math.abs
import util.SharedHelpers

/**
 * 位置求救：展示当前定位信息与紧急联系人。
 */
@AndroidEntryPoint
class SosFragment : Hilt_SosFragment<FragmentSosBinding, SosViewModel>() {
    /**
     * Contacts and location live in this fragment-scoped view model, so they survive configuration
     * changes while the view is rebuilt.
     */
    override val viewModel: SosViewModel by viewModels()

    /**
     * Set by the contacts collector in initContacts; its value when the adapter is first built
     * becomes the initial status under key 1.
     */
    var showDefaultContacts = false

    /**
     * 绑定页面并初始化联系人列表与定位观察。
     *
     * @param view 视图对象。
     * @param savedInstanceState 保存的状态 Bundle。
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Exposes this fragment to the layout's data binding expressions.
        binding.page = this
        initContacts()

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // renderLocation never writes to a released binding.
        viewModel.location.observe(viewLifecycleOwner, ::renderLocation)
    }

    /**
     * 处理页面恢复时更新定位提示的逻辑。
     * 在用户授权后返回页面时刷新定位状态。
     */
    override fun onResume() {
        super.onResume()
        updateLocationUi()
    }

    private fun initContacts() {
        // Declared before the click lambda and assigned further down, so the lambda reads the
        // adapter at click time rather than at creation time.
        var contactsAdapter: BaseAdapter<EmergencyContact>? = null
        val rvContacts = binding.rvContacts
        val itemLayoutId = R.layout.item_emergency_contact
        // 键 1：是否显示默认快捷号码
        val status = mapOf(1 to showDefaultContacts)
        val childIds = listOf(R.id.btn_call, R.id.btn_sms, R.id.btn_delete)
        // Each item binding gets the view lifecycle owner so LiveData used in the item layout
        // updates and stops with the view.
        val onBind: (ViewDataBinding, EmergencyContact, Int) -> Unit = { itemBinding, _, _ ->
            itemBinding.lifecycleOwner = viewLifecycleOwner
        }
        // Position indexes the adapter's current list; if no contact comes back, the click is
        // ignored.
        val onChildClick: (View, Int) -> Unit = { view, position ->
            val contact = contactsAdapter?.getItem(position)
            if (contact != null) {
                when (view.id) {
                    // ACTION_DIAL only opens the dialer with the number filled in and does not
                    // place the call.
                    R.id.btn_call -> startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contact.phoneNumber)))
                    // The smsto: scheme with ACTION_SENDTO opens a messaging app addressed to the
                    // contact.
                    R.id.btn_sms -> startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + contact.phoneNumber)))
                    // A built-in number is hidden (kept hidden across restarts); a saved contact is
                    // deleted from the table.
                    R.id.btn_delete -> if (contact.builtIn) viewModel.hideDefault(contact.id) else viewModel.launch { ContactDeleteAction(viewModel, contact).run() }
                }
            }
        }
        // 复用已有的适配器，没有时才新建
        var adapter = rvContacts.adapter as BaseAdapter<EmergencyContact>?
        if (adapter == null) {
            adapter = object : BaseAdapter<EmergencyContact>() {
                override fun getItemLayoutId(): Int = itemLayoutId
            }
            // This status map is built once, from showDefaultContacts as it was at setup; the
            // collector later replaces key 1 on the same adapter.
            adapter.bindViewHolderStatus = status
            adapter.onBind = onBind
            adapter.onChildClick = onChildClick
            // Only these three button ids are routed to onChildClick.
            adapter.childClickIds = childIds as MutableList<Int>
            rvContacts.adapter = adapter
        }
        // From here on, both the click handler and the collector below see the same adapter.
        contactsAdapter = adapter

        // 监听联系人列表和隐藏ID的变化，动态更新显示
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs in the view lifecycle scope and is cancelled with the view, which
            // lets the view model's WhileSubscribed sharing stop upstream after its timeout.
            viewModel.contacts.collect { contacts ->
                val customCount = contacts.count { !it.builtIn }

                // 更新状态：是否显示默认快捷号码
                val newShowDefault = customCount < 2
                // Example: with one saved contact, customCount is 1, so built-ins show; saving a
                // second makes it 2, the flag flips to false, key 1 is rewritten, and every row is
                // rebound.
                if (showDefaultContacts != newShowDefault) {
                    showDefaultContacts = newShowDefault
                    // 只更新默认联系人的显示状态，不重建整个列表
                    contactsAdapter?.let { currentAdapter ->
                        // 更新状态
                        currentAdapter.bindViewHolderStatus =
                            (currentAdapter.bindViewHolderStatus ?: emptyMap()) +
                            mapOf(1 to newShowDefault)
                        // 刷新所有项显示或隐藏
                        currentAdapter.notifyItemRangeChanged(0, currentAdapter.itemCount)
                    }
                }
                // With the flag false, built-in entries are filtered out before the list is
                // submitted.
                contactsAdapter?.submitList(if (showDefaultContacts) contacts else contacts.filter { !it.builtIn })
            }
        }
    }


    /**
     * 处理定位权限请求的逻辑。
     * 仅申请定位权限，已授权时直接刷新定位。
     */
    fun requestLocationPermission() {
        // 已有权限直接刷新，否则走详细说明再申请。
        if (XXPermissions.isGranted(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            // The dialog is skipped when the permission check already passes.
            updateLocationUi()
            return
        }
        // The grant callback calls updateLocationUi, which checks permission again itself, so the
        // hint stays visible if the needed grant is still missing.
        SharedHelpers.requestPermissions(
            requireContext(),
            "为了分享当前位置信息，需要位置权限",
            listOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) { _, _ ->
            updateLocationUi()
        }
    }

    /**
     * 处理定位 UI 更新的逻辑。
     * 权限已授权时隐藏提示，尚无定位时发起定位；未授权时展示授权提示。
     */
    fun updateLocationUi() {
        val hasLocationPermission = XXPermissions.isGranted(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        if (hasLocationPermission) {
            binding.locationPermissionHint.visibility = View.GONE
            // Only asks for a location while none is held, so later resumes do not request one
            // again.
            if (viewModel.location.value == null) {
                binding.tvCoordinates.text = "正在获取位置信息"
                binding.tvAddress.text = "正在获取位置信息"
                // 发起定位请求
                SharedHelpers.requestLocation(viewModel.location)
            }
            return
        }

        // Altitude is also reset here, so no stale reading stays on screen without permission.
        binding.locationPermissionHint.visibility = View.VISIBLE
        binding.tvCoordinates.text = "开启定位权限后显示"
        binding.tvAddress.text = "开启定位权限后显示"
        binding.tvAltitude.text = "开启定位权限后显示"
    }

    private fun renderLocation(location: Location?) {
        // A null value leaves the previously shown texts unchanged.
        if (location == null) {
            return
        }
        binding.locationPermissionHint.visibility = View.GONE
        binding.tvCoordinates.text = formatCoordinates(location)
        // The remaining fields are left to LocationUiUpdater, which is called with this fragment
        // and the location.
        LocationUiUpdater(this)(location)
    }

    companion object {
        /**
         * Makes the formatter callable as a static method from Java and binding code.
         */
        @JvmStatic
        fun formatCoordinates(location: Location): String {
            // If either coordinate is null, the same failure text is returned.
            val latitude = location.latitude ?: return "坐标获取失败"
            val longitude = location.longitude ?: return "坐标获取失败"
            // Zero counts as north and east.
            val latitudeDirection = if (latitude >= 0) "北纬" else "南纬"
            val longitudeDirection = if (longitude >= 0) "东经" else "西经"
            // Example: latitude -33.86785 and longitude 151.20732 give "南纬 33.8679°  东经
            // 151.2073°", with a dot decimal separator under Locale.CHINA.
            return String.format(
                Locale.CHINA,
                "%s %.4f°  %s %.4f°",
                latitudeDirection,
                abs(latitude),
                longitudeDirection,
                abs(longitude)
            )
        }
    }
}
