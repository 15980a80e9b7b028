package app.di.scoped;

/** Supplies a value on each call; the graph's providers and their caching wrapper implement it. */
public interface ValueProvider extends javax.inject.Provider<Object> {
    @Override
    Object get();
}
