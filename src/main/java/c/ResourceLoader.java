/*
 * Returns color state lists and drawables for a resource id. On API 23 and later colors come
 * straight from the Context. Below that, XML color lists are inflated by ColorStateListInflater
 * and cached per Context and id together with the Configuration in force, so a lookup under a
 * changed configuration discards the entry and inflates again. The cache map and its per-Context
 * arrays are shared static state, touched only while holding cacheLock, while inflation itself
 * runs outside the lock. Drawables are handed to DrawableManager.
 */
package c;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.util.Xml;

import widget.DrawableManager;

import res.ColorStateListInflater;

import java.util.WeakHashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ResourceLoader {
    /**
     * Each thread reuses one TypedValue as the scratch target for getValue, so concurrent callers
     * never share it.
     */
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();
    /**
     * Weak keys let a Context's cached lists be dropped once nothing else references that Context.
     */
    public static final WeakHashMap<Context, SparseArray<ColorCacheEntry>> colorStateListCache = new WeakHashMap<>(0);
    public static final Object cacheLock = new Object();

    public static ColorStateList loadColorStateList(Context context, int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColorStateList(id);
        } else {
            ColorStateList cached;
            synchronized(cacheLock) {
                SparseArray<ColorCacheEntry> entries = colorStateListCache.get(context);
                cached = null;
                if (entries != null && entries.size() > 0) {
                    ColorCacheEntry entry = entries.get(id);
                    if (entry != null) {
                        // An entry made under another configuration, e.g. before a rotation, is
                        // removed, and the lookup falls through to a fresh inflation.
                        if (!entry.configuration.equals(context.getResources().getConfiguration())) {
                            entries.remove(id);
                        } else {
                            cached = entry.colorStateList;
                        }
                    }
                }
            }

            if (cached != null) {
                return cached;
            } else {
                ColorStateList inflated = null;
                Resources resources = context.getResources();
                TypedValue value = typedValueCache.get();
                if (value == null) {
                    value = new TypedValue();
                    typedValueCache.set(value);
                }

                // resolveRefs is true, so a reference is followed to its final value before its
                // type is checked.
                resources.getValue(id, value, true);
                int type = value.type;
                // Plain color values are left to the framework.
                if (!(type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT)) {
                    XmlResourceParser parser = resources.getXml(id);

                    try {
                        Resources.Theme theme = context.getTheme();
                        AttributeSet attrs = Xml.asAttributeSet(parser);

                        int next;
                        // Skips the prolog, comments and whitespace up to the root element;
                        // reaching the document end first means there is no element to inflate.
                        do {
                            next = parser.next();
                        } while (next != XmlPullParser.START_TAG && next != XmlPullParser.END_DOCUMENT);

                        if (next != XmlPullParser.START_TAG) {
                            throw new XmlPullParserException("No start tag found");
                        }
                        inflated = ColorStateListInflater.inflate(resources, parser, attrs, theme);
                    } catch (Exception e) {
                        Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
                    } finally {
                        parser.close();
                    }
                }

                if (inflated != null) {
                    synchronized(cacheLock) {
                        SparseArray<ColorCacheEntry> entries = colorStateListCache.get(context);
                        if (entries == null) {
                            entries = new SparseArray<>();
                            colorStateListCache.put(context, entries);
                        }

                        // The entry records the configuration now in force, which is what the next
                        // lookup compares against.
                        ColorCacheEntry entry = new ColorCacheEntry(inflated, context.getResources().getConfiguration());
                        entries.append(id, entry);
                    }

                    return inflated;
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        return context.getColorStateList(id);
                    } else {
                        // Reached for plain color values and for failed inflations; results from
                        // this path are not cached.
                        return context.getResources().getColorStateList(id);
                    }
                }
            }
        }
    }

    public static Drawable loadDrawable(Context context, int id) {
        return DrawableManager.get().getDrawable(context, id);
    }

    /**
     * Pairs an inflated list with the Configuration it was built under, which decides whether it
     * is still valid.
     */
    public static class ColorCacheEntry {
        public final ColorStateList colorStateList;
        public final Configuration configuration;

        public ColorCacheEntry(ColorStateList colorStateList, Configuration configuration) {
            this.colorStateList = colorStateList;
            this.configuration = configuration;
        }
    }
}
