/*
 * Hosts the compass and altimeter screen: a data-bound permission gate, accelerometer and
 * magnetometer readings that drive the dial rotation, and AMap location updates that fill speed,
 * altitude and pressure in the view model. Sensors follow the view lifecycle through observers.
 * Location runs between onResume and onPause, and starts only when the location permissions are
 * granted. The skipped flag lets the user pass the gate without permission, and onResume leaves
 * the gate alone while it is set.
 */
package com.rallavia.mfsshby.module.compass

import android.hardware.Sensor
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.amap.api.location.AMapLocationClientOption
import com.rallavia.mfsshby.R
import com.rallavia.mfsshby.databinding.FragmentCompassBinding
import com.gartatra.weather.module.weather.ObserverFunctionAdapter
import com.hjq.permissions.XXPermissions
import location.LocationHelper
import location.LocationListenerAdapter
import util.SharedHelpers

class CompassFragment : Hilt_CompassFragment<FragmentCompassBinding>(), View.OnClickListener, ICompass {

    // ── 委托属性 ──────────────────────────────────────────────────────────
    var skipped = false
    /**
     * Holds the delayed task posted in onResume, so it can be removed before a new one is posted
     * or on pause.
     */
    private var refreshTask: Runnable? = null
    private val viewModelDelegate: CompassViewModel by viewModels()

    // ── 权限状态判定 ──────────────────────────────────────────────────────
    fun updatePermissionState() {
        val isGpsGranted = XXPermissions.isGranted(
            requireContext(),
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"
        )
        binding.locationGranted = isGpsGranted
        binding.sensorGranted = false
        // The gate opens when location is granted or the user chose to skip; for example, denied
        // but skipped gives granted true with locationGranted false.
        binding.granted = isGpsGranted || skipped
    }

    fun getViewModel(): CompassViewModel {
        return viewModelDelegate
    }

    // ── 启动定位 ──────────────────────────────────────────────────────────
    fun startLocationUpdates() {
        // 停止可能已存在的定位
        LocationHelper.client.stopLocation()

        // Requests high-accuracy continuous fixes every 2000 ms, with address data and sensor
        // assistance, and refuses mock locations.
        val option = AMapLocationClientOption().apply {
            setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            setInterval(2000L)  // 2秒刷新
            setOnceLocation(false)
            setNeedAddress(true)  // 需要地址信息
            setSensorEnable(true)
            setMockEnable(false)
        }
        // The option and listener are set before startLocation, so the first fix already goes
        // through CompassCallback type 1.
        LocationHelper.client.setLocationOption(option)
        LocationHelper.client.setLocationListener(LocationListenerAdapter(0, CompassCallback(this, 1)))
        LocationHelper.client.startLocation()
    }

    // ── View ──────────────────────────────────────────────────────────────
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Bound as the click listener so the layout's grant, skip and open-permission buttons
            // reach onClick.
            setOnClickListener(this@CompassFragment)
            vm = getViewModel()
            updatePermissionState()
        }

        val isLock = getViewModel().lockState
        // Each sensor writes its readings into its own LiveData. Only the accelerometer stream is
        // observed, and AzimuthHandler is given the magnetometer LiveData and the lock state
        // alongside it.
        val accelData = MutableLiveData<FloatArray>()
        val magData = MutableLiveData<FloatArray>()

        // Each sensor is registered when this view's lifecycle is created and unregistered when the
        // view is destroyed.
        viewLifecycleOwner.lifecycle.addObserver(SensorLifecycleObserver(accelData, Sensor.TYPE_ACCELEROMETER))
        viewLifecycleOwner.lifecycle.addObserver(SensorLifecycleObserver(magData, Sensor.TYPE_MAGNETIC_FIELD))

        (if (this.view == null) this else this.viewLifecycleOwner).let { owner ->
            accelData.observe(owner, ObserverFunctionAdapter(AzimuthHandler(isLock, magData, CompassCallback(this, 0), 0)))
        }
    }

    // ── 交互 ──────────────────────────────────────────────────────────────
   override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_grant -> {
                SharedHelpers.requestPermissions(
                    requireContext(),
                    "海拔仪需要位置权限才能正常工作",
                    listOf(
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"
                    ),
                    PermissionCallback(0,this@CompassFragment)
                )
            }
            // Opens the gate without permission; the flag keeps onResume from closing it again.
            R.id.btn_skip -> {
                skipped = true
                binding.granted = true
            }
            // Clears the skip and shows the permission prompt again.
            R.id.btn_open_permission -> {
                skipped = false
                binding.granted = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // While skipped, the gate stays open instead of being recomputed from the permission
        // check.
        if (!skipped) updatePermissionState()

        val isGpsGranted = XXPermissions.isGranted(
            requireContext(),
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"
        )
        // 权限OK时启动定位
        if (isGpsGranted) {
            // A one-shot request fills the location only when none is stored yet; the continuous
            // updates start on every resume.
            if (getViewModel().location.value == null) SharedHelpers.requestLocation(getViewModel().location)
            startLocationUpdates()
        }

        // 延迟2秒执行任务
        refreshTask?.let { view?.removeCallbacks(it) }
        // Any earlier task was removed first, so at most one refresh is pending; if the view is
        // null, nothing is posted.
        val task = PermissionStateRefresh(7, this)
        refreshTask = task
        view?.postDelayed(task, 2000L)
    }

    override fun onPause() {
        super.onPause()
        refreshTask?.let { view?.removeCallbacks(it) }
        refreshTask = null
        // Location stops on pause, matching the start in onResume.
        LocationHelper.client.stopLocation()
        LocationHelper.client.unRegisterLocationListener(null)
    }
}
