/*
 * Checks InputHints.applyHintFromParent. An editor with no hint of its own takes the hint of the
 * nearest HintProvider above it. An editor with its own hint, or a call with no connection, is
 * left as it is. A small check of requireNonNegative sits alongside.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import widget.HintProvider;

@RunWith(RobolectricTestRunner.class)
public class InputHintsTest {

    /**
     * A layout that is a HintProvider with a fixed hint, for building nested provider trees.
     */
    static class HintLayout extends FrameLayout implements HintProvider {
        final String hint;

        HintLayout(Context context, String hint) {
            super(context);
            this.hint = hint;
        }

        @Override
        public CharSequence getHint() {
            return hint;
        }
    }

    final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds outer provider, then inner provider ("nearest"), then a plain layout, then the
     * editor. The nearest provider is two levels up with a non-provider in between.
     */
    EditText editorInside(HintLayout outer) {
        HintLayout inner = new HintLayout(context, "nearest");
        FrameLayout plain = new FrameLayout(context);
        EditText editor = new EditText(context);
        outer.addView(inner);
        inner.addView(plain);
        plain.addView(editor);
        return editor;
    }

    @Test
    public void editorTakesTheHintOfItsNearestProvider() {
        EditText editor = editorInside(new HintLayout(context, "outer"));
        InputConnection connection = new BaseInputConnection(editor, false);
        EditorInfo info = new EditorInfo();
        // The connection passed in is returned unchanged.
        assertSame(connection, InputHints.applyHintFromParent(connection, info, editor));
        // The inner provider wins over the outer one.
        assertEquals("nearest", info.hintText);
    }

    @Test
    public void ownHintOrNoConnectionLeavesTheEditorAlone() {
        EditText editor = editorInside(new HintLayout(context, "outer"));
        EditorInfo own = new EditorInfo();
        own.hintText = "own";
        InputHints.applyHintFromParent(new BaseInputConnection(editor, false), own, editor);
        assertEquals("own", own.hintText);

        EditorInfo none = new EditorInfo();
        // A null connection gives null and sets no hint.
        assertNull(InputHints.applyHintFromParent(null, none, editor));
        assertNull(none.hintText);
    }

    @Test(expected = IllegalArgumentException.class)
    public void requireNonNegativePassesZeroAndRejectsNegatives() {
        // Zero must pass and come back unchanged for the test to reach the -1 call that is
        // expected to throw.
        assertEquals(0, InputHints.requireNonNegative(0));
        InputHints.requireNonNegative(-1);
    }
}
