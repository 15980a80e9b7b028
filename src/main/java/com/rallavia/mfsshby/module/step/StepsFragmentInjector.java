/*
 * Component interface that injects a StepFragment.
 */
package com.rallavia.mfsshby.module.step;

/**
 * 注入时组件被强转成的接口。
 */
public interface StepsFragmentInjector {
    /**
     * Called by Hilt_StepFragment.inject with the fragment itself.
     */
    void injectStepFragment(StepFragment fragment);
}
