/*
 * Creates a new RetainedLifecycleHolder on every get call; ActivityRetainedImpl wraps it so that
 * this happens once.
 */
package app.hilt;

import app.di.lifecycle.RetainedLifecycleHolder;
import app.di.scoped.ValueProvider;

// ====== FactoryProvider：提供 RetainedLifecycleHolder ======
final public class FactoryProvider implements ValueProvider {
    @Override
    public final Object get() {
        return new RetainedLifecycleHolder();
    }
}
