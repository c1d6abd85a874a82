/*
 * Reads a StateSet XML block into StateEntry objects keyed by id in mStateEntries. Each entry
 * holds a default constraint resource and Variant children with optional width and height bounds.
 * The constructor parses at once: parse reads the defaultState attribute, walks the parser to the
 * closing StateSet tag, and attaches each Variant to the most recent State. resolveState and
 * resolveCurrentState then only read those entries; Variant.matches supplies the size test and
 * StateEntry.findVariant the index of the first match.
 */
package app;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.SparseArray;
import android.util.Xml;

import androidx.constraintlayout.widget.R;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class LayoutStateSet {
    private int mDefaultLayoutId  = -1;
    private int mCurrentStateId  = -1;
    private int mDefaultStateId  = -1;
    private SparseArray<StateEntry> mStateEntries  = new SparseArray<>();

    /**
     * One State element. mId is its android:id, mDefaultState is the constraints resource used
     * when no variant applies, and mVariants holds the Variant children in document order, which
     * findVariant and resolveState scan first to last.
     */
    static final class StateEntry {
        ArrayList<Variant> mVariants = new ArrayList<>();
        int mId;
        int mDefaultState  = -1;

        public StateEntry(Context context, XmlPullParser xmlPullParser) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlPullParser), R.styleable.State);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                if (index == R.styleable.State_android_id) {
                    // Without an android:id attribute, mId stays 0, so such a State is stored
                    // under key 0.
                    this.mId = obtainStyledAttributes.getResourceId(index, this.mId);
                } else if (index == R.styleable.State_constraints) {
                    this.mDefaultState = obtainStyledAttributes.getResourceId(index, this.mDefaultState);
                    java.lang.String resourceTypeName = context.getResources().getResourceTypeName(this.mDefaultState);
                    context.getResources().getResourceName(this.mDefaultState);
                    "layout".equals(resourceTypeName);
                }
            }
            obtainStyledAttributes.recycle();
        }

        /**
         * Returns the index of the first variant whose bounds accept f and f2, or -1 when none
         * does or the list is empty.
         */
        public final int findVariant(float f, float f2) {
            for (int i = 0; i < this.mVariants.size(); i++) {
                if (this.mVariants.get(i).matches(f, f2)) {
                    return i;
                }
            }
            return -1;
        }
    }

    /**
     * One Variant element. mStateId is its constraints resource. mMinX comes from widthMoreThan,
     * mMinY from heightMoreThan, mMaxX from widthLessThan and mMaxY from heightLessThan, each
     * staying NaN when the attribute is absent.
     */
    static final class Variant {
        private float mMinX  = Float.NaN;
        private float mMinY  = Float.NaN;
        private float mMaxX  = Float.NaN;
        private float mMaxY  = Float.NaN;
        int mStateId  = -1;

        public Variant(Context context, XmlPullParser xmlPullParser) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlPullParser), R.styleable.Variant);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                if (index == R.styleable.Variant_constraints) {
                    this.mStateId = obtainStyledAttributes.getResourceId(index, this.mStateId);
                    java.lang.String resourceTypeName = context.getResources().getResourceTypeName(this.mStateId);
                    context.getResources().getResourceName(this.mStateId);
                    "layout".equals(resourceTypeName);
                } else if (index == R.styleable.Variant_region_heightLessThan) {
                    this.mMaxY = obtainStyledAttributes.getDimension(index, this.mMaxY);
                } else if (index == R.styleable.Variant_region_heightMoreThan) {
                    this.mMinY = obtainStyledAttributes.getDimension(index, this.mMinY);
                } else if (index == R.styleable.Variant_region_widthLessThan) {
                    this.mMaxX = obtainStyledAttributes.getDimension(index, this.mMaxX);
                } else if (index == R.styleable.Variant_region_widthMoreThan) {
                    this.mMinX = obtainStyledAttributes.getDimension(index, this.mMinX);
                }
            }
            obtainStyledAttributes.recycle();
        }

        // A bound left as NaN is unset and does not restrict the match.
        final boolean matches(float f, float f2) {
            // f is tested against the width bounds and f2 against the height bounds. The bounds
            // are inclusive: for example, an mMinX of 400 accepts an f of 400 but rejects 399.9.
            if (!Float.isNaN(this.mMinX) && f < this.mMinX) {
                return false;
            }
            if (!Float.isNaN(this.mMinY) && f2 < this.mMinY) {
                return false;
            }
            if (!Float.isNaN(this.mMaxX) && f > this.mMaxX) {
                return false;
            }
            return Float.isNaN(this.mMaxY) || !(f2 > this.mMaxY);
        }
    }

    public LayoutStateSet(Context context, XmlPullParser xmlPullParser) {
        new SparseArray<>();
        // Attributes come from the parser's current element, so defaultState is only picked up
        // when the parser sits on the StateSet start tag.
        parse(context, xmlPullParser);
    }

    private void parse(Context context, XmlPullParser xmlPullParser) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlPullParser), R.styleable.StateSet);
        int indexCount = obtainStyledAttributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            if (index == R.styleable.StateSet_defaultState) {
                this.mDefaultLayoutId = obtainStyledAttributes.getResourceId(index, this.mDefaultLayoutId);
            }
        }
        obtainStyledAttributes.recycle();
        // Any XmlPullParserException or IOException below ends parsing quietly, and the entries
        // added before it stay in mStateEntries.
        try {
            StateEntry stateEntry = null;
            int eventType = xmlPullParser.getEventType();
            // Event types are XmlPullParser constants: 0 is START_DOCUMENT, 1 END_DOCUMENT, 2
            // START_TAG and 3 END_TAG. The loop stops at the document end, or returns at the
            // StateSet end tag so that anything after it is left unread.
            while (eventType != 1) {
                switch (eventType) {
                    case 0:
                        xmlPullParser.getName();
                        break;
                    case 2:
                        java.lang.String name = xmlPullParser.getName();
                        int tag;
                        // Maps the tag name to a code, with each case confirming the name through
                        // equals. LayoutDescription (0) and StateSet (1) are recognized but need
                        // no action, and unknown tags get -1.
                        switch (name.hashCode()) {
                            case 80204913:
                                if (name.equals("State")) {
                                    tag = 2;
                                    break;
                                }
                                tag = -1;
                                break;
                            case 1301459538:
                                if (name.equals("LayoutDescription")) {
                                    tag = 0;
                                    break;
                                }
                                tag = -1;
                                break;
                            case 1382829617:
                                if (name.equals("StateSet")) {
                                    tag = 1;
                                    break;
                                }
                                tag = -1;
                                break;
                            case 1901439077:
                                if (name.equals("Variant")) {
                                    tag = 3;
                                    break;
                                }
                                tag = -1;
                                break;
                            default:
                                tag = -1;
                                break;
                        }
                        if (tag == 2) {
                            StateEntry stateEntry2 = new StateEntry(context, xmlPullParser);
                            // A later State with the same id replaces the earlier entry in
                            // mStateEntries, but stateEntry points to the new one, so the Variants
                            // that follow attach to it.
                            this.mStateEntries.put(stateEntry2.mId, stateEntry2);
                            stateEntry = stateEntry2;
                        } else if (tag == 3) {
                            Variant variant = new Variant(context, xmlPullParser);
                            // A Variant that appears before any State is parsed and then dropped.
                            if (stateEntry != null) {
                                stateEntry.mVariants.add(variant);
                            }
                        }
                        break;
                    case 3:
                        if ("StateSet".equals(xmlPullParser.getName())) {
                            return;
                        }
                        break;
                    default:
                        break;
                }
                eventType = xmlPullParser.next();
            }
        } catch (XmlPullParserException e) {
        } catch (IOException e) {
        }
    }

    /**
     * Chooses the constraint id for state i2, given the current id i and the size f, f2. An i2
     * with no entry is returned unchanged.
     */
    public final int resolveState(int i, int i2, float f, float f2) {
        StateEntry stateEntry = this.mStateEntries.get(i2);
        if (stateEntry == null) {
            return i2;
        }
        // A -1 in either dimension means no size test: i is kept if it is the entry's default or
        // any variant's id; otherwise the default is returned.
        if (f == -1.0f || f2 == -1.0f) {
            if (stateEntry.mDefaultState == i) {
                return i;
            }
            for (Variant variant : stateEntry.mVariants) {
                if (i == variant.mStateId) {
                    return i;
                }
            }
            return stateEntry.mDefaultState;
        }
        Variant variant2 = null;
        // Returns i as soon as a matching variant has that id; otherwise the last matching variant
        // in list order wins. Example: with variants A (widthMoreThan 600) and B (widthLessThan
        // 400), i as the default, and f at 700, A matches and differs from i while B fails, so A's
        // id is returned.
        for (Variant variant3 : stateEntry.mVariants) {
            if (variant3.matches(f, f2)) {
                if (i == variant3.mStateId) {
                    return i;
                }
                variant2 = variant3;
            }
        }
        if (variant2 != null) {
            return variant2.mStateId;
        }
        // No variant matched, so the entry's default constraints apply.
        return stateEntry.mDefaultState;
    }

    public final int resolveCurrentState(int i, float f, float f2) {
        if (-1 == i) {
            StateEntry stateEntry;
            if (i == -1) {
                // With i at -1, the entry at index 0 of the SparseArray is used, which is the one
                // with the smallest key.
                stateEntry = this.mStateEntries.valueAt(0);
            } else {
                stateEntry = this.mStateEntries.get(this.mCurrentStateId);
            }
            if (stateEntry == null) {
                return -1;
            }
            // While mDefaultStateId holds its initial -1, the || stops at the first test and
            // findVariant decides the result.
            if (this.mDefaultStateId == -1 || !stateEntry.mVariants.get(-1).matches(-1.0f, -1.0f)) {
                int findVariant = stateEntry.findVariant(-1.0f, -1.0f);
                // On this branch, finding no accepting variant yields -1 rather than
                // mDefaultState.
                if (-1 == findVariant) {
                    return -1;
                }
                return findVariant == -1 ? stateEntry.mDefaultState : stateEntry.mVariants.get(findVariant).mStateId;
            }
            return -1;
        }
        // A state id missing from mStateEntries gives -1.
        StateEntry stateEntry2 = this.mStateEntries.get(i);
        if (stateEntry2 == null) {
            return -1;
        }
        int findVariant2 = stateEntry2.findVariant(-1.0f, -1.0f);
        // Example: with variants (widthMoreThan 600) and (widthLessThan 400), only the second
        // accepts the width -1, so its mStateId is returned. With no accepting variant, the
        // default constraints are returned.
        if (findVariant2 == -1) {
            return stateEntry2.mDefaultState;
        }
        return stateEntry2.mVariants.get(findVariant2).mStateId;
    }
}
