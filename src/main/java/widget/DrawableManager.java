/*
 * One shared instance loads drawables by resource id straight from the context it is given.
 */
package widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawableManager {
    public static final DrawableManager instance = new DrawableManager();

    public static DrawableManager get() {
        return instance;
    }

    public Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
