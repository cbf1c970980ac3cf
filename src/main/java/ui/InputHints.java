/*
 * Small input helpers: a non-negative check, and filling an editor's missing hint from an
 * enclosing HintProvider.
 */
package ui;

import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import widget.HintProvider;

public class InputHints {
    /**
     * Returns the value unchanged when it is zero or more; -1, for example, throws
     * IllegalArgumentException.
     */
    public static int requireNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        } else {
            return value;
        }
    }

    // Fills in the editor hint from the nearest ancestor view that provides one.
    public static InputConnection applyHintFromParent(InputConnection connection, EditorInfo info, View view) {
        // Runs only for a non-null connection with no hint set. The walk stops at the first parent
        // that is not a View, and the connection is returned untouched on every path.
        if (connection != null && info.hintText == null) {
            for(ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                if (parent instanceof HintProvider) {
                    info.hintText = ((HintProvider)parent).getHint();
                    return connection;
                }
            }

            return connection;
        } else {
            return connection;
        }
    }
}
