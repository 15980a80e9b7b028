package com.hftn.base.page;

/**
 * 注入时组件被强转成的接口（网页）。
 */
public interface PageDetailInjector {
}
