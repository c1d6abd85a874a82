package o;

/** Base of the text editor configurations (EditorConfig adds the input type and action label). */
public interface EditorConfigBase {
}
