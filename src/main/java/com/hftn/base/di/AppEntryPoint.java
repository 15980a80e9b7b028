package com.hftn.base.di;

/** Entry point of the application component. */
public interface AppEntryPoint {
}
