package com.hftn.base.base;

/**
 * 注入时组件被强转成的接口（FragmentAttachActivity）。
 */
public interface BaseActivityInjector {
}
