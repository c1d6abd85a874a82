package o;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.String;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;

public class ImportFragment extends BaseDialogFragment implements app.FragmentListener {

    private static char[] sKeyTable = {};
    private static char sKeyBase = '\u0006';

    private com.cydeno.mcr.utils.MCRSpinner sourceSpinner;
    private String dataFileName;

    private final ArrayList<String[]> rows = new ArrayList<>();
    private RowsAdapter rowAdapter;
    private RadioButton[] modeButtons;

    // Intent receiver
    private app.ContextReceiver receiver = null;

    ImportFragment.ProgressListener progressListener = null;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Utils.log(true, decrypt((byte) (24 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)), new char[]{}, TextUtils.indexOf("", "") + 52).intern(), "onCreateView null");
            return null;
        } else
            Utils.log(true, decrypt((byte) (AndroidCharacter.getMirror('0') - 25), new char[]{}, View.MeasureSpec.makeMeasureSpec(0, 0) + 52).intern(), "onCreateView");

        if (getActivity() == null) {
            return null;
        }

        if (receiver == null) {
            // If we are not registered, then do so
            IntentFilter filter = new IntentFilter(decrypt((byte) (Color.alpha(0) + 32), new char[]{}, (ViewConfiguration.getJumpTapTimeout() >> 16) + 26).intern());
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            receiver = new app.ContextReceiver(this);
            BroadcastRegistry.getInstance(getActivity()).registerReceiver(receiver, filter);
        }

        View root = inflater.inflate(2131492980, container, false);

        rowAdapter = new RowsAdapter(getActivity(), rows);
        rowAdapter.setColumnCount(11);
        Utils.log(true, RowsAdapter.decode(new int[]{}, View.MeasureSpec.getSize(0) + 22).intern(), "setHighlightColumns");
        rowAdapter.highlightColumn = -1;
        rowAdapter.setDisplayOptions(true, false);

        ListView listView = root.findViewById(2131297031);
        listView.setAdapter(rowAdapter);

        // Selection of file
        View btnFile = root.findViewById(2131296727);
        btnFile.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                Utils.log(true, decrypt((byte) (22 - MotionEvent.axisFromString("")), new char[]{}, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 52).intern(), "doSelectFile");
                if (getActivity() == null) {
                    return;
                }
                int type = 0;
                if (modeButtons[0].isChecked()) type = 4;
                else if (modeButtons[1].isChecked()) type = 7;
                else if (modeButtons[2].isChecked()) type = 0;

                if (!AppState.hasPermission(type)) {
                    new AlertHelper(null).show(getActivity(), getResources().getString(2131820963), getResources().getString(2131820910), getResources().getString(2131820924), null, null, 2, -1, -1, Boolean.FALSE);
                    return;
                }
                try {
                    Intent getCont = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    // Text files in plain or comma separated format
                    getCont.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"text/plain", "text/csv", "text/comma-separated-values"});
                    getCont.setType("text/csv");

                    getCont.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    getCont.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    getCont.addCategory(Intent.CATEGORY_OPENABLE);
                    getActivity().startActivityForResult(getCont, 85);
                } catch (ActivityNotFoundException e) {
                    Utils.showToast(getActivity(), 2131821321, Toast.LENGTH_SHORT);
                }
            }
        });

        // Import button
        View btnImport = root.findViewById(2131296721);
        btnImport.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Utils.log(true, decrypt((byte) (KeyEvent.getDeadChar(0, 0) + 23), new char[]{}, ExpandableListView.getPackedPositionGroup(0L) + 52).intern(), "doImport");
                if (rows.isEmpty()) {
                    new AlertHelper(null).show(getActivity(), getResources().getString(2131821230), getResources().getString(2131821229), getResources().getString(2131821308), null, null, 0, -1, -1, Boolean.FALSE);
                    return;
                }

                if (modeButtons[0].isChecked()) {
                    // CatalogItem import mode
                    verifyAndImportList(0);
                } else if (modeButtons[1].isChecked()) {
                    // Consumer import mode
                    verifyAndImportList(1);
                } else if (modeButtons[2].isChecked()) {
                    // Order import mode
                    verifyAndImportList(2);
                }
            }
        });

        // Exit button
        View btnCancel = root.findViewById(2131296773);
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                Utils.log(true, decrypt((byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 23), new char[]{}, 51 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern(), "exit");

                if (receiver != null && getActivity() != null) {
                    BroadcastRegistry.getInstance(getActivity()).unregisterReceiver(receiver);
                }
                receiver = null;

                dismiss();
            }
        });

        // Import mode
        modeButtons = new RadioButton[3];
        modeButtons[0] = root.findViewById(2131296519);
        modeButtons[1] = root.findViewById(2131296607);
        modeButtons[2] = root.findViewById(2131297159);

        CompoundButton.OnCheckedChangeListener importModeListener = new CompoundButton.OnCheckedChangeListener() {

            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                rows.clear();
                rowAdapter.notifyDataSetChanged();
            }
        };
        modeButtons[0].setOnCheckedChangeListener(importModeListener);
        modeButtons[1].setOnCheckedChangeListener(importModeListener);
        modeButtons[2].setOnCheckedChangeListener(importModeListener);
        if (AppState.isExtendedMode()) {
            if ((CartDocument.getDocumentType() & 0xf) == 9) modeButtons[2].setText(getText(2131821357));
        }

        // Character Encoding
        String[] names = new String[Defaults.charsets.length];
        String CharEncoding = getString(2131820759);
        for (int i = 0; i < names.length; i++) {
            names[i] = CharEncoding + " " + (i + 1);
        }

        ArrayAdapter<String> adapterCE = new ArrayAdapter<String>(getActivity(), 2131493014, names);

        dataFileName = "";
        // Setup spinner
        sourceSpinner = root.findViewById(2131296767);
        sourceSpinner.setAdapter(adapterCE);
        sourceSpinner.setMinWidth((int) getResources().getDimension(2131165743));
        sourceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Prefs.get(getActivity())
                        .edit()
                        .putString(getString(2131821859),
                                String.valueOf(position))
                        .apply();

                // Reload the file with the newly selected encoding
                if (!Utils.isEmpty(dataFileName)) loadDataFile(dataFileName);
            }

            @Override
            public final void onNothingSelected(AdapterView<?> parent) {
            }
        });

        int indexEncoding = Integer.parseInt(Prefs.get(getActivity()).getString(getString(2131821859), "0"));
        if (indexEncoding > Defaults.charsets.length) {
            indexEncoding = 0;
        }

        sourceSpinner.setSelection(indexEncoding);

        Utils.setDialogShown(getActivity(), Boolean.TRUE);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        float length = PointF.length(0.0F, 0.0F);
        Utils.log(true, decrypt((byte) (23 - ExpandableListView.getPackedPositionGroup(0L)), new char[]{}, 52 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern(), "onStart");

        try {
            if (getDialog().getWindow() != null) {
                Window window = getDialog().getWindow();
                // Needs to stretch to the maximum possible width and top of the screen
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = Utils.getScreenWidth();
                layoutParams.y = getResources().getDimensionPixelSize(2131165335);
                layoutParams.height = Utils.getScreenHeight() - layoutParams.y;
                layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                window.setAttributes(Utils.fitLayoutParams(layoutParams));
            }
        } catch (Exception e) {
            Utils.logError(true, decrypt((byte) (23 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), new char[]{}, 52 - Color.green(0)).intern(), "onStart exception " + e.getMessage());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Utils.setDialogShown(getActivity(), Boolean.FALSE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // however the dialog closes (Exit, back, a touch outside, a recreation), its receiver goes with its view
        if (receiver != null && getActivity() != null) {
            BroadcastRegistry.getInstance(getActivity()).unregisterReceiver(receiver);
        }
        receiver = null;
    }

    @Override
    public final void onResult(int resultCode, String action, String value, String extra) {
        if (resultCode == -1 && action != null) {
            try {
                if (action.equals(decrypt((byte) (20 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), new char[]{}, 16 - Color.blue(0)).intern())) {
                    dataFileName = value;
                    loadDataFile(value);
                    return;
                }
                float minVolume = AudioTrack.getMinVolume();
                if (!action.equals(decrypt((byte) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 11), new char[]{}, 21 - ExpandableListView.getPackedPositionType(0L)).intern())) {
                    return;
                }
            } catch (Exception e) {
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                Utils.logError(true, decrypt((byte) (23 - View.resolveSizeAndState(0, 0, 0)), new char[]{}, (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 52).intern(), "Message exception: " + e.getMessage());
                return;
            }
            // Progress message for the running import task
            try {
                if (Utils.isEmpty(value) || progressListener == null) {
                    return;
                }
                if (Utils.isEmpty(extra)) {
                    progressListener.onProgress(Integer.parseInt(value), -1);
                    return;
                }
                progressListener.onProgress(Integer.parseInt(value), Integer.parseInt(extra));
            } catch (Exception e) {
                // Malformed progress values are ignored
            }
        }
    }

    private void loadDataFile(String uri) {
        Utils.log(true, decrypt((byte) (TextUtils.getOffsetBefore("", 0) + 23), new char[]{}, 52 - ExpandableListView.getPackedPositionGroup(0L)).intern(), "getDataFile: " + uri);

        if (Utils.isEmpty(uri)) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        int MAX_COLUMN = 0;
        try {
            String separator;
            if (uri.endsWith("txt")) {
                separator = "\t";
            } else {
                separator = ",";
            }

            rows.clear();
            Uri inputUri = Uri.parse(uri);
            InputStream inputStream = getActivity().getContentResolver().openInputStream(inputUri);
            if (inputStream == null) {
                return;
            }

            String line;

            int indexEncoding = Integer.parseInt(Prefs.get(getActivity()).getString(getString(2131821859), "0"));
            if (indexEncoding > Defaults.charsets.length) {
                indexEncoding = 0;
            }
            String charsetName = Defaults.charsets[indexEncoding];

            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, charsetName));
            while (true) {
                line = reader.readLine();
                if (line == null) {
                    break;
                }
                String[] tokens = line.split(separator);
                if (tokens.length > 1) {
                    rows.add(tokens);

                    if (MAX_COLUMN < tokens.length) {
                        // Extra columns only count up to the last non-empty one
                        int lastColumn = MAX_COLUMN;
                        for (int i = MAX_COLUMN; (i < tokens.length); i++) {
                            if (!Utils.isEmpty(tokens[i])) {
                                lastColumn = i + 1;
                            }
                        }
                        MAX_COLUMN = lastColumn;
                    }

                }

            }
            reader.close();
            inputStream.close();

            // Pad short rows so that all rows have the same number of columns
            for (int i = 0; (i < rows.size()); i++) {
                if ((rows.get(i).length < MAX_COLUMN)) {
                    String[] strs = new String[MAX_COLUMN];
                    for (int x = 0; (x < MAX_COLUMN); x++) {
                        if (x < rows.get(i).length) {
                            strs[x] = rows.get(i)[x];
                        } else {
                            strs[x] = "";
                        }
                    }
                    rows.set(i, strs);
                }
            }
        } catch (Exception e) {
            Utils.logError(true, decrypt((byte) (AndroidCharacter.getMirror('0') - 25), new char[]{}, 52 - View.resolveSizeAndState(0, 0, 0)).intern(), "Exception get file: " + e.getMessage());
        }

        if (MAX_COLUMN > 11) rowAdapter.setColumnCount(11);
        else rowAdapter.setColumnCount(MAX_COLUMN);

        rowAdapter.notifyDataSetChanged();

        if (rows.isEmpty()) {
            Utils.showToast(getActivity(), 2131821276, 0);
        }

        if (Utils.isEmpty(Prefs.get(getActivity()).getString(getString(2131821859), ""))) {
            new AlertHelper(null).show(getActivity(), "", getResources().getString(2131822497), getResources().getString(2131821308), null, null, 0, -1, -1, Boolean.FALSE);
        }
    }

    private void verifyAndImportList(int importMode) {
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Utils.log(true, decrypt((byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 23), new char[]{}, (ViewConfiguration.getEdgeSlop() >> 16) + 52).intern(), "verifyAndImportList: " + importMode);
        if (rows.isEmpty()) {
            return;
        }
        ImportTask importTask = new ImportTask(ImportFragment.this, getActivity(), rows, importMode);
        importTask.execute();
        rows.clear();
        rowAdapter.notifyDataSetChanged();
    }

    static final class ImportTask extends AsyncTask<Void, Integer, Integer> implements ProgressListener {
        private static int[] sKeySchedule = {};

        private WeakReference<Activity> activityRef;
        private int progress;
        private int total;
        private int mode;
        private final ArrayList<String[]> rows;
        private Boolean inputPriceWithoutTax;
        private Double taxRate;

        ImportTask(ImportFragment iF, Activity activity, ArrayList<String[]> rows, int mode) {
            this.activityRef = new WeakReference<>(activity);
            this.rows = new ArrayList<>(rows);
            this.mode = mode;
            iF.progressListener = this;

            SharedPreferences sharedPreferences = Prefs.get(activity);
            inputPriceWithoutTax = sharedPreferences.getBoolean("prefInputPriceWithoutTax", false);

            if ((sharedPreferences.getInt("preferenceMCRMode", -1) != 1) && !AppState.isTaxExempt()) {
                try {
                    taxRate = Double.parseDouble(sharedPreferences.getString("prefTaxRate", Utils.formatDecimal(Defaults.taxRate)));
                } catch (Exception e) {
                    taxRate = Defaults.taxRate;
                }
            } else {
                taxRate = 0d;
            }
        }

        @Override
        protected final Integer doInBackground(Void... booleans) {
            return prepareRows();
        }

        @Override
        protected final void onPostExecute(Integer result) {
            try {
                Utils.log(true, decryptWords(new int[]{}, (ViewConfiguration.getJumpTapTimeout() >> 16) + 52).intern(), "ImportTask onPostExecute " + result);

                Activity activity = activityRef.get();
                if (activity == null) {
                    return;
                }
                if (activity.isFinishing()) {
                    return;
                }

                if (result < 0) {
                    String Msg;
                    if (mode == 2) {
                        Msg = activity.getResources().getString(2131821228);
                    } else {
                        Msg = activity.getResources().getString(2131821231);
                    }
                    new AlertHelper(null).show(activity, activity.getResources().getString(2131821230), Msg, activity.getResources().getString(2131821308), null, null, 0, -1, -1, Boolean.FALSE);
                    return;
                }

                rows.clear();

                if (mode != 2) {
                    String Msg = activity.getResources().getString(2131821771, String.valueOf(result));
                    new AlertHelper(null).show(activity, activity.getResources().getString(2131821772), Msg, activity.getResources().getString(2131821308), null, null, 0, -1, -1, Boolean.FALSE);
                    if (mode == 0) {
                        Intent intent = new Intent(activity, Class.forName("o.onGenericMotionEvent"));
                        intent.putExtra(decryptWords(new int[]{}, 13 - KeyEvent.normalizeMetaState(0)).intern(), 52);
                        onGenericMotionEvent.start(activity, intent);
                    }
                    Intent intent = new Intent(activity, Class.forName("o.onGenericMotionEvent"));
                    intent.putExtra(decryptWords(new int[]{}, 13 - Drawable.resolveOpacity(0, 0)).intern(), 11);
                    intent.putExtra(decryptWords(new int[]{}, MotionEvent.axisFromString("") + 26).intern(), true);
                    onGenericMotionEvent.start(activity, intent);
                }
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        @Override
        protected final void onProgressUpdate(Integer... steps) {
            Utils.log(true, decryptWords(new int[]{}, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 52).intern(), "ImportTask onProgressUpdate" + steps[0]);
            Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            if (activity.isFinishing()) {
                return;
            }
            if (mode == 2) {
                if ((steps.length > 1) && (steps[1] > 0)) {

                    String Msg = activity.getResources().getString(2131821771, String.valueOf(steps[1]));
                    new AlertHelper(null).show(activity, activity.getResources().getString(2131821772), Msg, activity.getResources().getString(2131821308), null, null, 0, -1, -1, Boolean.FALSE);
                    return;
                }
            }
            Toast.makeText(activity, " * " + String.valueOf(steps[0]) + "% * ", Toast.LENGTH_SHORT).show();
        }

        private Integer prepareRows() {
            Utils.log(true, decryptWords(new int[]{}, 52 - View.MeasureSpec.getMode(0)).intern(), "ImportTask onPreExecute");

            Pattern patternHex = Pattern.compile("");
            int numAPIRemoved = 0;
            Iterator<String[]> iterator = rows.iterator();
            while (iterator.hasNext()) {
                String[] tokens = iterator.next();
                try {

                    if (mode == 0) {
                        // CatalogItem import mode
                        if (tokens.length < 8) {
                            iterator.remove();
                        } else if (!patternHex.matcher(tokens[0]).matches() || !patternHex.matcher(tokens[7]).matches()) {
                            iterator.remove();
                        } else {
                            continue;
                        }

                    } else if (mode == 1) {
                        // Consumer import mode
                        if (tokens.length < 9) {
                            iterator.remove();
                        } else if (!patternHex.matcher(tokens[0]).matches() || !patternHex.matcher(tokens[2]).matches()) {
                            iterator.remove();
                        } else {
                            continue;
                        }
                    } else if (mode == 2) {
                        // Order import mode
                        if (tokens.length < 13) {
                            iterator.remove();
                        } else if (!patternHex.matcher(tokens[0]).matches()) {
                            iterator.remove();
                        } else if (patternHex.matcher(tokens[2]).matches() || patternHex.matcher(tokens[3]).matches() || patternHex.matcher(tokens[5]).matches()) {
                            if (isDuplicateOrder(tokens)) {
                                iterator.remove();
                            } else {
                                continue;
                            }
                        } else {
                            iterator.remove();
                        }
                    } else {
                        continue;
                    }
                } catch (Exception e) {
                    Utils.logError(true, decryptWords(new int[]{}, KeyEvent.getDeadChar(0, 0) + 52).intern(), "ImportTask exception " + e.getMessage());
                    iterator.remove();
                }
                numAPIRemoved++;
            }

            if (numAPIRemoved > 0) {
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                Utils.logError(true, decryptWords(new int[]{}, 53 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)).intern(), "ImportTask removed rows " + numAPIRemoved);
            }

            if (rows.isEmpty()) {
                return -1;
            }

            progress = 0;
            total = rows.size();

            if (mode == 0) {
                // CatalogItem import mode
                total = updateCatalogItems();
            } else if (mode == 1) {
                // Consumer import mode
                total = updateConsumers();
            } else if (mode == 2) {
                // Order import mode
                total = updateOrders();
            }

            return total;
        }

        private int updateCatalogItems() {
            Utils.log(true, decryptWords(new int[]{}, KeyEvent.getDeadChar(0, 0) + 52).intern(), "getAndUpdateCatalogItem");

            Activity activity = activityRef.get();
            if (activity == null) {
                return -1;
            }

            if (activity.isFinishing()) {
                return -1;
            }

            int numImported = 0;

            // Progress is published every few records
            int sendBroadcastIndex = 0;
            Product searchItem;

            for (int n = 0; n < total; n++) {

                String[] sqlColumns = {"", "shopid", "code", "department", "subdepartment", "name", "brand", "details", "picture", "inventory", "price", "attribute", "pprice", "mprice", "provider", "discount", "deleted"};

                String[] tokens = rows.get(n);
                String[] selectionArgs = {String.valueOf(AppState.getRetailerId()), tokens[1]};

                Cursor cursor = activity.getContentResolver().query(DbContract.CatalogItems.CONTENT_URI, sqlColumns, "retailerid =? AND shopid =? ", selectionArgs, null);

                try {
                    searchItem = new Product();
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            searchItem.mId = cursor.getString(cursor.getColumnIndex(""));
                            searchItem.mShopId = cursor.getString(cursor.getColumnIndex("shopid"));
                            searchItem.mCode = cursor.getString(cursor.getColumnIndex("code"));
                            searchItem.mDepartment = cursor.getString(cursor.getColumnIndex("department"));
                            searchItem.mSubDepartment = cursor.getString(cursor.getColumnIndex("subdepartment"));
                            searchItem.mName = cursor.getString(cursor.getColumnIndex("name"));
                            searchItem.mBrand = cursor.getString(cursor.getColumnIndex("brand"));
                            searchItem.mDetails = cursor.getString(cursor.getColumnIndex("details"));
                            searchItem.mPicture = cursor.getString(cursor.getColumnIndex("picture"));
                            searchItem.mInventory = cursor.getDouble(cursor.getColumnIndex("inventory"));
                            searchItem.mPrice = cursor.getDouble(cursor.getColumnIndex("price"));
                            searchItem.mAttribute = cursor.getInt(cursor.getColumnIndex("attribute"));
                            searchItem.mPPrice = cursor.getDouble(cursor.getColumnIndex("pprice"));
                            searchItem.mMPrice = cursor.getDouble(cursor.getColumnIndex("mprice"));
                            searchItem.mProvider = cursor.getString(cursor.getColumnIndex("provider"));
                            searchItem.mDiscount = cursor.getDouble(cursor.getColumnIndex("discount"));
                            searchItem.mDeleted = ((cursor.getInt(cursor.getColumnIndex("deleted")) == 1));
                        }
                        cursor.close();
                    }

                    searchItem.mShopId = tokens[1];
                    searchItem.mCode = tokens[2];
                    searchItem.mName = tokens[3];
                    searchItem.mBrand = tokens[4];

                    if (!Utils.isEmpty(tokens[5])) {
                        searchItem.mDepartment = tokens[5];
                    } else {
                        searchItem.mDepartment = "$";
                    }

                    if (!Utils.isEmpty(tokens[6])) {
                        searchItem.mSubDepartment = tokens[6];
                    } else {
                        searchItem.mSubDepartment = "$";
                    }

                    Number mPrice;
                    mPrice = Utils.parseNumber(tokens[7]);

                    if (tokens.length > 8) {
                        if (!Utils.isEmpty(tokens[8])) {
                            // Inventory
                            searchItem.mInventory = Utils.parseNumber(tokens[8]).doubleValue();
                        } else {
                            searchItem.mInventory = 0.0;
                        }
                    } else {
                        searchItem.mInventory = 0.0;
                    }


                    if (tokens.length > 9) {
                        searchItem.mProvider = tokens[9];
                    } else {
                        searchItem.mProvider = "";
                    }

                    // Optional action column updating the deleted flag or the attribute bits
                    if ((tokens.length > 10) && (!Utils.isEmpty(tokens[10]))) {
                        try {
                            switch (Integer.parseInt(tokens[10])) {
                                case 1:
                                    searchItem.mDeleted = true;
                                    break;
                                case 2:
                                    searchItem.mDeleted = false;
                                    break;
                                case 3:
                                    searchItem.mAttribute |= 1;
                                    break;
                                case 4:
                                    searchItem.mAttribute &= ~1;
                                    break;
                                case 5:
                                    searchItem.mAttribute |= 2;
                                    break;
                                case 6:
                                    searchItem.mAttribute &= ~2;
                                    break;
                                case 7:
                                    searchItem.mAttribute |= 4;
                                    break;
                                case 8:
                                    searchItem.mAttribute &= ~4;
                                    break;
                                case 9:
                                    searchItem.mAttribute = searchItem.mAttribute | 1 | 2;
                                    break;
                                case 10:
                                    searchItem.mAttribute |= 0x20;
                                    break;
                                case 11:
                                    searchItem.mAttribute &= ~0x20;
                                    break;
                                case 12:
                                    searchItem.mAttribute |= 0x40;
                                    break;
                                case 13:
                                    searchItem.mAttribute &= ~0x40;
                                    break;
                                default:
                                    break;
                            }
                        } catch (NumberFormatException nfe) {
                            // Invalid action values are skipped
                        }
                    }

                    // Prices are stored without tax
                    if (!inputPriceWithoutTax && ((searchItem.mAttribute & 1) == 0)) {
                        mPrice = Double.valueOf(mPrice.doubleValue() / (taxRate / 100.0 + 1.0));
                    }

                    searchItem.mPrice = mPrice.doubleValue();

                    // Last import Paid price
                    if ((tokens.length > 11)) {
                        if (!Utils.isEmpty(tokens[11])) {
                            searchItem.mPPrice = Utils.parseNumber(tokens[11]).doubleValue();
                        }
                    }

                    // Picture string
                    if ((tokens.length > 12)) {
                        if (!Utils.isEmpty(tokens[12])) {
                            searchItem.mPicture = checkPicturePath(tokens[12]);
                        }
                    }

                    Intent intent = new Intent(activity, Class.forName("o.onGenericMotionEvent"));
                    intent.putExtra(decryptWords(new int[]{}, (ViewConfiguration.getJumpTapTimeout() >> 16) + 13).intern(), 53);
                    Bundle bItem = new Bundle();
                    bItem.putString("", searchItem.mId);

                    bItem.putString("retailerid", String.valueOf(AppState.getRetailerId()));
                    bItem.putString("shopid", searchItem.mShopId);
                    bItem.putString("code", searchItem.mCode);
                    bItem.putString("name", searchItem.mName);
                    bItem.putString("brand", searchItem.mBrand);
                    bItem.putString("details", searchItem.mDetails);
                    bItem.putString("department", searchItem.mDepartment);
                    bItem.putString("subdepartment", searchItem.mSubDepartment);
                    bItem.putString("picture", searchItem.mPicture);
                    bItem.putInt("attribute", searchItem.mAttribute);
                    bItem.putString("price", String.valueOf(searchItem.mPrice));
                    bItem.putString("inventory", String.valueOf(searchItem.mInventory));
                    bItem.putString("mprice", String.valueOf(searchItem.mMPrice));
                    bItem.putString("pprice", String.valueOf(searchItem.mPPrice));
                    bItem.putString("provider", searchItem.mProvider);
                    bItem.putString("discount", String.valueOf(searchItem.mDiscount));
                    bItem.putBoolean("deleted", searchItem.mDeleted);
                    intent.putExtra(decryptWords(new int[]{}, (KeyEvent.getMaxKeyCode() >> 16) + 11).intern(), bItem);
                    onGenericMotionEvent.start(activity, intent);

                    numImported++;

                } catch (Exception e) {
                    Utils.log(true, decryptWords(new int[]{}, TextUtils.getCapsMode("", 0, 0) + 52).intern(), "get and update catalog item exception " + e.getMessage());
                }

                sendBroadcastIndex++;

                if (sendBroadcastIndex > 40) {
                    publishProgress((int) (((float) (n) / (float) (total) * 100f)), -1);
                    sendBroadcastIndex = 0;
                }
            }

            return numImported;
        }

        private static String checkPicturePath(String localPath) {
            Utils.log(true, decryptWords(new int[]{}, (android.os.Process.myPid() >> 22) + 52).intern(), "checkPicturePath");

            String retVal = "";

            if (!Utils.isEmpty(localPath)) {
                if (localPath.contains("/")) {
                    // Remote picture, download and store it locally
                    try {
                        HttpsURLConnection picConnection = (HttpsURLConnection) new URL(localPath).openConnection();
                        int response = picConnection.getResponseCode();
                        if (response < HttpsURLConnection.HTTP_OK) {
                            retVal = "";
                        } else if (response < HttpsURLConnection.HTTP_MULT_CHOICE) {
                            picConnection.connect();
                            InputStream inputStream = picConnection.getInputStream();
                            if (inputStream != null) {
                                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                                Bitmap bitmapScaled = Bitmap.createScaledBitmap(bitmap, 600, 400, true);

                                retVal = saveBitmap(bitmapScaled);

                                bitmap.recycle();
                            } else {
                                retVal = "";
                            }
                        } else {
                            retVal = "";
                        }
                    } catch (Exception e) {
                        Utils.logError(true, decryptWords(new int[]{}, 52 - View.MeasureSpec.getSize(0)).intern(), "checkPicturePath exception " + e.toString());
                        retVal = "";
                    }

                } else {
                    retVal = localPath;
                }
            }

            return retVal;
        }

        private static String saveBitmap(Bitmap imageToSave) {
            Utils.log(true, decryptWords(new int[]{}, 51 - ImageFormat.getBitsPerPixel(0)).intern(), "updateImageFile");

            if (imageToSave == null) {
                return "";
            }
            String picPath;

            try {
                String timeStamp = new SimpleDateFormat("", Locale.ENGLISH).format(new Date());
                String imageFileName = "JPEG_" + timeStamp + "_";
                File storageDir = Utils.getPicturesDir();

                storageDir.mkdirs();
                File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
                FileOutputStream fos = new FileOutputStream(imageFile);
                imageToSave.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.close();
                picPath = decryptWords(new int[]{}, Drawable.resolveOpacity(0, 0) + 1).intern() + imageFile.getName();
            } catch (Exception e) {
                Utils.logError(true, decryptWords(new int[]{}, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 52).intern(), "updateImageFile exception " + e.toString());
                picPath = "";
            }

            return picPath;
        }

        private int updateConsumers() {
            try {
                float complexToFloat = TypedValue.complexToFloat(0);
                Utils.log(true, decryptWords(new int[]{}, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 52).intern(), "getAndUpdateConsumer");

                Activity activity = activityRef.get();
                if (activity == null) {
                    return -1;
                }

                if (activity.isFinishing()) {
                    return -1;
                }

                String[] sqlColumns = new String[]{"", "name", "consumer_id", "address", "city", "email", "birthday", "phone", "code", "shipping", "club", "info"};

                int numImported = 0;

                // Progress is published every few records
                int sendBroadcastIndex = 0;
                ConsumerAccount consumer = new ConsumerAccount();

                for (int n = 0; n < total; n++) {

                    consumer.reset();
                    String[] tokens = rows.get(n);

                    String consumerId = Utils.normalizeId(tokens[2]);
                    consumer.mConsumerID = consumerId;

                    if (!Utils.isEmpty(consumerId) && !consumerId.matches("")) {
                        String[] selectionArgs = {String.valueOf(AppState.getRetailerId()), consumerId};

                        Cursor cursor = activity.getContentResolver().query(DbContract.Consumers.CONTENT_URI, sqlColumns, "retailerid =? AND consumer_id =? ", selectionArgs, null);

                        if (cursor != null) {
                            try {
                                if (cursor.moveToFirst()) {
                                    consumer.mId = cursor.getString(cursor.getColumnIndex(""));
                                    consumer.mName = cursor.getString(cursor.getColumnIndex("name"));
                                    consumer.mConsumerID = cursor.getString(cursor.getColumnIndex("consumer_id"));
                                    consumer.mAddress = cursor.getString(cursor.getColumnIndex("address"));
                                    consumer.mCity = cursor.getString(cursor.getColumnIndex("city"));
                                    consumer.mEMail = cursor.getString(cursor.getColumnIndex("email"));
                                    consumer.mBirthday = cursor.getString(cursor.getColumnIndex("birthday"));
                                    consumer.mPhone = cursor.getString(cursor.getColumnIndex("phone"));
                                    consumer.mCode = cursor.getString(cursor.getColumnIndex("code"));
                                    consumer.mShipping = cursor.getString(cursor.getColumnIndex("shipping"));
                                    consumer.mClub = cursor.getInt(cursor.getColumnIndex("club"));
                                    consumer.mInfo = cursor.getString(cursor.getColumnIndex("info"));
                                }
                                cursor.close();
                            } catch (Exception e) {
                                Utils.logError(true, decryptWords(new int[]{}, TextUtils.lastIndexOf("", '0', 0, 0) + 53).intern(), "get and update consumer exception " + e.getMessage());
                            }
                        }
                    }

                    if (Utils.isEmpty(consumerId)) {
                        consumer.mConsumerID = "000000000";
                    }

                    if (!Utils.isEmpty(tokens[1])) {
                        consumer.mName = tokens[1];
                    }
                    if (!Utils.isEmpty(tokens[3])) {
                        consumer.mAddress = tokens[3];
                    }
                    if (!Utils.isEmpty(tokens[4])) {
                        consumer.mCity = tokens[4];
                    }
                    if (!Utils.isEmpty(tokens[5])) {
                        consumer.mEMail = tokens[5];
                    }
                    if (!Utils.isEmpty(tokens[6])) {
                        consumer.mBirthday = tokens[6];
                    }
                    if (!Utils.isEmpty(tokens[7])) {
                        consumer.mPhone = tokens[7];
                    }
                    if (!Utils.isEmpty(tokens[8])) {
                        try {
                            consumer.mClub = Integer.parseInt(tokens[8]);
                        } catch (Exception e) {
                            Utils.log(true, decryptWords(new int[]{}, TextUtils.getCapsMode("", 0, 0) + 52).intern(), "getAndUpdateConsumer wrong club " + tokens[8]);
                        }
                    }

                    if (tokens.length > 9) {
                        if (!Utils.isEmpty(tokens[9])) {
                            consumer.mShipping = tokens[9];
                        }
                    }

                    if (tokens.length > 10) {
                        if (!Utils.isEmpty(tokens[10])) {
                            consumer.mCode = tokens[10];
                        }
                    }

                    Intent intent = new Intent(activity, Class.forName("o.onGenericMotionEvent"));
                    intent.putExtra(decryptWords(new int[]{}, Color.green(0) + 13).intern(), 54);
                    Bundle bItem = new Bundle();

                    if (!Utils.isEmpty(consumer.mId)) {
                        bItem.putString("", consumer.mId);
                    }
                    bItem.putString("name", consumer.mName);
                    bItem.putString("consumer_id", consumer.mConsumerID);
                    bItem.putString("address", consumer.mAddress);
                    bItem.putString("city", consumer.mCity);
                    bItem.putString("email", consumer.mEMail);
                    bItem.putString("birthday", consumer.mBirthday);
                    bItem.putString("phone", consumer.mPhone);
                    bItem.putString("code", consumer.mCode);
                    bItem.putString("shipping", consumer.mShipping);
                    bItem.putInt("club", consumer.mClub);
                    bItem.putString("info", consumer.mInfo);
                    intent.putExtra(decryptWords(new int[]{}, 14 - TextUtils.lastIndexOf("", '0')).intern(), bItem);
                    onGenericMotionEvent.start(activity, intent);

                    sendBroadcastIndex++;

                    if (sendBroadcastIndex > 40) {
                        publishProgress((int) (((float) (n) / (float) (total) * 100f)), -1);
                        sendBroadcastIndex = 0;
                    }

                    numImported++;
                }

                return numImported;
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        private int updateOrders() {
            Utils.log(true, decryptWords(new int[]{}, 51 - ExpandableListView.getPackedPositionChild(0L)).intern(), "getAndUpdateOrders");

            try {
                Activity activity = activityRef.get();
                if (activity == null) {
                    return -1;
                }

                if (activity.isFinishing()) {
                    return -1;
                }

                Intent intent = new Intent(activity, Class.forName("o.onGenericMotionEvent"));
                intent.putExtra(decryptWords(new int[]{}, 13 - TextUtils.indexOf("", "", 0, 0)).intern(), 55);

                Bundle bItems = new Bundle();

                int nPivot = 2;

                if (AppState.isExtendedMode() && ((CartDocument.getDocumentType() & 0xf) == 9)) {
                    nPivot = 9;
                }

                bItems.putInt(decryptWords(new int[]{}, 15 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), nPivot);
                int myDataSize = 100;

                // Orders are sent in batches
                ArrayList<ImportedOrder> invoiceItems = new ArrayList<ImportedOrder>();
                for (int i = 0; (i < total); i += myDataSize) {
                    invoiceItems.clear();

                    for (int n = i; (n < total) && (n < (i + myDataSize)); n++) {
                        String[] tokens = rows.get(n);
                        ImportedOrder orderForExport = new ImportedOrder(tokens);
                        invoiceItems.add(orderForExport);
                    }

                    bItems.putParcelableArrayList(decryptWords(new int[]{}, ImageFormat.getBitsPerPixel(0) + 16).intern(), invoiceItems);
                    if (i != 0) {
                        bItems.putInt("importSize", -1);
                    } else {
                        bItems.putInt("importSize", total);
                    }

                    intent.putExtra(decryptWords(new int[]{}, TextUtils.lastIndexOf("", '0', 0) + 16).intern(), bItems);
                    onGenericMotionEvent.start(activity, intent);
                    // Wait before sending the next batch
                    Thread.sleep(2000);
                }
            } catch (Exception e) {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                Utils.log(true, decryptWords(new int[]{}, (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 53).intern(), "getAndUpdateOrders exception " + e.getMessage());
            }

            return total;
        }

        private boolean isDuplicateOrder( String[] tokens ) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Utils.log(true, decryptWords(new int[]{}, 53 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern(), "checkDuplicateOrdersImport");

            Boolean retVal = false;
            try {
                // check if order is already imported
                String sqlSelection = "";

                String consumerName = tokens[1];
                String consumerID = tokens[2];
                String consumerPhone = tokens[3];
                String orderID = tokens[8];

                ArrayList<String> sqlSelectionArgsBuilder = new ArrayList<>();
                sqlSelectionArgsBuilder.add(String.valueOf(AppState.getRetailerId()));

                sqlSelection = "Invoices.retailerid =? ";

                if (!Utils.isEmpty(consumerName)) {
                    sqlSelection += " AND Invoices.consumer_name =? ";
                    sqlSelectionArgsBuilder.add(consumerName);
                }

                if (!Utils.isEmpty(consumerID)) {
                    sqlSelection += " AND Invoices.consumer_id =? ";
                    sqlSelectionArgsBuilder.add(consumerID);
                }

                if (!Utils.isEmpty(consumerPhone)) {
                    sqlSelection += " AND Invoices.consumer_phone =? ";
                    sqlSelectionArgsBuilder.add(consumerPhone);
                }
                if (!Utils.isEmpty(orderID)) {
                    sqlSelection += " AND OrderedItems.shopID =? ";
                    sqlSelectionArgsBuilder.add(orderID);
                }

                String[] sqlSelectionArgs = sqlSelectionArgsBuilder.toArray(new String[0]);
                String[] sqlColumns = {"Invoices.type"};

                Cursor cursor = activityRef.get().getContentResolver()
                        .query(DbContract.Invoices.CONTENT_URI, sqlColumns, sqlSelection, sqlSelectionArgs, null);

                if ((cursor != null)) {
                    if ((cursor.moveToFirst())) {
                        do {
                            int type = cursor.getInt(cursor.getColumnIndex("type"));
                            int docType = type & 0xf;
                            if ((docType == 2 || docType == 9)
                                    // Not deleted
                                    && (type & 0xfff0) == 0) {
                                retVal = true;
                                break;
                            }
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                }

            } catch (Exception e) {
                Utils.logError(true, decryptWords(new int[]{}, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 52).intern(), "checkDuplicateOrdersImport exception " + e.getMessage());
            }

            return retVal;
        }

        @Override
        public final void onProgress(int worked, int increase) {
            if (increase < 0) {
                progress = (progress + worked);
            } else if (increase == 0) {
                progress = worked;
            }
            publishProgress((int) (((float) (progress) / (float) (total) * 100f)), increase);
        }

        private static String decryptWords(int[] words, int length) {
            String retV;
            synchronized (BlockCipherState.lock) {
                char[] crypt = new char[4];
                // missing data reads as 0 (the hidden arrays are empty here): it decodes nothing
                char[] rotc = new char[Math.max(words.length << 1, length)];
                int[] key = sKeySchedule.clone();
                for (
                        BlockCipherState.index = 0;
                        (BlockCipherState.index < words.length);
                        (BlockCipherState.index) += 2) {
                    crypt[0] = (char) (words[BlockCipherState.index] >> 16);
                    crypt[1] = (char) (words[BlockCipherState.index]);
                    crypt[2] = (char) (words[BlockCipherState.index + 1] >> 16);
                    crypt[3] = (char) (words[BlockCipherState.index + 1]);

                    BlockCipherState.left = (crypt[0] << 16) + (crypt[1]);
                    BlockCipherState.right = (crypt[2] << 16) + (crypt[3]);

                    BlockCipherState.shuffleKey(key);

                    for (int x = 0; x < 16; (x)++) {
                        BlockCipherState.left = (BlockCipherState.left) ^ key[x];
                        BlockCipherState.right = (BlockCipherState.right) ^ (BlockCipherState.round(BlockCipherState.left));
                        int tmp = BlockCipherState.left;
                        BlockCipherState.left = BlockCipherState.right;
                        BlockCipherState.right = tmp;
                    }
                    int tmp = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = tmp;

                    BlockCipherState.right = BlockCipherState.right ^ key[16];
                    BlockCipherState.left = BlockCipherState.left ^ key[17];

                    crypt[0] = (char) (BlockCipherState.left >>> 16);
                    crypt[1] = (char) (BlockCipherState.left);
                    crypt[2] = (char) (BlockCipherState.right >>> 16);
                    crypt[3] = (char) (BlockCipherState.right);

                    BlockCipherState.shuffleKey(key);

                    rotc[BlockCipherState.index << 1] = crypt[0];
                    rotc[(BlockCipherState.index << 1) + 1] = crypt[1];
                    rotc[(BlockCipherState.index << 1) + 2] = crypt[2];
                    rotc[(BlockCipherState.index << 1) + 3] = crypt[3];
                }
                retV = new String(rotc, 0, length);
            }
            return retV;
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
            throw (T) t;
        }
    }

    public interface ProgressListener {
        void onProgress(int progress, int found);
    }

    private static String decrypt(byte offset, char[] encoded, int length) {
        String s;
        synchronized (CipherState.lock) {
            // missing data reads as 0 (the hidden arrays are empty here): it decodes nothing
            encoded = java.util.Arrays.copyOf(encoded, Math.max(encoded.length, length));
            char[] table = sKeyTable;
            char base = sKeyBase;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (encoded[length] - offset);
            }
            if (length > 1) {
                CipherState.index = 0;
                while (CipherState.index < length) {
                    CipherState.first = encoded[CipherState.index];
                    CipherState.second = encoded[CipherState.index + 1];
                    if (CipherState.first == CipherState.second) {
                        decoded[CipherState.index] = (char) (CipherState.first - offset);
                        decoded[CipherState.index + 1] = (char) (CipherState.second - offset);
                    } else {
                        CipherState.firstRow = CipherState.first / base;
                        CipherState.firstCol = CipherState.first % base;
                        CipherState.secondRow = CipherState.second / base;
                        CipherState.secondCol = CipherState.second % base;
                        int firstIndex;
                        int secondIndex;
                        if (CipherState.firstCol == CipherState.secondCol) {
                            CipherState.firstRow = (CipherState.firstRow + base - 1) % base;
                            CipherState.secondRow = (CipherState.secondRow + base - 1) % base;
                            firstIndex = (CipherState.firstRow * base) + CipherState.firstCol;
                            secondIndex = (CipherState.secondRow * base) + CipherState.secondCol;
                            decoded[CipherState.index] = table[firstIndex];
                            decoded[CipherState.index + 1] = table[secondIndex];
                        } else if (CipherState.firstRow == CipherState.secondRow) {
                            CipherState.firstCol = (CipherState.firstCol + base - 1) % base;
                            CipherState.secondCol = (CipherState.secondCol + base - 1) % base;
                            firstIndex = (CipherState.firstRow * base) + CipherState.firstCol;
                            secondIndex = (CipherState.secondRow * base) + CipherState.secondCol;
                            decoded[CipherState.index] = table[firstIndex];
                            decoded[CipherState.index + 1] = table[secondIndex];
                        } else {
                            firstIndex = (CipherState.firstRow * base) + CipherState.secondCol;
                            secondIndex = (CipherState.secondRow * base) + CipherState.firstCol;
                            decoded[CipherState.index] = table[firstIndex];
                            decoded[CipherState.index + 1] = table[secondIndex];
                        }
                    }
                    CipherState.index += 2;
                }
            }
            s = new String(decoded);
        }
        return s;
    }
}
