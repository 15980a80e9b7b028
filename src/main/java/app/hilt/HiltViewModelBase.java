package app.hilt;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import app.di.component.GeneratedComponentMarker;

// ====== ViewModel 组件基类 ======
public abstract class HiltViewModelBase implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.android.components.ViewModelComponent, GeneratedComponentMarker {}
