/*
 * Keyframe describing a position step, filled from KeyPosition XML attributes by load or copied
 * from another instance by copyFrom, copy and clone. load maps each attribute index to a small
 * case code through AttributeParser.keys. It stores each value in this class's fields or in the
 * inherited reference, frame position and fit mode fields. Float fields start as NaN, the type is
 * set to 2, and position starts at -1.
 */
package common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseIntArray;

import java.util.HashMap;

public class PositionKeyframe extends PositionKeyframeBase {
    java.lang.String target;
    int position;
    int pathMode;
    float alpha;
    float scale;
    float percentX;
    float percentY;
    float percentWidth;
    float percentHeight;
    private float sizePercent;
    private float sizeAmount;
    int mode;
    /**
     * Float fields begin as NaN and position as -1, so any attribute absent from the XML leaves a
     * recognisable unset value.
     */
    public PositionKeyframe() {
        target = null;
        position = -1;
        pathMode = 0;
        alpha = Float.NaN;
        scale = Float.NaN;
        percentX = Float.NaN;
        percentY = Float.NaN;
        percentWidth = Float.NaN;
        percentHeight = Float.NaN;
        mode = 0;
        sizePercent = Float.NaN;
        sizeAmount = Float.NaN;
        type = 2;
    }

    @Override
    public final void load(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, Styles.styleable.KeyPosition);
        int indexCount = obtainStyledAttributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            // Indices missing from keys read as 0 from SparseIntArray, so they fall to the default
            // branch, which only logs them.
            switch (AttributeParser.keys.get(index)) {
                case 1:
                    // With preferResourceId set, the reference is read as a resource id, falling
                    // back to the raw string tag only when that gives -1. Otherwise a string-typed
                    // value (TypedValue type 3) becomes the tag and anything else a resource id.
                    if (LayoutFlags.preferResourceId) {
                        referenceId = obtainStyledAttributes.getResourceId(index, referenceId);
                        if (referenceId == -1) {
                            referenceTag = obtainStyledAttributes.getString(index);
                            break;
                        } else {
                            continue;
                        }
                    } else if (obtainStyledAttributes.peekValue(index).type == 3) {
                        referenceTag = obtainStyledAttributes.getString(index);
                        break;
                    } else {
                        referenceId = obtainStyledAttributes.getResourceId(index, referenceId);
                        break;
                    }
                case 2:
                    framePosition = obtainStyledAttributes.getInt(index, framePosition);
                    break;
                case 3:
                    // The target is either a literal string or an integer index into
                    // NamedCurves.names; an index outside that array throws.
                    if (obtainStyledAttributes.peekValue(index).type == 3) {
                        target = obtainStyledAttributes.getString(index);
                        break;
                    } else {
                        target = NamedCurves.names[obtainStyledAttributes.getInteger(index, 0)];
                        break;
                    }
                case 4:
                    fitMode = obtainStyledAttributes.getInteger(index, fitMode);
                    break;
                case 5:
                    pathMode = obtainStyledAttributes.getInt(index, pathMode);
                    break;
                case 6:
                    percentX = obtainStyledAttributes.getFloat(index, percentX);
                    break;
                case 7:
                    percentY = obtainStyledAttributes.getFloat(index, percentY);
                    break;
                case 8:
                    // The alphaScale attribute sets alpha and scale to the same value, defaulting
                    // to the current scale. A separate alpha or scale attribute handled later
                    // replaces the matching one.
                    float f = obtainStyledAttributes.getFloat(index, scale);
                    scale = f;
                    alpha = f;
                    break;
                case 9:
                    mode = obtainStyledAttributes.getInt(index, mode);
                    break;
                case 10:
                    position = obtainStyledAttributes.getInt(index, position);
                    break;
                case 11:
                    alpha = obtainStyledAttributes.getFloat(index, alpha);
                    break;
                case 12:
                    scale = obtainStyledAttributes.getFloat(index, scale);
                    break;
                default:
                    Log.e("KeyPosition", "unused attribute 0x" + Integer.toHexString(index) + "   " + AttributeParser.keys.get(index));
                    break;
            }
        }
        // A missing frame position is only logged; load still returns normally with framePosition
        // left at -1.
        if (framePosition == -1) {
            Log.e("KeyPosition", "no frame position");
        }
    }

    @Override
    public final void addValues(HashMap<java.lang.String, AttributeValue> hashMap) {
    }

    @Override
    public final Keyframe copyFrom(Keyframe other) {
        super.copyFrom(other);
        PositionKeyframe source = (PositionKeyframe) other;
        this.target = source.target;
        this.position = source.position;
        this.pathMode = source.pathMode;
        this.alpha = source.alpha;
        this.scale = source.scale;
        this.percentX = source.percentX;
        this.percentY = source.percentY;
        this.percentWidth = source.percentWidth;
        this.percentHeight = source.percentHeight;
        this.sizePercent = source.sizePercent;
        this.sizeAmount = source.sizeAmount;
        this.mode = source.mode;
        return this;
    }

    @Override
    public final Keyframe copy() {
        return new PositionKeyframe().copyFrom(this);
    }

    @Override
    public Object clone() {
        return new PositionKeyframe().copyFrom(this);
    }

    /**
     * Maps each KeyPosition styleable index to the case code used by load. The codes do not follow
     * attribute order: alphaScale is 8, mode is 9 and position is 10.
     */
    static final class AttributeParser {
        private static SparseIntArray keys = new SparseIntArray();

        static {
            keys.append(Styles.styleable.KeyPosition_reference, 1);
            keys.append(Styles.styleable.KeyPosition_framePosition, 2);
            keys.append(Styles.styleable.KeyPosition_target, 3);
            keys.append(Styles.styleable.KeyPosition_fitMode, 4);
            keys.append(Styles.styleable.KeyPosition_pathMode, 5);
            keys.append(Styles.styleable.KeyPosition_percentX, 6);
            keys.append(Styles.styleable.KeyPosition_percentY, 7);
            keys.append(Styles.styleable.KeyPosition_mode, 9);
            keys.append(Styles.styleable.KeyPosition_alphaScale, 8);
            keys.append(Styles.styleable.KeyPosition_alpha, 11);
            keys.append(Styles.styleable.KeyPosition_scale, 12);
            keys.append(Styles.styleable.KeyPosition_position, 10);
        }
    }
}
