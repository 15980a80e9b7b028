package app.pages;

/**
 * 注入时组件被强转成的接口（页面宿主 Activity）。
 */
public interface PageActivityInjector {
}
