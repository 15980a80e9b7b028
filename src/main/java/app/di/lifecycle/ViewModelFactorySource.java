/*
 * Turns a component's view-model keys and its view-model component builder into Hilt's
 * HiltViewModelFactory. Both methods pass the same key set and builder and wrap the caller's
 * default factory as the delegate. They differ only in where the default arguments come from: the
 * activity's intent extras or the fragment's arguments.
 */
package app.di.lifecycle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.di.scoped.ClassNameKeyMap;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/** Builds Hilt's view-model factory for an activity or a fragment from the component's keys. */
public final class ViewModelFactorySource {
    public final ClassNameKeyMap keyMap;
    public final ViewModelComponentBuilder builder;

    public ViewModelFactorySource(ClassNameKeyMap keyMap, ViewModelComponentBuilder builder) {
        this.keyMap = keyMap;
        this.builder = builder;
    }

    public ViewModelProvider.Factory fromActivity(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        // A null intent gives null default arguments rather than a failed lookup of its extras.
        return new HiltViewModelFactory(activity, activity.getIntent() != null ? activity.getIntent().getExtras() : null,
                keyMap.keySet(), delegate, builder);
    }

    public ViewModelProvider.Factory fromFragment(Fragment fragment, ViewModelProvider.Factory delegate) {
        return new HiltViewModelFactory(fragment, fragment.getArguments(), keyMap.keySet(), delegate, builder);
    }
}
