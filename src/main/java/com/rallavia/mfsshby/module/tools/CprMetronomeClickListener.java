/*
 * Click handler that forwards each click to the CPR metronome fragment to toggle compressions.
 */
package com.rallavia.mfsshby.module.tools;

import android.view.View;

public final class CprMetronomeClickListener implements View.OnClickListener {
    public final int index;
    public final CprMetronomeFragment fragment;

    public CprMetronomeClickListener(CprMetronomeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Every instance does the same here, whatever its index.
        fragment.toggleCompressions();
    }
}
