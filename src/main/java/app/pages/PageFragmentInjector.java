package app.pages;

/**
 * 注入时组件被强转成的接口（页面 Fragment）。
 */
public interface PageFragmentInjector {
}
