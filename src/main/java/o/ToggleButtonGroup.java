package o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.List;

/**
 * A row of checkable buttons of which one is checked (Material's MaterialButtonToggleGroup copy):
 * checking a button unchecks the others and tells the listeners.
 */
public class ToggleButtonGroup extends LinearLayout {
    /** Told when a button of the group is checked or unchecked. */
    public interface OnCheckedListener {
        void onButtonChecked(int checkedId, boolean checked);
    }

    public final List<OnCheckedListener> checkedListeners = new ArrayList<>();
    /** The checked button's id, -1 none. */
    public int checkedId = -1;

    public ToggleButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof CompoundButton) {
            ((CompoundButton) child).setOnCheckedChangeListener((button, checked) -> onChecked(button, checked));
        }
    }

    private void onChecked(CompoundButton button, boolean checked) {
        if (checked) {
            checkedId = button.getId();
            for (int i = 0; i < getChildCount(); i++) {
                View other = getChildAt(i);
                if (other != button && other instanceof CompoundButton) {
                    ((CompoundButton) other).setChecked(false);
                }
            }
        } else if (checkedId == button.getId()) {
            checkedId = -1;
        }
        for (OnCheckedListener listener : new ArrayList<>(checkedListeners)) {
            listener.onButtonChecked(button.getId(), checked);
        }
    }
}
