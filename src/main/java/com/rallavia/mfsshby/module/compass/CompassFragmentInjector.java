package com.rallavia.mfsshby.module.compass;

/**
 * 注入时组件被强转成的接口。
 */
public interface CompassFragmentInjector {
}
