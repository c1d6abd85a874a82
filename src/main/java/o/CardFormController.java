/*
 * Validates and manages a card payment form with card number, expiry, CVC, account and ZIP fields.
 * It listens for focus changes on the fields and for item selection on a spinner. It reads a saved
 * card id from, and stores the spinner selection in, a warehouse object shared through
 * SessionHolder.instance. On each focus loss it re-checks the input and hands the result to a
 * ButtonStateUpdater on the UI thread. The constructor does not set the EditText and CheckBox
 * fields, so they must be assigned before any other method runs.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

public final class CardFormController extends ConfirmableFormController implements View.OnFocusChangeListener, AdapterView.OnItemSelectedListener {
    EditText accountField;
    EditText cvcField;
    EditText expiryField;
    EditText zipField;
    EditText cardNumberField;
    /**
     * When true, each spinner selection flips selectionCheckBox.
     */
    Boolean checkOnSelect = false;
    LocalDataWarehouse warehouse;
    View rootView;
    /**
     * Both flags are unboxed in isInputValid, so they must be non-null before it runs.
     */
    Boolean requiresCvc;
    Boolean useAccountField;
    CheckBox rememberCheckBox;
    CheckBox selectionCheckBox;

    /**
     * Returns false at the first failed rule. While the warehouse holds a saved card id, CVC and
     * account are skipped, so card number and expiry length alone decide the result.
     */
    @Override
    final Boolean isInputValid(){
        if(TextUtils.isEmpty(this.cardNumberField.getText().toString())) return false;
        // Card number needs at least 7 characters and expiry at least 5.
        if(this.cardNumberField.getText().toString().length() < 7) return false;


        if(TextUtils.isEmpty(this.expiryField.getText().toString())) return false;
        if(this.expiryField.getText().toString().length() < 5) return false;

        if(this.requiresCvc) {
            //if no saved card is set, validate entered cvc
            if(TextUtils.isEmpty(this.warehouse.savedCardId)) {
                if (TextUtils.isEmpty(this.cvcField.getText().toString())) return false;
                // CVC is checked only when required and no saved card is set, and then needs at
                // least 3 characters.
                if (this.cvcField.getText().toString().length() < 3) return false;
            }
        }

        if(this.useAccountField){
            //if no saved card is set, validate entered account
            if(TextUtils.isEmpty(this.warehouse.savedCardId)) {
                if (TextUtils.isEmpty(this.accountField.getText().toString())) return false;
                // Account needs 9 characters; onFocusChange pads entries of 6 to 8 digits up to
                // that length.
                if (this.accountField.getText().toString().length() < 9) return false;
            }
        }
        return true;
    }

    /**
     * Card number is left to setEditingLocked. Any exception, such as a field not yet assigned, is
     * logged under tag ClearingView1 instead of thrown, so fields handled before it stay changed.
     */
    public final void setInputEnabled(Boolean p0) {
        try {
            //expiry stays locked while a saved card is set
            boolean validCardInfoPresent = !TextUtils.isEmpty(this.warehouse.savedCardId);
            if(validCardInfoPresent) this.expiryField.setEnabled(false);
            else this.expiryField.setEnabled(p0);

            this.cvcField.setEnabled(p0);
            this.accountField.setEnabled(p0);

            this.zipField.setEnabled(p0);
        }catch(Exception e){
            String s = "updateCardInput exception:" + e.toString();
            Log.e("ClearingView1", "@ " + s);
        }

    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus){
        if(!hasFocus){
            if(v == this.accountField) {
                //left-pad account numbers of 6 to 8 digits with zeros to 9 digits
                String prepend = "";
                String accountValue = this.accountField.getText().toString();
                if (!(TextUtils.isEmpty(accountValue))) {
                    if (accountValue.length() > 5) {
                        if (accountValue.length() < 9) {
                            // Example: for 1234567 (length 7) the loop runs for i=9 and i=8,
                            // adding two zeros and giving 001234567. Lengths up to 5, or 9 and
                            // above, add nothing.
                            for (int i = 9; i > accountValue.length(); i--) {
                                prepend += "0";
                            }
                        }
                    }
                }
                // setText runs even when prepend is empty, rewriting the field with its own text.
                this.accountField.setText(prepend + accountValue);
            }
            final Boolean valid = isInputValid();
            // context is cast to Activity, so it must be one.
            if(this.context != null) {
                ((Activity) this.context).runOnUiThread(new ButtonStateUpdater(this,valid));
            }
        }
    }

    //input selected from spinner
    @Override
    final public void onItemSelected(AdapterView p0, View p1, int p2, long p3){
        p0.getItemAtPosition(p2);
        // Child 0 is the view showing the current selection; without it nothing is styled, stored
        // or toggled.
        if((p0.getChildAt(0) != null)){
            if(this.context != null) {
                ((TextView)p0.getChildAt(0)).setTextColor(Color.BLACK);
            }
            ((TextView)p0.getChildAt(0)).setTextSize(TypedValue.COMPLEX_UNIT_SP, ((float)20));
            this.warehouse.selection = p2;
            //selecting an item toggles the checkbox when enabled
            if(this.checkOnSelect) this.selectionCheckBox.setChecked(!this.selectionCheckBox.isChecked());
        }
    }

    @Override
    public final void onNothingSelected(AdapterView p0){}

    //handles state for user input to card form
    public CardFormController(Context ctx, View view, Boolean checkOnSelect){
        this.context = ctx;
        this.rootView = view;
        this.checkOnSelect = checkOnSelect;

        //create the shared warehouse on first use when a source is available
        SessionHolder session = SessionHolder.instance;
        // The warehouse is built once per session and only when cardInfo exists; otherwise this
        // field takes whatever the session holds, possibly null.
        if(session.warehouse == null && session.cardInfo != null) {
            session.warehouse = CardInfoFactory.create();
        }
        this.warehouse = session.warehouse;
    }

    /**
     * Unlocking re-enables expiry even when a saved card is set, unlike setInputEnabled.
     */
    public final void setEditingLocked(boolean locked){
        this.cardNumberField.setEnabled(!locked);
        this.expiryField.setEnabled(!locked);
        if(locked){
            //move focus to the next editable field
            if(this.useAccountField){
                this.accountField.requestFocus();
            }else{
                this.zipField.requestFocus();
            }
        }
    }
}
