package com.kwad.components.core.t;

import android.graphics.Color;
import android.view.View;

/** View helpers merged here by the shrinker: the default outline shadow colours (API 28 on). */
public final class z_2 {
    private z_2() {
    }

    /** Gives the view the default (black) ambient shadow colour. */
    public static void r(View view) {
        view.setOutlineAmbientShadowColor(Color.BLACK);
    }

    /** Gives the view the default (black) spot shadow colour. */
    public static void B(View view) {
        view.setOutlineSpotShadowColor(Color.BLACK);
    }
}
