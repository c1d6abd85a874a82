package o;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

final class SizedCharValue extends ExtendedFloatingActionButton.RemoteActionCompatParcelizer {
    final char value;

    SizedCharValue(int size, char c) {
        super(size);
        value = c;
    }
}
