/*
 * Click handler for the whistle screen: index 0 starts or stops the sound, other indexes choose
 * the whistle mode.
 */
package com.rallavia.mfsshby.module.tools;

import android.view.View;

public final class WhistleClickListener implements View.OnClickListener {
    public final int index;
    public final WhistleFragment fragment;

    public WhistleClickListener(WhistleFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                // The playing flag decides the direction, so the same button both starts and
                // stops.
                if (fragment.playing) {
                    fragment.stopWhistle();
                    return;
                } else {
                    fragment.startWhistle();
                    return;
                }
            case 1:
                fragment.setMode(WhistleMode.CONTINUOUS);
                return;
            case 2:
                fragment.setMode(WhistleMode.INTERMITTENT);
                return;
            // Any index beyond 2, or negative, selects ALARM.
            default:
                fragment.setMode(WhistleMode.ALARM);
                return;
        }
    }
}
