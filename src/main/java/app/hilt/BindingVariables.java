/*
 * Maps data-binding variable ids to their names: id 0 is _all, and ids 1 to 13 follow the names in
 * alphabetical order.
 */
package app.hilt;

import android.util.SparseArray;

// ====== DataBinding 变量名表 ======
public abstract class BindingVariables {
    /**
     * Capacity 14 matches ids 0 through 13.
     */
    public static final SparseArray keys = new SparseArray(14);
    static
    {
        keys.put(0, "_all");
        keys.put(1, "deleteMode");
        keys.put(2, "granted");
        keys.put(3, "item");
        keys.put(4, "latest");
        keys.put(5, "locationGranted");
        keys.put(6, "onClickListener");
        keys.put(7, "page");
        keys.put(8, "position");
        keys.put(9, "selectedItem");
        keys.put(10, "sensorGranted");
        keys.put(11, "state");
        keys.put(12, "viewModel");
        keys.put(13, "vm");
    }
}
