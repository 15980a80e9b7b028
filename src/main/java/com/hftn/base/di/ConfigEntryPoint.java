package com.hftn.base.di;

import com.hftn.base.config.AppConfig;

/** Entry point of the application component for the service switches. */
public interface ConfigEntryPoint {
    AppConfig appConfig();
}
