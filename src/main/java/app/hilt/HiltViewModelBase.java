package app.hilt;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import app.di.component.GeneratedComponentMarker;

// ====== ViewModel 组件基类 ======
public abstract class HiltViewModelBase implements HiltViewModelFactory.a_2, GeneratedComponentMarker {}
