package app.activity;

/**
 * 注入时组件被强转成的接口（MainActivity）。
 */
public interface ActivityInjector {
}
