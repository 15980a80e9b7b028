package com.hftn.base.page;

/**
 * 注入时组件被强转成的接口（联系客服页）。
 */
public interface PageHostInjector {
}
