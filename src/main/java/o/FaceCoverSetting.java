package o;

/** The face-cover setting that an o.CardAbsentBase gives. */
public class FaceCoverSetting {
}
