package app.common;

/**
 * 注入时组件被强转成的接口（通用 Fragment）。
 */
public interface CommonFragmentInjector {
}
