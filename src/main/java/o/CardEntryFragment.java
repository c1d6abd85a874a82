package o;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Card entry for the clearing forms: a card number, the holder's name and a description. Save
 * (o.SaveClickListener) validates them and keeps the card as the clearing warehouse's saved card;
 * back (o.ForwardClickListener) and done (o.HideKeyboardClickListener, o.SubmitClickListener2)
 * pop this screen off the fragment stack.
 */
public class CardEntryFragment extends BaseFragment {
    /** Whether a save is running. */
    static final class State {
        boolean saving;
    }

    /** The entry fields: the card holder's name, the card number and a note. */
    static final class Views {
        EditText nameField;
        EditText numberField;
        EditText detailsField;
    }

    private final State state = new State();
    private final Views views = new Views();

    static State getState(CardEntryFragment fragment) {
        return fragment.state;
    }

    static Views getViews(CardEntryFragment fragment) {
        return fragment.views;
    }

    @Override
    public View read(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        views.nameField = new EditText(inflater.getContext());
        views.numberField = new EditText(inflater.getContext());
        views.detailsField = new EditText(inflater.getContext());
        root.addView(views.nameField);
        root.addView(views.numberField);
        root.addView(views.detailsField);
        Button save = new Button(inflater.getContext());
        save.setText(android.R.string.ok);
        save.setOnClickListener(new SaveClickListener(this));
        root.addView(save);
        Button back = new Button(inflater.getContext());
        back.setText(android.R.string.cancel);
        back.setOnClickListener(new ForwardClickListener(this));
        root.addView(back);
        return root;
    }

    /** The card number has at least 7 digits (as on the card form) and the name is given. */
    static boolean validate(CardEntryFragment fragment, java.lang.String cardNo, java.lang.String name,
            java.lang.String descr) {
        return cardNo != null && cardNo.length() >= 7 && TextUtils.isDigitsOnly(cardNo) && !TextUtils.isEmpty(name);
    }

    /** Keeps the card as the clearing session's saved card and leaves the screen. */
    static void save(CardEntryFragment fragment, java.lang.String cardNo, java.lang.String name, java.lang.String descr) {
        fragment.state.saving = true;
        try {
            SessionHolder holder = SessionHolder.instance;
            if (holder != null) {
                if (holder.warehouse == null) {
                    holder.warehouse = CardInfoFactory.create();
                }
                holder.warehouse.savedCardId = cardNo;
                holder.warehouse.currentLabel = name;
                holder.warehouse.noteText = descr;
            }
        } finally {
            fragment.state.saving = false;
        }
        close(fragment);
    }

    /** Marks the card number as not accepted. */
    static void showError(CardEntryFragment fragment) {
        fragment.views.numberField.setError(fragment.getString(android.R.string.dialog_alert_title));
        fragment.views.numberField.requestFocus();
    }

    /** Pops this screen off the host's fragment stack. */
    static void close(CardEntryFragment fragment) {
        ScreenFragmentManager manager = fragment.getSessionController();
        if (manager != null) {
            manager.RemoteActionCompatParcelizer(manager.new addOnContextAvailableListener(null, -1, 0), false);
        }
    }

    /** The host activity's fragment manager. */
    ScreenFragmentManager getSessionController() {
        return ScreenFragmentManager.of(getActivity());
    }
}
