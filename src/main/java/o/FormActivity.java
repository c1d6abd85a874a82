/*
 * Builds the item form in code and keeps its state here for the listener classes it creates, which
 * reach back through the package-private accessors. onCreate copies the shown fields and field 17
 * from the intent's extras into values, makes one EditText per shown field, and stacks them with
 * the department, sub-department and weighed spinners in a scrolling column. The department list
 * comes from DepartmentRegistry with the "other" entry appended last. The sub-department list is
 * refilled by resetSelection followed by loadItems. getRate reads the tax rate from the default
 * shared preferences.
 */
package o;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.cydeno.mcr.R;

import java.util.ArrayList;

import app.DepartmentRegistry;

/**
 * The item form: an item's fields by their index (2 name, 3 price, 5 department, 6 sub-department,
 * 13 shop id, 17 weighed "1"/"0"). The department and the sub-department are picked from the
 * catalog's lists, or typed when the list does not hold them (its last entry); the actions button
 * offers to delete the item (ItemActionHandler).
 */
public class FormActivity extends BaseActivity {

    static final int FIELDS = 128;
    /**
     * SHOWN and HINTS run in parallel: HINTS[i] is the hint of the field numbered SHOWN[i], so
     * both arrays must change together.
     */
    static final int[] SHOWN = {2, 3, 5, 6, 13};
    static final int[] HINTS = {R.string.form_name, R.string.form_price, R.string.form_department,
            R.string.form_sub_department, R.string.form_shop_id};

    /**
     * Indexed by field number, not by position in SHOWN; only the SHOWN indexes and 17 are ever
     * filled here.
     */
    private final java.lang.String[] values = new java.lang.String[FIELDS];
    /**
     * Only the SHOWN indexes hold an EditText; every other slot stays null.
     */
    private final EditText[] editTexts = new EditText[FIELDS];
    /**
     * The departments followed by the "other" entry, so the last index always means a typed value.
     */
    private final ArrayList<java.lang.String> list5 = new ArrayList<>();
    /**
     * The sub-departments of the picked department; loadItems appends to it, so resetSelection
     * must run first or the lists of two departments pile up.
     */
    private final ArrayList<java.lang.String> list6 = new ArrayList<>();
    private final ArrayList<java.lang.String> list12 = new ArrayList<>();
    private Spinner spinner5;
    private Spinner spinner6;
    private Spinner spinner12;
    private ArrayAdapter<java.lang.String> adapter6;
    private ArrayAdapter<java.lang.String> adapter12;
    /**
     * Starts true, so the form takes input until setReady turns it off.
     */
    private boolean ready = true;
    private boolean booleanFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Filled before the extras are read, so a field missing from the extras, or all of them
        // when there are no extras, reads as "" rather than null.
        java.util.Arrays.fill(values, "");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (int index : SHOWN) {
                java.lang.String value = extras.getString("field" + index);
                values[index] = value == null ? "" : value;
            }
            // Anything but "1", a missing extra included, becomes "0"; without extras the field
            // stays "", which the weighed spinner also reads as not weighed.
            values[17] = "1".equals(extras.getString("field17")) ? "1" : "0";
        }
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < SHOWN.length; i++) {
            EditText edit = new EditText(this);
            edit.setHint(HINTS[i]);
            edit.setText(values[SHOWN[i]]);
            // Only the price field gets a decimal number keyboard; the others take free text.
            if (SHOWN[i] == 3) {
                edit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }
            // Stored by field number so that the addView calls and the listeners can reach a field
            // as editTexts[n].
            editTexts[SHOWN[i]] = edit;
        }
        spinner5 = new Spinner(this);
        spinner6 = new Spinner(this);
        list5.addAll(DepartmentRegistry.getDepartments());
        // Appended after the registry's departments so that list5.size() - 1 is its index, which
        // the selection below relies on.
        list5.add(getString(R.string.form_other));
        spinner5.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list5));
        // Starts empty; the sub-department spinner has nothing to show until a department is
        // handled.
        adapter6 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new ArrayList<java.lang.String>());
        spinner6.setAdapter(adapter6);
        Spinner weighed = new Spinner(this);
        weighed.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                new java.lang.String[] {getString(R.string.form_not_weighed), getString(R.string.form_weighed)}));
        // Index 1 is the weighed label and 0 the not-weighed label, in the order of the array
        // above.
        weighed.setSelection("1".equals(values[17]) ? 1 : 0);
        form.addView(editTexts[2]);
        form.addView(editTexts[3]);
        form.addView(spinner5);
        // Each typed field sits right under the spinner it stands in for when the list does not
        // hold the value.
        form.addView(editTexts[5]);
        form.addView(spinner6);
        form.addView(editTexts[6]);
        form.addView(weighed);
        form.addView(editTexts[13]);
        // Both typed fields start hidden, so at first only the spinners carry the department and
        // the sub-department.
        editTexts[5].setVisibility(View.GONE);
        editTexts[6].setVisibility(View.GONE);
        editTexts[5].setOnFocusChangeListener(new CountyFocusListener(this));
        editTexts[6].setOnFocusChangeListener(new SubdivisionFocusListener(this));
        // A department not in the list picks the "other" entry: with three registry departments
        // list5 has four entries, indexOf gives -1, and the selection is index 3.
        int department = list5.indexOf(values[5]);
        spinner5.setSelection(department >= 0 ? department : list5.size() - 1);
        spinner5.setOnItemSelectedListener(new DepartmentSpinnerListener(this));
        weighed.setOnItemSelectedListener(new WeighedSpinnerListener(this));
        Button actions = new Button(this);
        actions.setText(R.string.form_actions);
        actions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker offers one action, delete, at index 0, which ItemActionHandler
                // receives.
                ActionPicker.show(FormActivity.this, getString(R.string.form_actions),
                        new java.lang.String[] {getString(R.string.form_delete)}, new ItemActionHandler(FormActivity.this));
            }
        });
        form.addView(actions);
        // The form goes into a ScrollView so that all of its fields stay reachable on a short
        // screen.
        ScrollView scroll = new ScrollView(this);
        scroll.addView(form);
        setContentView(scroll);
    }

    java.lang.String[] values() {
        return values;
    }

    EditText[] editTexts() {
        return editTexts;
    }

    ArrayList<java.lang.String> list5() {
        return list5;
    }

    ArrayList<java.lang.String> list6() {
        return list6;
    }

    Spinner getSpinner5() {
        return spinner5;
    }

    Spinner getSpinner6() {
        return spinner6;
    }

    /** The field 12 list and spinner (FieldFocusListener); this form has no such field yet. */
    ArrayList<java.lang.String> getList12() {
        return list12;
    }

    Spinner getSpinner12() {
        return spinner12;
    }

    /** A typed field gets the focus: its text is selected, to be typed over. */
    void onFieldFocused(EditText field) {
        field.selectAll();
    }

    /** The field 12 list's adapter (RowSelectionListener); this form has no such field yet. */
    ArrayAdapter<java.lang.String> getAdapter12() {
        return adapter12;
    }

    void openIntent(android.content.Intent intent) {
        startActivity(intent);
    }

    /** Whether the form takes input: off while the entry screen it opened is up (ScreenOpenRunnable). */
    void setReady(boolean ready) {
        this.ready = ready;
    }

    ArrayAdapter<java.lang.String> adapter6() {
        return adapter6;
    }

    Boolean getBooleanFlag() {
        return booleanFlag;
    }

    /** Whether the form takes input (see setReady). */
    boolean isReady() {
        return ready;
    }

    /** The tax rate in percent (the setting prefTaxRate, else TaxSettings.defaultRate). */
    Double getRate() {
        try {
            // The setting is stored as text and parsed here; the default is passed as text as
            // well, so a missing setting parses to TaxSettings.defaultRate.
            return Double.valueOf(getPrefs().getString("prefTaxRate", String.valueOf(TaxSettings.defaultRate)));
        } catch (NumberFormatException e) {
            // Text that does not parse as a number falls back to the default rate instead of
            // failing.
            return TaxSettings.defaultRate;
        }
    }

    void setBooleanFlag(boolean flag) {
        booleanFlag = flag;
    }

    android.content.SharedPreferences getPrefs() {
        // The app-wide default preferences of this context, where prefTaxRate is read.
        return android.preference.PreferenceManager.getDefaultSharedPreferences(this);
    }

    java.lang.String resString(int id) {
        return getString(id);
    }

    /** A new department is picked: its sub-departments are read again. */
    void resetSelection() {
        // Clearing the old sub-department's value keeps a choice from the previous department from
        // staying in field 6.
        list6.clear();
        values[6] = "";
    }

    void loadItems(java.lang.String department) {
        list6.addAll(DepartmentRegistry.getSubDepartments(department));
    }

    void finishForm() {
        finish();
    }
}
