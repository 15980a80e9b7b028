package app.di.lifecycle;

/** Implemented by the fragment component: the source of its fragments' view-model factories. */
public interface FragmentFactoryEntryPoint {
    ViewModelFactorySource createFactory();
}
