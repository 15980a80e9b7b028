/*
 * Builds one of several screen-level values or side effects on demand for the app's fragments and
 * activities. An integer kind, fixed at construction, chooses which. invoke reads target once,
 * casts it to the type the chosen branch needs and returns the result. Branches that only act,
 * such as starting an activity or running a callback, return Unit. Kinds 0 to 10 are listed, and
 * every other kind runs target as an ActionCallback.
 */
package app.factory

import android.content.Intent
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.gartatra.weather.data.dao.MyDatabase_Impl
import com.gartatra.weather.module.city.SelectCityFragment
import com.gartatra.weather.module.city.SelectCityViewModel
import com.gartatra.weather.module.weather.CityManageFragment
import com.gartatra.weather.module.weather.CityManageViewModel
import com.gartatra.weather.module.weather.WeatherEvent
import com.gartatra.weather.module.weather.WeatherFragment
import com.hftn.base.base.BackgroundLifecycleObserver
import com.rallavia.mfsshby.module.tools.DecibelMeterActivity
import com.rallavia.mfsshby.module.tools.FlashLightFragment
import com.hftn.base.base.AdConfig
import com.hftn.base.base.FragmentAttachActivity
import com.hftn.base.page.RefundActivity
import com.hftn.base.page.WebActivity
import com.hftn.base.util.ContextUtil
import com.nopever.viewx.data.DialogConfig
import com.nopever.viewx.dialog.UniversalDialogFragment

import audio.SoundRecorder

import common.ActivityInitializer

import dao.DatabaseDaoImpl

import action.ActionCallback

/** Lazy initializers; [kind] selects which value is built from [target]. */
class LazyProvider(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        val target = this.target
        return when (kind) {
            0 -> {
                // Prefers the DialogConfig stored under "dialog_config" in the fragment's
                // arguments. When there are no arguments or no such entry, it builds a default
                // config with wrap-content size and centred gravity.
                val arguments = (target as UniversalDialogFragment).arguments
                arguments?.getParcelable<DialogConfig>("dialog_config")
                    ?: DialogConfig(0, null, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER, 0.5f, 1.0f, 0.0f, 0.0f, 0.0f, true, true, 0, false, false, 0, 0)
            }
            1 -> {
                val fragment = target as CityManageFragment
                val application = fragment.requireActivity().application
                val factory = ViewModelProvider.AndroidViewModelFactory(application)
                // The view model is scoped to the fragment, so repeated calls on the same fragment
                // return the same instance while its store lives. The factory uses the activity's
                // application.
                ViewModelProvider(fragment, factory).get(CityManageViewModel::class.java)
            }
            2 -> {
                val fragment = target as WeatherFragment
                val context = ContextUtil.contextOf(fragment)
                val intent = Intent(context, FragmentAttachActivity::class.java)
                val bundle = Bundle()
                // Tells FragmentAttachActivity which fragment to host by its fully qualified class
                // name, stored as a Serializable String under "fragmentClass". Renaming or moving
                // CityManageFragment breaks this lookup.
                bundle.putSerializable("fragmentClass", "com.gartatra.weather.module.weather.CityManageFragment")
                intent.putExtras(bundle)
                fragment.startActivity(intent, null)
                Unit
            }
            3 -> SoundRecorder(target as DecibelMeterActivity)
            // If getSystemService returns null, the non-null cast throws.
            4 -> (target as FlashLightFragment).requireContext().getSystemService("camera") as CameraManager
            5 -> BackgroundLifecycleObserver(target as AdConfig)
            // requireArguments throws when there are no arguments, and !! throws when "way" is
            // missing, so both must be present before first access.
            6 -> (target as RefundActivity).requireArguments().getString("way")!!
            // May return null when the intent has no "url" extra, since unlike kind 6 it is not
            // forced non-null.
            7 -> (target as WebActivity).requireActivity().intent.getStringExtra("url")
            8 -> DatabaseDaoImpl(target as MyDatabase_Impl)
            9 -> {
                val fragment = target as SelectCityFragment
                val application = fragment.requireActivity().application
                val factory = ViewModelProvider.AndroidViewModelFactory(application)
                ViewModelProvider(fragment, factory).get(SelectCityViewModel::class.java)
            }
            10 -> ActivityInitializer.wrap((target as SelectCityViewModel).getApplication())
            else -> {
                (target as ActionCallback).run()
                Unit
            }
        }
    }

    /**
     * A weather card's event, on the provider of kind 2 that the weather page gives its cards:
     * switching city runs this provider; the temperature opens the page's trend.
     */
    fun provideLazy(event: WeatherEvent): Any? =
        if (event == WeatherEvent.EVENT_SWITCH_CITY) invoke() else (target as WeatherFragment).showTodayTempTrend()
}
