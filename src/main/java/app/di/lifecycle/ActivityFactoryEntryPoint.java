package app.di.lifecycle;

/** Implemented by the activity component: the source of its activities' view-model factories. */
public interface ActivityFactoryEntryPoint {
    ViewModelFactorySource createFactory();
}
