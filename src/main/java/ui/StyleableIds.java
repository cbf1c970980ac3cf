/*
 * Holds attribute id arrays used to read styled attributes for various widgets. Each array is
 * passed whole to obtainStyledAttributes, so an id's position in its array is the index a caller
 * reads from the returned TypedArray. Every array is kept in ascending order, which the
 * framework's attribute lookup expects. New ids must therefore be inserted in order, and the
 * indexes used by readers shifted to match.
 */
package ui;

public final class StyleableIds {
    /**
     * Many of these ids reappear in popupAttrs, and a change to one array does not carry over to
     * the other.
     */
    public static final int[] iconIds = new int[]{2130837553, 2130837554, 2130837555, 2130837597, 2130837598, 2130837599, 2130837600, 2130837601, 2130837602, 2130837605, 2130837610, 2130837611, 2130837622, 2130837639, 2130837640, 2130837641, 2130837642, 2130837643, 2130837648, 2130837651, 2130837723, 2130837730, 2130837741, 2130837744, 2130837745, 2130837772, 2130837775, 2130837802, 2130837811};
    /**
     * Its single entry is read at index 0 by GravityLayoutParams.
     */
    public static final int[] layoutGravityIds = new int[]{16842931};
    public static final int[] textColorIds = new int[]{16843071};
    public static final int[] buttonIds = new int[]{2130837553, 2130837554, 2130837578, 2130837639, 2130837775, 2130837811};

    /**
     * The same id may appear in several arrays, e.g. 16843161 in both paddingAttrs and
     * marginAttrs, each time with its own index.
     */
    public static final int[] layoutAttrs = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] paddingAttrs = new int[]{16842960, 16843161};
    public static final int[] marginAttrs = new int[]{16843161, 16843849, 16843850, 16843851};
    public static final int[] dividerAttrs = new int[]{16843033, 2130837767, 2130837800, 2130837801};
    public static final int[] scrollAttrs = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};

    public static final int[] toolbarAttrs = new int[]{16842804, 2130837548, 2130837549, 2130837550, 2130837551, 2130837552, 2130837625, 2130837627, 2130837653, 2130837711, 2130837781};
    public static final int[] badgeIds = new int[]{2130837542};
    public static final int[] spinnerAttrs = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130837611, 2130837613, 2130837726, 2130837759};
    public static final int[] switchAttrs = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] tabAttrs = new int[]{16843436, 16843437};
    public static final int[] progressAttrs = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * Readers index this array by position, so inserting an id in the middle moves every later
     * index.
     */
    public static final int[] searchViewAttrs = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130837517, 2130837535, 2130837536, 2130837544, 2130837596, 2130837644, 2130837645, 2130837731, 2130837758, 2130837816};
    public static final int[] seekBarAttrs = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130837743, 2130837770};
    public static final int[] ratingAttrs = new int[]{16843126, 16843465, 2130837732};
    /**
     * Two entries, so only indexes 0 and 1 are valid for readers of this array.
     */
    public static final int[] checkBoxAttrs = new int[]{2130837733,2130837736};

    public static final int[] textViewAttrs = new int[]{16842970, 16843039, 16843296, 16843364, 2130837577, 2130837592, 2130837606, 2130837638, 2130837646, 2130837654, 2130837746, 2130837747, 2130837752, 2130837753, 2130837771, 2130837776, 2130837822};
    public static final int[] imageViewAttrs = new int[]{16842930, 16843126, 16843131, 16843362, 2130837741};
    public static final int[] compoundButtonAttrs = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 2130837627, 2130837781};
    public static final int[] popupAttrs = new int[]{16842927, 16843072, 2130837567, 2130837579, 2130837580, 2130837597, 2130837598, 2130837599, 2130837600, 2130837601, 2130837602, 2130837723, 2130837724, 2130837725, 2130837728, 2130837729, 2130837741, 2130837772, 2130837773, 2130837774, 2130837802, 2130837803, 2130837804, 2130837805, 2130837806, 2130837807, 2130837808, 2130837809, 2130837810};
    public static final int[] chipAttrs = new int[]{16842964, 2130837556, 2130837557};
    /**
     * 16842960 also appears in paddingAttrs, progressAttrs and searchViewAttrs, at a different
     * position in each.
     */
    public static final int[] listViewAttrs = new int[]{16842960, 16842994, 16842995};
}
