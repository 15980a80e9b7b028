package app.di.component;

import dagger.hilt.internal.GeneratedComponent;

/** Marks the hand-written components, so Hilt's EntryPoints casts them directly. */
public interface GeneratedComponentMarker extends GeneratedComponent {
}
