/*
 * Static lookup table from data-binding layout tags, written as layout/ plus the layout name plus
 * _0, to their layout resource ids. It is filled once, when the class is initialized.
 */
package app.hilt;

import com.rallavia.mfsshby.R;

import java.util.HashMap;

public abstract class BindingLayouts {

    /**
     * It holds seventeen entries with initial capacity 17. HashMap rounds that up to 32 buckets
     * with a resize threshold of 24, so the initializer never triggers a resize.
     */
    public static final HashMap keys = new HashMap(17);

    static {
        // Each key carries the _0 suffix and maps to the layout resource with the same name.
        keys.put("layout/activity_decibel_meter_0", R.layout.activity_decibel_meter);
        keys.put("layout/activity_main_0", R.layout.activity_main);
        keys.put("layout/fragment_add_emergency_contact_0", R.layout.fragment_add_emergency_contact);
        keys.put("layout/fragment_compass_0", R.layout.fragment_compass);
        keys.put("layout/fragment_cpr_metronome_0", R.layout.fragment_cpr_metronome);
        keys.put("layout/fragment_earth_quake_0", R.layout.fragment_earth_quake);
        keys.put("layout/fragment_flash_light_0", R.layout.fragment_flash_light);
        keys.put("layout/fragment_level_0", R.layout.fragment_level);
        keys.put("layout/fragment_magnetic_0", R.layout.fragment_magnetic);
        keys.put("layout/fragment_mine_0", R.layout.fragment_mine);
        keys.put("layout/fragment_sos_0", R.layout.fragment_sos);
        keys.put("layout/fragment_step_settings_0", R.layout.fragment_step_settings);
        keys.put("layout/fragment_steps_0", R.layout.fragment_steps);
        keys.put("layout/fragment_tools_0", R.layout.fragment_tools);
        keys.put("layout/fragment_whistle_0", R.layout.fragment_whistle);
        keys.put("layout/item_earthquake_0", R.layout.item_earthquake);
        keys.put("layout/item_emergency_contact_0", R.layout.item_emergency_contact);
    }
}
