/*
 * Editor settings contract that adds accessors for the raw input type and the IME action label.
 */
package o;

public interface EditorConfig extends EditorConfigBase {
    InputTypeInfo rawInputType();

    ActionLabelInfo imeActionLabel();
}
