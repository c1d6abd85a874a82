package common;

/** A motion key that moves its view: the curve fit between keys. */
public abstract class PositionKeyframeBase extends Keyframe {
    protected int fitMode = -1;

    @Override
    public Keyframe copyFrom(Keyframe other) {
        super.copyFrom(other);
        if (other instanceof PositionKeyframeBase) {
            this.fitMode = ((PositionKeyframeBase) other).fitMode;
        }
        return this;
    }
}
