package o;

import android.view.View;

/** The cheque's details key of the numbers keypad opens the cheque's details dialog. */
final class ChequeInfoClickListener implements View.OnClickListener {
    private final NumberInputFragment fragment;

    ChequeInfoClickListener(NumberInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openChequeInfoDialog();
    }
}
