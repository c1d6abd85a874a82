package common;

/** A view attribute's value curve that a motion key adds its values to (common.Keyframe.addValues). */
public interface AttributeValue {
}
