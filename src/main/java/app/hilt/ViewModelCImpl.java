/*
 * View-model component that owns one switching provider per supported view model and publishes
 * them keyed by class name. Each provider gets an id from 0 to 9 and a reference back to this
 * component. Through that reference, ViewModelSwitchProvider reads the shared SavedStateHandle
 * when it builds a view model. The ids must stay aligned with the cases in
 * ViewModelSwitchProvider.get, and the map keys with those in
 * ViewModelComponentImpl.createFactory.
 */
package app.hilt;

import androidx.lifecycle.SavedStateHandle;

public final class ViewModelCImpl extends HiltViewModelBase {
    // ====== ViewModelCImpl ======
    public final ViewModelSwitchProvider addContactVm;
    /**
     * Shared by every view model built through this component that takes a saved-state handle,
     * namely those with provider ids 1, 2, 4 and 7.
     */
    public final SavedStateHandle savedStateHandle;
    public final ViewModelSwitchProvider buyVipVm;
    public final ViewModelSwitchProvider compassVm;
    public final ViewModelSwitchProvider earthQuakeVm;
    public final ViewModelSwitchProvider feedbackVm;
    public final ViewModelSwitchProvider flashLightVm;
    public final ViewModelSwitchProvider levelVm;
    public final ViewModelSwitchProvider magneticVm;
    public final ViewModelSwitchProvider sosVm;
    public final ViewModelSwitchProvider weatherVm;
    public ViewModelCImpl(SingletonComponentImpl impl, ActivityRetainedImpl handle, SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
        // Ids 0 to 9 below select the matching case in ViewModelSwitchProvider.get; for example,
        // id 0 builds AddEmergencyContactViewModel.
        this.addContactVm = new ViewModelSwitchProvider(impl, this, 0);
        this.buyVipVm = new ViewModelSwitchProvider(impl, this, 1);
        this.compassVm = new ViewModelSwitchProvider(impl, this, 2);
        this.earthQuakeVm = new ViewModelSwitchProvider(impl, this, 3);
        this.feedbackVm = new ViewModelSwitchProvider(impl, this, 4);
        this.flashLightVm = new ViewModelSwitchProvider(impl, this, 5);
        this.levelVm = new ViewModelSwitchProvider(impl, this, 6);
        this.magneticVm = new ViewModelSwitchProvider(impl, this, 7);
        this.sosVm = new ViewModelSwitchProvider(impl, this, 8);
        this.weatherVm = new ViewModelSwitchProvider(impl, this, 9);
    }

    /**
     * The providers keyed by view-model class name, the same ten names as the key map in
     * ViewModelComponentImpl.createFactory.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public java.util.Map<String, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
        // A new ImmutableMap is built on each call. build rejects duplicate keys, so repeating a
        // class name would throw IllegalArgumentException here. The raw cast lets the providers
        // stand in as javax.inject.Provider values without a type check.
        return (java.util.Map) com.google.common.collect.ImmutableMap.<String, Object>builderWithExpectedSize(10)
                .put("com.rallavia.mfsshby.module.tools.AddEmergencyContactViewModel", addContactVm)
                .put("com.hftn.base.base.buyvip.BaseBuyVipViewModel", buyVipVm)
                .put("com.rallavia.mfsshby.module.compass.CompassViewModel", compassVm)
                .put("com.rallavia.mfsshby.module.tools.EarthQuakeViewModel", earthQuakeVm)
                .put("com.hftn.base.page.FeedbackViewModel", feedbackVm)
                .put("com.rallavia.mfsshby.module.tools.FlashLightViewModel", flashLightVm)
                .put("com.rallavia.mfsshby.module.tools.LevelViewModel", levelVm)
                .put("com.rallavia.mfsshby.module.tools.MagneticViewModel", magneticVm)
                .put("com.rallavia.mfsshby.module.tools.SosViewModel", sosVm)
                .put("com.gartatra.weather.module.weather.WeatherDetailViewModel", weatherVm).build();
    }

}
