package o;

/** An entry of a ListPickerFragment's list, handed to its Selection when picked. */
public class SelectableItem {
}
