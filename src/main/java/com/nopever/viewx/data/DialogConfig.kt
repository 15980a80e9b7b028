/*
 * A parcelable set of every setting that UniversalDialogFragment applies to its dialog and window,
 * so a config can travel in fragment arguments. writeToParcel and createFromParcel must handle the
 * seventeen values in the same order.
 */
package com.nopever.viewx.data

import android.os.Parcel
import android.os.Parcelable

/**
 * How UniversalDialogFragment shows: its content layout, title, window size, gravity, dim and
 * alpha, margins, elevation, cancel behaviour, window animation, full screen, keep-screen-on and
 * window offsets.
 */
data class DialogConfig(
    val layoutId: Int,
    val title: String?,
    val width: Int,
    val height: Int,
    val gravity: Int,
    val dimAmount: Float,
    val alpha: Float,
    val horizontalMargin: Float,
    val verticalMargin: Float,
    val elevation: Float,
    val cancelable: Boolean,
    val canceledOnTouchOutside: Boolean,
    val animationStyle: Int,
    val fullScreen: Boolean,
    val keepScreenOn: Boolean,
    val x: Int,
    val y: Int,
) : Parcelable {
    /**
     * Zero, because no value here is a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * The order is the wire format: createFromParcel reads in exactly this order, so adding,
     * moving or retyping a field needs the same change there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(layoutId)
        parcel.writeString(title)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(gravity)
        parcel.writeFloat(dimAmount)
        parcel.writeFloat(alpha)
        parcel.writeFloat(horizontalMargin)
        parcel.writeFloat(verticalMargin)
        parcel.writeFloat(elevation)
        // Booleans are written as ints, 1 for true and 0 for false, and any nonzero value read
        // back is true.
        parcel.writeInt(if (cancelable) 1 else 0)
        parcel.writeInt(if (canceledOnTouchOutside) 1 else 0)
        parcel.writeInt(animationStyle)
        parcel.writeInt(if (fullScreen) 1 else 0)
        parcel.writeInt(if (keepScreenOn) 1 else 0)
        parcel.writeInt(x)
        parcel.writeInt(y)
    }

    /**
     * It is named CREATOR because Parcelable looks up a static field of that name, and a named
     * Kotlin companion becomes that field.
     */
    companion object CREATOR : Parcelable.Creator<DialogConfig> {
        override fun createFromParcel(parcel: Parcel) = DialogConfig(
            parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
            parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(),
            parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt(), parcel.readInt() != 0,
            parcel.readInt() != 0, parcel.readInt(), parcel.readInt(),
        )

        override fun newArray(size: Int): Array<DialogConfig?> = arrayOfNulls(size)
    }
}
