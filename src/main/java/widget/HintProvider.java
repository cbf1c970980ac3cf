package widget;

/**
 * A view that gives the hint for the editors inside it.
 */
public interface HintProvider {
    /**
     * An editor with no hint of its own takes this one from its nearest provider ancestor.
     */
    CharSequence getHint();
}
