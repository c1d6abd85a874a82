package common;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

/** A motion key: the frame it stands at and the view it targets (by id or by tag). */
public abstract class Keyframe {
    public int framePosition = -1;
    public int referenceId = -1;
    public java.lang.String referenceTag = null;
    protected int type;

    public abstract void load(Context context, AttributeSet attributeSet);

    public abstract void addValues(HashMap<java.lang.String, AttributeValue> values);

    public abstract Keyframe copy();

    public Keyframe copyFrom(Keyframe other) {
        this.framePosition = other.framePosition;
        this.referenceId = other.referenceId;
        this.referenceTag = other.referenceTag;
        this.type = other.type;
        return this;
    }
}
