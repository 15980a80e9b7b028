package com.hftn.base.di;

/** Entry point of the application component for the ad listeners. */
public interface AdConfigEntryPoint {
}
