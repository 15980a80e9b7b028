package com.gartatra.weather.module.weather;

/**
 * 注入时组件被强转成的接口（WeatherDetailFragment）。
 */
public interface WeatherDetailInjector {
}
