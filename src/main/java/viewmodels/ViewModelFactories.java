/*
 * Builds view-model factories by asking the Hilt component behind an activity or fragment, through
 * an entry point, for a factory that wraps the caller's delegate.
 */
package viewmodels;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.di.lifecycle.ActivityFactoryEntryPoint;
import app.di.lifecycle.FragmentFactoryEntryPoint;
import dagger.hilt.EntryPoints;

/** Hilt's default view-model factories for entry-point activities and fragments. */
public final class ViewModelFactories {
    private ViewModelFactories() {
    }

    public static ViewModelProvider.Factory activityFactory(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        // The activity must be one Hilt builds a component for, since EntryPoints.get looks the
        // entry point up on it.
        return EntryPoints.get(activity, ActivityFactoryEntryPoint.class).createFactory().fromActivity(activity, delegate);
    }

    public static ViewModelProvider.Factory fragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return EntryPoints.get(fragment, FragmentFactoryEntryPoint.class).createFactory().fromFragment(fragment, delegate);
    }
}
