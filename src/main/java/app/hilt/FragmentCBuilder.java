/*
 * Builds the component handed to a fragment from the singleton component and the component of the
 * fragment's activity. fragment() keeps nothing and returns the builder, so each build() creates a
 * new ActivityComponentImpl over the two parents captured at construction.
 */
package app.hilt;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

// ====== 构建 Fragment 组件 ======
public final class FragmentCBuilder implements FragmentComponentBuilder {
    public final SingletonComponentImpl impl;
    public final ViewModelComponentImpl activityImpl;

    public FragmentCBuilder(SingletonComponentImpl impl, ViewModelComponentImpl activityImpl) {
        this.impl = impl;
        this.activityImpl = activityImpl;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        return this;
    }

    @Override
    public FragmentComponent build() {
        return new ActivityComponentImpl(impl, activityImpl);
    }
}
