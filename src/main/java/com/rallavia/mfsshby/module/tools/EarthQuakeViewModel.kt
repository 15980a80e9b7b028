/*
 * Holds the earthquake screen's shared state. The fragment loads quakes through api and writes
 * them into a mutable flow, which it reads back through the read-only earthquakes view. A LiveData
 * carries the user's location.
 */
package com.rallavia.mfsshby.module.tools

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.rallavia.mfsshby.data.bean.Location
import com.rallavia.mfsshby.data.net.EarthquakeApi
import com.rallavia.mfsshby.data.net.EarthquakeItem
import com.rallavia.mfsshby.module.base.MyBaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject

@HiltViewModel
class EarthQuakeViewModel @Inject constructor(
    app: Application,
    val api: EarthquakeApi,
) : MyBaseViewModel(app) {

    val earthquakesFlow = MutableStateFlow<List<EarthquakeItem>>(emptyList())
    val earthquakes: StateFlow<List<EarthquakeItem>> = earthquakesFlow.asStateFlow()

    val resultLiveData = MutableLiveData<Location>()
}
