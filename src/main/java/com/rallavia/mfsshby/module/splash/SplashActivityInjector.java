package com.rallavia.mfsshby.module.splash;

/**
 * 注入时组件被强转成的接口。
 */
public interface SplashActivityInjector {
}
