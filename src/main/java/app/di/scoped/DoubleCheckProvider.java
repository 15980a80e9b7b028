package app.di.scoped;

/**
 * Simple {@link ValueProvider} implementation that just caches the value once returned from the underlying
 * provider. The provider is cleared to garbage collect it and its dependencies once the value is
 * initialized.
 */
public final class DoubleCheckProvider implements ValueProvider {
    /**
     * Sentinel that no provider can return, so a null result is still cached as a real value.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile ValueProvider provider;

    public volatile Object instance;

    public static ValueProvider wrap(ValueProvider delegate) {
        // Rewrapping would add a second lock and cache, so an existing wrapper is returned as it
        // is.
        if (delegate instanceof DoubleCheckProvider) {
            return delegate;
        }
        DoubleCheckProvider ret = new DoubleCheckProvider();
        ret.instance = UNINITIALIZED;
        ret.provider = delegate;
        return ret;
    }

    @Override
    public final Object get() {
        // Fast path is one volatile read; once initialized, the lock is never taken again.
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    // synchronized is reentrant, so provider.get() may call back into get() on
                    // this thread and set instance first; two differing results are an error.
                    Object currentInstance = instance;
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning "
                                        + "different results: "
                                        + currentInstance
                                        + " & "
                                        + result
                                        + ". This is likely "
                                        + "due to a circular dependency.");
                    }
                    instance = result;
                    /*
                     * Null out the reference to the provider. We are never going to need it again, so we
                     * can make it eligible for GC.
                     */
                    provider = null;
                }
            }
        }
        return result;
    }
}
