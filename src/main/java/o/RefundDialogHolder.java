package o;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

/**
 * The refund confirmation dialog (shown by o.RefundClickListener under "DealRefundInfoFragment"):
 * a confirmation checkbox and a button (o.ToggleClickListener) that reports true and closes once the
 * refund is confirmed, else reports false and stays open. The report goes to the deal details
 * (o.DealDetailsFragment.getInstance) that opened it, else to the hosting activity when it listens for it.
 */
public class RefundDialogHolder extends BaseDialogFragment {
    private boolean confirmed;

    public static RefundDialogHolder newInstance() {
        return new RefundDialogHolder();
    }

    @Override
    public View read(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        CheckBox confirm = new CheckBox(inflater.getContext());
        confirm.setOnCheckedChangeListener((button, checked) -> confirmed = checked);
        root.addView(confirm);
        Button ok = new Button(inflater.getContext());
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new ToggleClickListener(this));
        root.addView(ok);
        return root;
    }

    static boolean isConfirmed(RefundDialogHolder holder) {
        return holder.confirmed;
    }

    @SuppressWarnings("unchecked")
    static ResultListener<Boolean> getResultListener(RefundDialogHolder holder) {
        DealListener deal = DealDetailsFragment.getInstance();
        if (deal != null) {
            return deal::read;
        }
        if (holder.getActivity() instanceof ResultListener) {
            return (ResultListener<Boolean>) holder.getActivity();
        }
        return result -> { };
    }

    /** Shows the dialog through a fragment transaction under that tag (show(transaction, tag)). */
    int _access$001_5(ScreenFragmentTransaction transaction, String tag) {
        return transaction.read(0, this, tag, ScreenFragmentTransaction.OP_ADD).write();
    }

    /** Closes the dialog. */
    void _access$001_10() {
        dismissDialog();
    }
}
