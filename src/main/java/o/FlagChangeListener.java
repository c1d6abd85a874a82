package o;

/** Told by o.FlagConfigCache when its provider reports a change. */
public interface FlagChangeListener {
    void onFlagsChanged();
}
