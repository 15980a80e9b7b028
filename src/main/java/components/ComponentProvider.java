package components;

import dagger.hilt.internal.GeneratedComponentManager;

/** An entry point class that hands out its generated component. */
public interface ComponentProvider extends GeneratedComponentManager<Object> {
}
