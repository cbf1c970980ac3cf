/*
 * Checks ResourceLoader's color state list and drawable loading. At the runner's own SDK level,
 * lists come from the platform and nothing is cached. With SDK_INT faked to 21, selectors are
 * inflated, compared with the platform's result and cached per context.
 */
package c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;

import com.dandanhaiz.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ResourceLoaderTest {
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * SDK_INT is a static field shared by every test, so the real value is kept here and restored
     * after each test.
     */
    final int sdk = Build.VERSION.SDK_INT;

    @After
    public void restoreSdk() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    @Test
    public void colorStateListsComeFromThePlatformFromApi23() {
        ColorStateList list = ResourceLoader.loadColorStateList(context, android.R.color.primary_text_light);
        assertEquals(context.getColorStateList(android.R.color.primary_text_light), list);
        // The per-context cache holds nothing for this context.
        assertNull(ResourceLoader.colorStateListCache.get(context));
    }

    @Test
    public void belowApi23SelectorsAreInflatedAndCachedPerContext() {
        ColorStateList platform = context.getColorStateList(android.R.color.primary_text_light);
        // From here on the loader takes its pre-23 path.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 21);
        ColorStateList list = ResourceLoader.loadColorStateList(context, android.R.color.primary_text_light);
        assertNotSame(platform, list);
        assertEquals(platform.getDefaultColor(), list.getDefaultColor());
        // A negated id means the state is absent, so this spec picks the disabled color.
        int[] disabled = {-android.R.attr.state_enabled};
        assertEquals(platform.getColorForState(disabled, 0), list.getColorForState(disabled, 0));
        // A second load returns the same object from the cache.
        assertSame(list, ResourceLoader.loadColorStateList(context, android.R.color.primary_text_light));

        // A plain color is left to the framework and not cached.
        ColorStateList black = ResourceLoader.loadColorStateList(context, android.R.color.black);
        assertEquals(0xFF000000, black.getDefaultColor());
        // Only the selector is cached for this context.
        assertEquals(1, ResourceLoader.colorStateListCache.get(context).size());
    }

    @Test
    public void drawablesLoadThroughTheDrawableManager() {
        // The cast throws if the drawable is not a GradientDrawable, so the type is checked as
        // well as non-null.
        assertNotNull((GradientDrawable) ResourceLoader.loadDrawable(context, R.drawable.dialog_shape));
    }
}
