/*
 * Returns the result of one static factory method on z_2, picked by an index fixed at
 * construction. Indices 0 through 14 each map to their own method, and every other value, negative
 * ones included, goes to f0.
 */
package app.factory2;

import com.byazt.hf.z_2;

import java.util.function.Supplier;

/**
 * Supplier that returns the result of one of the {@link z_2} factory methods, chosen by index.
 */
public final class IndexedSupplier implements Supplier {
    public final int index;

    public IndexedSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object get() {
        // No bounds check is made, so index 15, 99 or -1 all take the default branch rather than
        // failing.
        return switch (index) {
            case 0 -> z_2.F();
            case 1 -> z_2.P();
            case 2 -> z_2.i();
            case 3 -> z_2.Y();
            case 4 -> z_2.r();
            case 5 -> z_2.Z();
            case 6 -> z_2.G();
            case 7 -> z_2.K();
            case 8 -> z_2.j0();
            case 9 -> z_2.D();
            case 10 -> z_2.h0();
            case 11 -> z_2.W();
            case 12 -> z_2.k0();
            case 13 -> z_2.a0();
            case 14 -> z_2.g();
            default -> z_2.f0();
        };
    }
}
