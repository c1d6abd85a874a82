package o;

/** An editor's raw input type. */
public final class InputTypeInfo {
    public final int inputType;

    public InputTypeInfo(int inputType) {
        this.inputType = inputType;
    }
}
