/*
 * Reads each direct item child of a selector, in document order, into a state spec and a color.
 * Color and alpha go through the theme when one is given. The item's other attributes become state
 * flags. Specs and colors sit in two parallel lists, index for index, and become one
 * ColorStateList at the end.
 */
package res;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Inflates a selector XML, whose parser stands on its start tag, into a ColorStateList.
 */
public final class ColorStateListInflater {
    /** android:color and android:alpha, in ascending order. */
    public static final int[] itemAttrs = {android.R.attr.color, android.R.attr.alpha};

    /**
     * Each item's attributes are read from attrs while the parser stands on that item, so attrs
     * must follow the parser.
     */
    public static ColorStateList inflate(Resources resources, XmlPullParser parser, AttributeSet attrs,
                                         Resources.Theme theme) throws XmlPullParserException, IOException {
        if (!"selector".equals(parser.getName())) {
            throw new XmlPullParserException(parser.getPositionDescription() + ": invalid color state list tag " + parser.getName());
        }
        List<int[]> states = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        int innerDepth = parser.getDepth() + 1;
        int type;
        int depth;
        // Stops at the end of the document or at the first end tag above item depth, which is the
        // selector's own end tag.
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
                && ((depth = parser.getDepth()) >= innerDepth || type != XmlPullParser.END_TAG)) {
            // Skips text, end tags, elements nested inside an item, and children with other names.
            if (type != XmlPullParser.START_TAG || depth > innerDepth || !"item".equals(parser.getName())) {
                continue;
            }
            TypedArray array = theme != null
                    ? theme.obtainStyledAttributes(attrs, itemAttrs, 0, 0)
                    : resources.obtainAttributes(attrs, itemAttrs);
            // An item without a color comes out magenta; one without alpha keeps its color's own
            // alpha.
            int color = array.getColor(0, Color.MAGENTA);
            float alpha = array.getFloat(1, 1.0f);
            array.recycle();

            int count = attrs.getAttributeCount();
            int[] stateSpec = new int[count];
            int size = 0;
            for (int i = 0; i < count; i++) {
                int nameResource = attrs.getAttributeNameResource(i);
                if (nameResource != android.R.attr.color && nameResource != android.R.attr.alpha) {
                    // A true attribute adds its id and a false one adds the negated id, so
                    // state_enabled="false" yields -state_enabled.
                    stateSpec[size++] = attrs.getAttributeBooleanValue(i, false) ? nameResource : -nameResource;
                }
            }
            states.add(Arrays.copyOf(stateSpec, size));
            // Alpha scales the color's alpha: 0xFF with alpha 0.5 gives round(127.5) = 128.
            colors.add(Color.argb(Math.round(Color.alpha(color) * alpha), Color.red(color), Color.green(color), Color.blue(color)));
        }
        int[] colorArray = new int[colors.size()];
        for (int i = 0; i < colorArray.length; i++) {
            colorArray[i] = colors.get(i);
        }
        // ColorStateList takes the first spec that matches, so item order sets precedence; an item
        // with no states matches any state.
        return new ColorStateList(states.toArray(new int[0][]), colorArray);
    }
}
