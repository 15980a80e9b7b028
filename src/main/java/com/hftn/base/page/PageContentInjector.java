package com.hftn.base.page;

/**
 * 注入时组件被强转成的接口（协议列表页）。
 */
public interface PageContentInjector {
}
