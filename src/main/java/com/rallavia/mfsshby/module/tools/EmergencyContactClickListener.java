/*
 * Click handler for one relation row: stores that row's label as the fragment's selection, then
 * redraws the rows.
 */
package com.rallavia.mfsshby.module.tools;

import android.view.View;

/**
 * 关系行：记录选中项并刷新选中态。
 */
public final class EmergencyContactClickListener implements View.OnClickListener {
    public final AddEmergencyContactFragment fragment;
    public final int index;

    public EmergencyContactClickListener(AddEmergencyContactFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        fragment.setSelectedRelation(fragment.getRelationLabels().get(this.index));
        // Runs after the setter so the redraw sees the new choice.
        fragment.refreshRelationSelection();
    }
}
