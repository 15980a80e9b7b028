/*
 * Click handler that maps a button position to an earthquake time-range filter and applies it to
 * the fragment.
 */
package com.rallavia.mfsshby.module.tools;

import android.view.View;

public final class EarthQuakeClickListener implements View.OnClickListener {
    public final int index;
    public final EarthQuakeFragment fragment;

    public EarthQuakeClickListener(EarthQuakeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Index 0 shows ALL and 1 picks M45; any other value, including 2 or a negative, falls to
        // M60.
        switch (this.index) {
            case 0:
                fragment.setFilter(TimeRange.ALL);
                return;
            case 1:
                fragment.setFilter(TimeRange.M45);
                return;
            default:
                fragment.setFilter(TimeRange.M60);
                return;
        }
    }
}
