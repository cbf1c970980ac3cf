/*
 * Checks where GravityLayoutParams gets its gravity: from layout_gravity in XML, from the copy
 * constructor, or from a default for params built in code.
 */
package layout;

import static org.junit.Assert.assertEquals;

import android.view.Gravity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GravityLayoutParamsTest {

    @Test
    public void gravityComesFromXmlLayoutGravityAndIsCopied() {
        // Builds the attribute set an XML layout would pass.
        GravityLayoutParams params = new GravityLayoutParams(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet()
                        .addAttribute(android.R.attr.layout_width, "match_parent")
                        .addAttribute(android.R.attr.layout_height, "wrap_content")
                        .addAttribute(android.R.attr.layout_gravity, "center")
                        .build());
        assertEquals(Gravity.CENTER, params.gravity);
        // The copy constructor keeps the source's gravity.
        assertEquals(Gravity.CENTER, new GravityLayoutParams(params).gravity);
    }

    @Test
    public void codeBuiltParamsDefaultToStartAndCenterVertical() {
        // Params built from width and height start at START | CENTER_VERTICAL.
        assertEquals(Gravity.START | Gravity.CENTER_VERTICAL, new GravityLayoutParams(10, 20).gravity);
        // Copying plain ViewGroup params, which carry no gravity, leaves it at 0 instead of the
        // default.
        assertEquals(0, new GravityLayoutParams(new ViewGroup.LayoutParams(10, 20)).gravity);
    }
}
