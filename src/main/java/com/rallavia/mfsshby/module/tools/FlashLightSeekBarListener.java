/*
 * Seek bar listener that keeps the flashlight view model's brightness and label in step with the
 * slider.
 */
package com.rallavia.mfsshby.module.tools;

import android.os.Build;
import android.widget.SeekBar;

import com.rallavia.mfsshby.R;
import com.rallavia.mfsshby.databinding.FragmentFlashLightBinding;

/**
 * 亮度滑块：记录进度并更新文字；用户拖动且灯已打开、支持多档亮度时按新亮度重新设置。
 */
public final class FlashLightSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final FlashLightFragment fragment;
    public final FragmentFlashLightBinding binding;

    public FlashLightSeekBarListener(FlashLightFragment fragment, FragmentFlashLightBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Stored on every change, including programmatic ones, so the view model matches the
        // slider.
        this.fragment.getViewModel().brightness = progress;
        this.binding.brightnessValue.setText(this.fragment.getString(R.string.flashlight_brightness_value, progress));
        // Programmatic changes stop here, so restoring the slider never touches the torch.
        if (fromUser) {
            // API 33 added torch strength levels; a maximum of 1 means a single fixed level, so
            // there is nothing to re-apply.
            if (this.fragment.getViewModel().getFlashOn() && Build.VERSION.SDK_INT >= 33 && this.fragment.maxTorchStrength > 1) {
                this.fragment.applyTorch(true, false);
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
