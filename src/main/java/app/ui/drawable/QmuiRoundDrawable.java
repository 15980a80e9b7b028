/*
 * Rounded GradientDrawable configured from QMUIRoundButton attributes, with a border whose color
 * can follow view state. fromAttributes reads the fill color, border color and width, and the
 * radii, then applies fill, stroke and corners in that order. When bounds adjustment is on, each
 * bounds change resets the radius to half the shorter side. Each state change re-resolves the
 * border color.
 */
package app.ui.drawable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.qmuiteam.qmui.R;

public final class QmuiRoundDrawable
        extends GradientDrawable {
    /**
     * Kept so that onStateChange can re-resolve the stroke color; when it is null, the border
     * never reacts to state.
     */
    public ColorStateList mBorderColor;
    public int mBorderWidth;
    /**
     * When true, onBoundsChange replaces any corner radius with half the shorter side.
     */
    public boolean mIsRadiusAdjustBounds;

    public QmuiRoundDrawable() {}

    public static QmuiRoundDrawable fromAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.QMUIRoundButton, defStyleAttr, 0);
        ColorStateList bgColor = a.getColorStateList(R.styleable.QMUIRoundButton_qmui_backgroundColor);
        ColorStateList borderColor = a.getColorStateList(R.styleable.QMUIRoundButton_qmui_borderColor);
        int borderWidth = a.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_borderWidth, 0);
        boolean isRadiusAdjustBounds = a.getBoolean(R.styleable.QMUIRoundButton_qmui_isRadiusAdjustBounds, false);
        int radius = a.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_radius, 0);
        int radiusTopLeft = a.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_radiusTopLeft, 0);
        int radiusTopRight = a.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_radiusTopRight, 0);
        int radiusBottomLeft = a.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_radiusBottomLeft, 0);
        int radiusBottomRight = a.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_radiusBottomRight, 0);
        // Every attribute is read before recycle, because a TypedArray must not be used after it
        // is recycled.
        a.recycle();
        QmuiRoundDrawable drawable = new QmuiRoundDrawable();
        drawable.mIsRadiusAdjustBounds = true;
        drawable.mBorderWidth = 0;
        drawable.setColor(bgColor);
        drawable.mBorderWidth = borderWidth;
        drawable.mBorderColor = borderColor;
        drawable.setStroke(borderWidth, borderColor);
        // Per-corner radii win over the single radius; bounds adjustment only applies without any fixed radius.
        boolean adjustBounds = false;
        if (radiusTopLeft > 0 || radiusTopRight > 0 || radiusBottomLeft > 0 || radiusBottomRight > 0) {
            // GradientDrawable takes an x and a y radius per corner in the order top-left,
            // top-right, bottom-right, bottom-left, hence each value appears twice and
            // bottom-right comes before bottom-left.
            drawable.setCornerRadii(new float[]{radiusTopLeft, radiusTopLeft, radiusTopRight, radiusTopRight, radiusBottomRight, radiusBottomRight, radiusBottomLeft, radiusBottomLeft});
        } else {
            drawable.setCornerRadius(radius);
            adjustBounds = radius > 0 ? false : isRadiusAdjustBounds;
        }
        drawable.mIsRadiusAdjustBounds = adjustBounds;
        return drawable;
    }

    @Override
    public final boolean isStateful() {
        ColorStateList colorStateList = this.mBorderColor;
        // Stateful border colors make the whole drawable stateful, so views pass state changes to
        // onStateChange.
        return colorStateList != null && colorStateList.isStateful() || super.isStateful();
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (this.mIsRadiusAdjustBounds) {
            // The halving is integer division done before the float cast: bounds of 101 by 41 give
            // a minimum of 41 and a radius of 20, not 20.5.
            this.setCornerRadius((float) (Math.min(bounds.width(), bounds.height()) / 2));
        }
    }

    @Override
    public final boolean onStateChange(int[] stateSet) {
        boolean superRet = super.onStateChange(stateSet);
        ColorStateList colorStateList = this.mBorderColor;
        if (colorStateList != null) {
            // State sets missing from the list fall back to color 0. Returning true whenever a
            // border list exists requests a redraw even if the color has not changed.
            this.setStroke(this.mBorderWidth, colorStateList.getColorForState(stateSet, 0));
            superRet = true;
        }
        return superRet;
    }
}
