package o;

/** The eye setting that o.CardAbsentBase.withEye takes and gives. */
public class EyeSetting {
}
