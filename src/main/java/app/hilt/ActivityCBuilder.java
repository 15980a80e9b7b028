/*
 * Builds the component handed to an activity from the singleton component and the retained
 * component given at construction. activity() keeps nothing and returns the same builder, so each
 * build() creates a new ViewModelComponentImpl over those same two parents.
 */
package app.hilt;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

// ====== 构建 Activity 组件 ======
public final class ActivityCBuilder implements ActivityComponentBuilder {
    public final SingletonComponentImpl impl;
    public final ActivityRetainedImpl handle;

    public ActivityCBuilder(SingletonComponentImpl impl, ActivityRetainedImpl handle) {
        this.impl = impl;
        this.handle = handle;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        return this;
    }

    @Override
    public ActivityComponent build() {
        return new ViewModelComponentImpl(impl, handle);
    }
}
