/*
 * Margin layout parameters that also carry a gravity, taken from XML, from a default or from
 * another instance.
 */
package layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

import ui.StyleableIds;

public class GravityLayoutParams extends ViewGroup.MarginLayoutParams {
    public int gravity = 0;

    public GravityLayoutParams(int width, int height) {
        super(width, height);
        // Parameters built in code default to start and vertically centered.
        this.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
    }

    public GravityLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.layoutGravityIds);
        // Index 0 matches the single entry of layoutGravityIds, and a missing attribute yields 0.
        // The array is recycled once it has been read.
        this.gravity = array.getInt(0, 0);
        array.recycle();
    }

    public GravityLayoutParams(ViewGroup.LayoutParams source) {
        // A plain source carries no gravity, so gravity stays 0.
        super(source);
    }

    public GravityLayoutParams(GravityLayoutParams source) {
        super(source);
        this.gravity = source.gravity;
    }
}
