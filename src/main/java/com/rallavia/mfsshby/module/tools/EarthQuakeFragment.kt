/*
 * Shows a list of earthquakes with a magnitude filter and, when location permission is granted,
 * each quake's distance from the user. The ViewModel's StateFlow fills earthquakes and its
 * LiveData fills location, and each of them triggers updateList. updateList filters the list, adds
 * distance text to each item and submits the result to the RecyclerView. The filter buttons call
 * setFilter, and onResume rechecks the permission. The list loads in onViewCreated, and the result
 * goes back into the ViewModel's flow.
 */
package com.rallavia.mfsshby.module.tools

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.rallavia.mfsshby.R
import com.rallavia.mfsshby.data.bean.Location
import com.rallavia.mfsshby.data.net.EarthquakeItem
import com.rallavia.mfsshby.databinding.FragmentEarthQuakeBinding
import com.hftn.base.base.BaseVmFragment
import com.hjq.permissions.XXPermissions
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.Locale
import util.SharedHelpers

@AndroidEntryPoint
class EarthQuakeFragment : Hilt_EarthQuakeFragment<FragmentEarthQuakeBinding, EarthQuakeViewModel>() {

    /**
     * Null means no distance text is shown; it is cleared whenever the location permission is
     * missing.
     */
    var location: Location? = null
    private var filterMode = TimeRange.ALL
    /**
     * This is the unfiltered list from the ViewModel; filtering happens on each updateList, so
     * switching filters needs no reload.
     */
    var earthquakes: List<EarthquakeItem> = emptyList()

    override val viewModel: EarthQuakeViewModel by viewModels()

    /**
     * Restyles all three buttons so that only the one matching mode looks selected, then rebuilds
     * the list.
     */
    fun setFilter(mode: TimeRange) {
        filterMode = mode
        listOf(
            TimeRange.ALL to binding.filterAll,
            TimeRange.M45 to binding.filterM45,
            TimeRange.M60 to binding.filterM60
        ).forEach { (range, view) ->
            val selected = range == filterMode
            view.setBackgroundResource(if (selected) R.drawable.segment_selected else R.drawable.segment_background)
            view.setTextColor(view.context.getColor(if (selected) R.color.color_11 else R.color.flashlight_text_secondary))
        }
        updateList()
    }

    fun updateList() {
        val binding = this.binding

        val filtered = when (filterMode) {
            TimeRange.ALL -> earthquakes
            // The thresholds are inclusive: a 4.5 quake passes M45, but a 5.9 quake fails M60.
            TimeRange.M45 -> earthquakes.filter { it.magnitudeValue >= 4.5 }
            TimeRange.M60 -> earthquakes.filter { it.magnitudeValue >= 6.0 }
        }.map { it.withDistance() }

        // The headline quake is the first item of the full list, so the active filter does not
        // affect it.
        binding.latest = earthquakes.firstOrNull()?.withDistance()

        binding.rvEarthquake.adapterX<EarthquakeItem>(R.layout.item_earthquake).submitList(filtered)
        binding.tvCount.text = "共${filtered.size}条"
    }

    fun checkLocationPermission() {
        val granted = XXPermissions.isGranted(
            requireContext(),
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION
        )
        if (granted) {
            binding.locationPermissionHint.visibility = View.GONE
            // Asks for a location only while the LiveData holds no value, so later resumes reuse
            // the location it already holds.
            if (viewModel.resultLiveData.value == null) {
                SharedHelpers.requestLocation(viewModel.resultLiveData)
            }
        } else {
            // Without a location, withDistance returns empty text, so the list is redrawn without
            // distances.
            location = null
            binding.locationPermissionHint.visibility = View.VISIBLE
            updateList()
        }
    }

    private fun EarthquakeItem.withDistance(): EarthquakeItem {
        // Any missing or unparsable coordinate gives an item with empty distance text instead of
        // failing.
        val currentLocation = this@EarthQuakeFragment.location ?: return copy(distanceText = "")
        val lat1 = currentLocation.latitude ?: return copy(distanceText = "")
        val lng1 = currentLocation.longitude ?: return copy(distanceText = "")
        val lat2 = latitude.toDoubleOrNull() ?: return copy(distanceText = "")
        val lng2 = longitude.toDoubleOrNull() ?: return copy(distanceText = "")
        val distance = FloatArray(1)
        android.location.Location.distanceBetween(lat1, lng1, lat2, lng2, distance)
        val dist = distance[0]
        // Under 1000 m the text shows whole metres, so 850.7 m gives 850m; otherwise it shows
        // kilometres with no decimals, so 12345 m gives 12km.
        val text = if (dist < 1000) "距您${dist.toInt()}m"
        else String.format(Locale.CHINA, "距您%.0fkm", dist / 1000f)
        return copy(distanceText = text)
    }

    override fun onResume() {
        super.onResume()
        checkLocationPermission()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.page = this
        binding.viewModel = viewModel

        // recyclerview
        binding.rvEarthquake.adapterX<EarthquakeItem>(R.layout.item_earthquake)

        // Set click listeners for filter buttons
        binding.filterAll.setOnClickListener { setFilter(TimeRange.ALL) }
        binding.filterM45.setOnClickListener { setFilter(TimeRange.M45) }
        binding.filterM60.setOnClickListener { setFilter(TimeRange.M60) }

        // Observe list from ViewModel using lifecycle-aware launch
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.earthquakes.collect {
                earthquakes = it
                updateList()
            }
        }

        // 获取位置
        viewModel.resultLiveData.observe(viewLifecycleOwner) {
            location = it
            updateList()
        }

        // Load the earthquake list
        val model = viewModel
        // The fetched events go into earthquakesFlow, which reaches the collector above and
        // refreshes the list.
        model.launch {
            model.api.getEarthquakeList().events
        }.onSuccess {
            model.earthquakesFlow.value = it
        }
    }
}
