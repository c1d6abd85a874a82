package o;

/** A camera device quirk: a marker each quirk class implements (CameraQuirks.getQuirk). */
public interface Quirk {
}
