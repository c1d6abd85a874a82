package o;

/** Holds a flag that FlagResetTask clears. */
public class FlagHolder {
    public Boolean flag = Boolean.FALSE;
}
