/*
 * Runs a dialog for creating, editing and disabling cashier accounts. onCreateView wires the
 * buttons, the focus listener and the permission switches, and registers a broadcast receiver.
 * onStart then either fills the form from userInfo (edit mode) or applies default switches (create
 * mode). The submit, delete and name-check actions validate input, pack a Bundle into an Intent
 * for onGenericMotionEvent and enqueue it, hiding the form behind a progress bar. Replies come
 * back through onEvent, which either clears and dismisses the dialog or shows a toast and brings
 * the form back; the static decrypt helper works on StringCipher's shared static state under a
 * lock.
 */
package o;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import java.security.SecureRandom;
import java.util.regex.Pattern;

/**
 * Dialog to create and edit cashiers.
 */

public class UserManagementFragment extends BaseDialogFragment implements NotifyCallListener {

    /**
     * Multiplier mixed into every character decrypt produces; every call uses the same value.
     */
    private static long key = 5725913929822413598L;

    /**
     * Non-null only while registered with BroadcastHelper: set once in onCreateView and released
     * then nulled by clearForm or onDestroy, so a second unregister is never attempted.
     */
    private CallBroadcastReceiver receiver;
    private ActivityHelper helper;

    private EditText usernameField, passwordField, confirmPasswordField, emailField, phoneField, maxDiscountField, userIdField, startDateField, friendlyNameField,positionField;
    private Button actionButton, secondaryButton, showPasswordButton;

    /**
     * Tracks whether the password fields currently show plain text; togglePasswordVisibility flips
     * it together with their input types.
     */
    private Boolean passwordVisible = false;
    /**
     * Ten switches; index i controls bit 2^(i+1) of the permission mask built in doCreateUser
     * (index 0 gives 2, index 9 gives 1024), and in edit mode onStart reads them from
     * non-sequential userInfo slots.
     */
    private final Switch[] permissionSwitches = new Switch[10];
    /**
     * Last data value received for the second event name in onEvent; doCreateUser compares it
     * before creating a new user and refuses to send when it matches.
     */
    private java.lang.String resultCode = "";
    ProgressBar progressBar;
    LinearLayout formLayout;
    /**
     * Non-null means edit mode: onStart fills the fields from it and locks username and email, and
     * doCreateUser makes the password optional. Slots read are 0 username, 1 email, 2 phone, 3 to
     * 11 and 20 permission flags, 12 birthday, 13 address, 14 start date, 15 position, 16 max
     * discount, 17 friendly name, 18 identification.
     */
    public java.lang.String[] userInfo = null;
    /**
     * Identifies the user being modified or deleted; when non-empty, requests carry it in place of
     * the username, and it survives recreation through onSaveInstanceState while userInfo does
     * not.
     */
    public java.lang.String userId = null;

    private TextView statusText;
    private EditText addressField, birthdayField;

    public UserManagementFragment() {
        decrypt(new char[]{}, ViewConfiguration.getJumpTapTimeout() >> 16).intern();
    }

    /**
     * Returns null without touching any field when no inflater is given. Otherwise it inflates the
     * layout, restores a userId saved by onSaveInstanceState, looks up every view the other
     * methods use, and registers the receiver only when none is held yet.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater != null) {
            Utils.log(true, decrypt(new char[]{}, 48 - AndroidCharacter.getMirror('0')).intern(), "onCreateView");
            View root = inflater.inflate(2131493048, container, false);
            if (savedInstanceState != null) {
                userId = savedInstanceState.getString("userInfoID");
            }
            formLayout = root.findViewById(2131297037);
            UserManagementFragment self = this; //needed for event listeners below
            secondaryButton = root.findViewById(2131296473);
            // This button submits the form; onStart relabels it in edit mode and clearForm
            // restores its label.
            secondaryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    doCreateUser(self);
                }
            });
            actionButton = root.findViewById(2131296471);
            // This button starts deletion; onStart makes it visible only in edit mode, so a user
            // that was never loaded cannot be deleted from here.
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    deleteUser(self);
                }
            });

            // Cancels: the form is cleared and the dialog dismissed without sending any request.
            root.findViewById(2131296469).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    self.clearForm();
                }
            });
            // Writes one generated value into both password fields, so the confirm check in
            // doCreateUser passes.
            root.findViewById(2131296463).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    generatePassword(self);
                }
            });
            showPasswordButton = root.findViewById(2131296484);
            showPasswordButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    togglePasswordVisibility(self);
                }
            });
            statusText = root.findViewById(2131297139);
            usernameField = root.findViewById(2131297646);
            passwordField = root.findViewById(2131297636);
            confirmPasswordField = root.findViewById(2131297637);
            emailField = root.findViewById(2131297632);
            phoneField = root.findViewById(2131297634);
            userIdField = root.findViewById(2131297631);
            startDateField = root.findViewById(2131297645);
            friendlyNameField = root.findViewById(2131297644);
            addressField = root.findViewById(2131297629);
            birthdayField = root.findViewById(2131297630);
            positionField = root.findViewById(2131297635);
            maxDiscountField = root.findViewById(2131297633);
            // check the cashier name once username or email loses focus
            android.view.View.OnFocusChangeListener listener = new android.view.View.OnFocusChangeListener() {
                @Override
                public final void onFocusChange(View v, boolean hasFocus) {
                    // Acts only when focus is lost and only in create mode; both values are
                    // trimmed, and checkCashiersName still skips the request until each has at
                    // least 4 characters.
                    if (hasFocus == false) {
                        if (userInfo == null) {
                            UserManagementFragment fragment = self;
                            checkCashiersName(fragment, Utils.textOf(fragment.usernameField).trim(), Utils.textOf(fragment.emailField).trim());
                        }
                    }
                }
            };
            // One listener serves both fields, so leaving either one sends the current values of
            // both.
            usernameField.setOnFocusChangeListener(listener);
            emailField.setOnFocusChangeListener(listener);

            // The order of this array fixes the bit order in doCreateUser and the userInfo slot
            // mapping in onStart; changing one requires changing all three.
            permissionSwitches[0] = root.findViewById(2131297213);
            permissionSwitches[1] = root.findViewById(2131297212);
            permissionSwitches[2] = root.findViewById(2131297216);
            permissionSwitches[3] = root.findViewById(2131297211);
            permissionSwitches[4] = root.findViewById(2131297215);
            permissionSwitches[5] = root.findViewById(2131297217);
            permissionSwitches[6] = root.findViewById(2131297210);
            permissionSwitches[7] = root.findViewById(2131297208);
            permissionSwitches[8] = root.findViewById(2131297209);
            permissionSwitches[9] = root.findViewById(2131297214);

            progressBar = root.findViewById(2131297254);

            // Only switching on is checked. If AppState.hasFeature(0) is true a message is shown
            // and the switch stays on; otherwise a different message is shown and the switch is
            // forced back off. Turning it off needs no confirmation.
            permissionSwitches[1].setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {

                    ConfirmDialog dialog = new ConfirmDialog(null);
                    if (permissionSwitches[1].isChecked()) {
                        if (AppState.hasFeature(0)) {
                            dialog.show(getActivity(), getResources().getString(2131820918), getResources().getString(2131820916),
                                    getResources().getString(2131820924), null, null, 2, -1, -1, false);
                        } else {
                            dialog.show(getActivity(), getResources().getString(2131820918), getResources().getString(2131820917),
                                    getResources().getString(2131820924), null, null, 2, -1, -1, false);
                            permissionSwitches[1].setChecked(false);
                        }
                    }
                }
            });

            // register for result notifications
            if (receiver == null) {
                // The filter requires the default category as well as the action; the receiver is
                // handed this fragment, which implements NotifyCallListener.
                IntentFilter iFilter = new IntentFilter(decrypt(new char[]{}, TextUtils.indexOf("", '0') + 1).intern());
                iFilter.addCategory(Intent.CATEGORY_DEFAULT);
                receiver = new CallBroadcastReceiver(this);
                BroadcastHelper.getInstance(getActivity()).register(receiver, iFilter);
            }
            if (helper == null)
                helper = new ActivityHelper(getActivity());

            return root;
        } else {
            Utils.log(true, decrypt(new char[]{}, ViewConfiguration.getScrollDefaultDelay() >> 16).intern(), "onCreateView null");
            return null;
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // userId is written under "userInfoID" only when non-empty, the same key onCreateView
        // reads. userInfo is not saved, so after recreation onStart sees a userId without userInfo
        // and neither fills the form nor applies the create defaults.
        if (Utils.isEmpty(userId))
            super.onSaveInstanceState(outState);
        else {
            outState.putString("userInfoID", userId);
            super.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (getActivity() != null) {
            // In sync mode the sync task is started together with the dialog; clearForm stops it,
            // so the two calls must stay paired.
            if (AppState.isSyncMode()) {
                if (AppState.getSyncTask() != null)
                    AppState.getSyncTask().start(getActivity(), getString(2131822120));
            }
        }
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Sizes the dialog and fills the form when an existing user is edited.
     */
    @Override
    public void onStart() {
        super.onStart();
        Utils.log(true, decrypt(new char[]{}, KeyEvent.getMaxKeyCode() >> 16).intern(), "onStart");
        //dynamic dialog size
        try {
            // Any failure in this sizing block, such as a missing dialog, is swallowed: the window
            // keeps its default size and the form is still filled below.
            if (getDialog().getWindow() != null) {
                WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
                params.width = getResources().getDimensionPixelSize(2131165674);
                params.height = getResources().getDimensionPixelSize(2131165672);
                // The window is pinned top-centre with y as the top offset; placeDialog receives
                // the same height and offset after Utils.adjustLayoutParams has run.
                params.gravity = Gravity.TOP | Gravity.CENTER;
                params.y = getResources().getDimensionPixelSize(2131165673);
                getDialog().getWindow().setAttributes(Utils.adjustLayoutParams(params));
                placeDialog(params.height, params.y);
            }
        } catch (Exception e) {
        }
        //edit user
        if (userInfo != null) {
            usernameField.setText(userInfo[0]);
            emailField.setText(userInfo[1]);
            phoneField.setText(userInfo[2]);
            startDateField.setText(userInfo[14]);
            addressField.setText(userInfo[13]);
            birthdayField.setText(userInfo[12]);
            friendlyNameField.setText(userInfo[17]);
            positionField.setText(userInfo[15]);
            userIdField.setText(userInfo[18]);
            if (Utils.isEmpty(userInfo[16]) == false)
                maxDiscountField.setText(userInfo[16]);

            // A switch is turned on when its slot is non-empty; in switch order the slots are 3,
            // 4, 5, 6, 7, 11, 8, 9, 10 and 20, which is not a simple sequence.
            permissionSwitches[0].setChecked(!Utils.isEmpty(userInfo[3]));
            permissionSwitches[1].setChecked(!Utils.isEmpty(userInfo[4]));
            permissionSwitches[2].setChecked(!Utils.isEmpty(userInfo[5]));
            permissionSwitches[3].setChecked(!Utils.isEmpty(userInfo[6]));
            permissionSwitches[4].setChecked(!Utils.isEmpty(userInfo[7]));
            permissionSwitches[5].setChecked(!Utils.isEmpty(userInfo[11]));
            permissionSwitches[6].setChecked(!Utils.isEmpty(userInfo[8]));
            permissionSwitches[7].setChecked(!Utils.isEmpty(userInfo[9]));
            permissionSwitches[8].setChecked(!Utils.isEmpty(userInfo[10]));
            permissionSwitches[9].setChecked(!Utils.isEmpty(userInfo[20]));

            statusText.setText(2131822505);
            secondaryButton.setText(2131822506);
            actionButton.setVisibility(View.VISIBLE);

            usernameField.setEnabled(false); //edit mode
            emailField.setEnabled(false);
            // Returning here keeps the create-mode defaults below from overwriting the switches
            // just loaded.
            return;
        }
        //else create user mode, setup
        if (Utils.isEmpty(userId)) {
            usernameField.setEnabled(true); //create new
            actionButton.setVisibility(View.INVISIBLE);
            emailField.setEnabled(true); //create new
            permissionSwitches[0].setChecked(true);
            permissionSwitches[1].setChecked(false);
            permissionSwitches[2].setChecked(true);
            permissionSwitches[3].setChecked(true);
            permissionSwitches[4].setChecked(true);
            permissionSwitches[5].setChecked(true);
            permissionSwitches[6].setChecked(true);
            permissionSwitches[7].setChecked(true);
            permissionSwitches[8].setChecked(true);
            permissionSwitches[9].setChecked(true);
        }
    }

    /**
     * Closes the dialog. It unregisters the receiver and stops the sync task first, each only
     * while an activity is attached. It then blanks the text fields, drops userInfo so the next
     * show starts in create mode, resets the texts onStart changed and dismisses. It is called by
     * the cancel button and by onEvent on SUCCESS.
     */
    private void clearForm() {
        Utils.log(true, decrypt(new char[]{}, -1 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), "ClearAndExit");
        if (receiver!= null)
            if (getActivity() != null) {
                BroadcastHelper.getInstance(getActivity()).unregister(receiver);
            }
        // Nulled even without an activity, so onDestroy will not try to unregister it again.
        receiver = null;
        if (getActivity() != null) {
            if (AppState.isSyncMode()) {
                if (AppState.getSyncTask() != null)
                    AppState.getSyncTask().stop(getActivity());
            }
        }
        usernameField.setText("");
        passwordField.setText("");
        confirmPasswordField.setText("");
        userIdField.setText("");
        emailField.setText("");
        phoneField.setText("");
        startDateField.setText("");
        addressField.setText("");
        birthdayField.setText("");
        positionField.setText("");
        maxDiscountField.setText("");
        userInfo = null;
        statusText.setText(2131822431);
        secondaryButton.setText(2131821238);
        dismiss();
    }

    @Override
    public void onDestroy() {
        // Unregisters only if clearForm has not already done so; otherwise the receiver would
        // outlive the dialog.
        super.onDestroy();
        Utils.log(true, decrypt(new char[]{}, -1 - TextUtils.lastIndexOf("", '0')).intern(), "onDestroy");
        if (receiver != null) {
            if (getActivity() != null) {
                BroadcastHelper.getInstance(getActivity()).unregister(receiver);
            }
        }
        receiver = null;
    }

    @Override
    public final void onEvent(int command, final java.lang.String name, final java.lang.String data, final java.lang.String errorMessage) {
        float maxVolume = AudioTrack.getMaxVolume();
        Utils.log(true, decrypt(new char[]{}, 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern(), "notifyCall");
        // Only command -1 events that carry a name are handled. For the first name, data "SUCCESS"
        // closes the dialog through clearForm; any other data shows a toast, a distinct one when
        // errorMessage contains "already exists", and brings the form back. For the second name
        // the data is stored in resultCode. "EMV_RESPOND_INFO" copies data into the friendly name
        // field. Every named event then reaches super.onEvent.
        if (command == -1) {
            if (name != null) {
                try {
                    if (name.equalsIgnoreCase(decrypt(new char[]{}, android.os.Process.myTid() >> 22).intern())) {
                        if (data.equals("SUCCESS")) {
                            clearForm();
                        } else {
                            if (Utils.isEmpty(errorMessage) == false && errorMessage.contains("already exists")) {
                                Utils.showToast(getActivity(), 2131822516, 0); //duplicate cashiers
                            } else {
                                Utils.showToast(getActivity(), 2131822517, 0);
                            }
                            // Undoes the hiding done by doCreateUser or doDeleteUser, so the user
                            // can correct the input and send again.
                            formLayout.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                        }
                    } else if (name.equalsIgnoreCase(decrypt(new char[]{}, View.MeasureSpec.getSize(0)).intern())) {
                        // Stored before the comparison, so doCreateUser sees the latest value even
                        // when no toast is shown.
                        this.resultCode = data;
                        float minVolume = AudioTrack.getMinVolume();
                        if (data.equals(decrypt(new char[]{}, minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1).intern())) {
                            Utils.showToast(getActivity(), 2131822516, 0);
                            formLayout.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                        }
                    } else if (name.equalsIgnoreCase("EMV_RESPOND_INFO")) {
                        friendlyNameField.setText(data);
                    }
                    super.onEvent(command, name, data, errorMessage);
                } catch (Exception e) {
                    // Any exception while handling, for example from a null data, is logged, and
                    // super.onEvent is then not called for this event.
                    Utils.logError(true, decrypt(new char[]{}, -1 - TextUtils.indexOf("", '0', 0, 0)).intern(), new StringBuilder().append("Message exception: ").append(e.getMessage()).toString());
                }
            }
        }
    }

    /**
     * Validates the form and sends the create or modify request.
     */
    private void doCreateUser(UserManagementFragment fragment) {
        Utils.log(true, decrypt(new char[]{}, KeyEvent.keyCodeFromString("")).intern(), "doCreateUser");
        // In create mode a stored resultCode that matches this value blocks the request with the
        // same toast onEvent uses, before any field is checked.
        if (fragment.userInfo == null && fragment.resultCode.equals(decrypt(new char[]{}, ViewConfiguration.getLongPressTimeout() >> 16).intern())) {
            Utils.showToast(fragment.getActivity(), 2131822516, 0);
            return;
        }

        java.lang.String name = Utils.textOf(fragment.usernameField).trim();
        java.lang.String email = Utils.textOf(fragment.emailField).trim();
        java.lang.String password = Utils.textOf(fragment.passwordField).trim();
        java.lang.String confirmPassword = Utils.textOf(fragment.confirmPasswordField).trim();
        Pattern EMAIL_ADDRESS_PATTERN = android.util.Patterns.EMAIL_ADDRESS;
        if (fragment.userInfo == null) {
            // Create mode: the username needs at least 4 characters after trimming, so "abc" is
            // rejected. The email is optional, but if given it needs 4 or more characters and must
            // match Patterns.EMAIL_ADDRESS.
            if (name.length() < 4) {
                Utils.showToast(fragment.getActivity(), 2131821516, 0);
                return;
            }
            if (Utils.isEmpty(email) == false) {
                if (email.length() < 4) {
                    Utils.showToast(fragment.getActivity(), 2131821511, 0);
                    return;
                } else if (!EMAIL_ADDRESS_PATTERN.matcher(email).matches()) {
                    Utils.showToast(fragment.getActivity(), 2131821511, 0);
                    return;
                }
            }
            // The password rule depends on the mode. Outside sync mode Utils.isStrongPassword
            // decides; in sync mode only a length of at least 6 is required, so "abcdef" passes
            // there.
            if (!AppState.isSyncMode()) {
                if (!Utils.isStrongPassword(password)) {
                    Utils.showToast(fragment.getActivity(), 2131821514, 0);
                    return;
                }
            } else {
                if (password.length() < 6) {
                    Utils.showToast(fragment.getActivity(), 2131821514, 0);
                    return;
                }
            }
            // Both values were trimmed, so trailing spaces in either field do not cause a
            // mismatch.
            if (password.equals(confirmPassword) == false) {
                Utils.showToast(fragment.getActivity(), 2131821512, 1);
                return;
            }
        } else {
            // Edit mode: a blank password skips every password check; a non-blank one must meet
            // the same rules as in create mode.
            if (!Utils.isEmpty(password)) {
                if (!AppState.isSyncMode()) {
                    if (!Utils.isStrongPassword(password)) {
                        Utils.showToast(fragment.getActivity(), 2131821514, 0);
                        return;
                    }
                } else {
                    if (password.length() < 6) {
                        Utils.showToast(fragment.getActivity(), 2131821514, 0);
                        return;
                    }
                }
                if (password.equals(confirmPassword) == false) {
                    Utils.showToast(fragment.getActivity(), 2131821512, 1);
                    return;
                }
            }
        }
        java.lang.String phone = Utils.textOf(fragment.phoneField);
        // -1.0 is sent when the field is blank. A parsed value outside 0 to 100 aborts, so "120"
        // is rejected while "15" is sent as 15.0. If parsing throws, the exception is only logged
        // and -1.0 is sent.
        Number maxDiscount = -1.0;
        try {
            java.lang.String maxDiscountField = Utils.textOf(fragment.maxDiscountField);
            if (!Utils.isEmpty(maxDiscountField)) {
                maxDiscount = Utils.parseNumber(maxDiscountField);
                if (maxDiscount.doubleValue() > 100 || maxDiscount.doubleValue() < 0) {
                    Utils.showToast(fragment.getActivity(), 2131821555, 0);
                    return;
                }
            }
        } catch (Exception e) {
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            Utils.log(true, decrypt(new char[]{}, degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1).intern(), "create user max discount exception " + e.getMessage());
        }
        // Starts with bits 1 to 15 set and bit 0 clear. Each unchecked switch toggles its own bit
        // once with XOR, which clears it because every bit starts set. Example: switches 1 and 9
        // off give 65534 ^ 4 ^ 1024 = 64506; bits 2048 and above stay set whatever the switches.
        int permission = 65534;
        if (fragment.permissionSwitches[0].isChecked() == false)
            permission ^= 2;
        if (fragment.permissionSwitches[1].isChecked() == false)
            permission ^= 4;
        if (fragment.permissionSwitches[2].isChecked() == false)
            permission ^= 8;
        if (fragment.permissionSwitches[3].isChecked() == false)
            permission ^= 16;
        if (fragment.permissionSwitches[4].isChecked() == false)
            permission ^= 32;
        if (fragment.permissionSwitches[5].isChecked() == false)
            permission ^= 64;
        if (fragment.permissionSwitches[6].isChecked() == false)
            permission ^= 128;
        if (fragment.permissionSwitches[7].isChecked() == false)
            permission ^= 256;
        if (fragment.permissionSwitches[8].isChecked() == false)
            permission ^= 512;
        if (fragment.permissionSwitches[9].isChecked() == false)
            permission ^= 1024;

        // The form stays hidden until onEvent reports a failure or clearForm dismisses the dialog.
        fragment.formLayout.setVisibility(View.GONE);
        fragment.progressBar.setVisibility(View.VISIBLE);

        Intent apiCall;
        // Command 21 with a Bundle extra; doDeleteUser sends the same command carrying only the id
        // and a zero permissions string.
        apiCall = new Intent(fragment.getActivity(), onGenericMotionEvent.class);
        apiCall.putExtra(decrypt(new char[]{}, TextUtils.indexOf("", "", 0, 0)).intern(), 21);
        Bundle data = new Bundle();
        // The request type follows userId, while the validation above follows userInfo; keep both
        // set together when editing.
        if (Utils.isEmpty(fragment.userId) == false) {
            data.putString("", fragment.userId); //modify cashiers
        } else data.putString("username", name); //create cashiers

        data.putString("email", email);
        // In edit mode with a blank password this sends an empty string.
        data.putString("password", password);
        data.putString("phone", phone);
        data.putString("permissions", java.lang.String.valueOf(permission));
        // max_discount is the only value in the bundle that is not a string.
        data.putDouble("max_discount", maxDiscount.doubleValue());
        data.putString("user_identification", Utils.textOf(fragment.userIdField));
        data.putString("start_employment", Utils.textOf(fragment.startDateField));
        data.putString("friendly_name", Utils.textOf(fragment.friendlyNameField));
        data.putString("address", Utils.textOf(fragment.addressField));
        data.putString("birthday", Utils.textOf(fragment.birthdayField));
        data.putString("position", Utils.textOf(fragment.positionField));

        apiCall.putExtra(decrypt(new char[]{}, Color.green(0)).intern(), data);
        onGenericMotionEvent.enqueue(fragment.getActivity(), apiCall);
    }

    /**
     * Asks for confirmation before deleting the user; the current user cannot be deleted.
     */
    static void deleteUser(final UserManagementFragment fragment) {
        // The guard compares the logged-in user's id with userId. Any exception from that
        // comparison or from building the dialog is swallowed, and no dialog appears.
        Utils.log(true, decrypt(new char[]{}, ViewConfiguration.getKeyRepeatDelay() >> 16).intern(), "deleteUser");
        try {
            if (AppState.currentUserId().equals(fragment.userId))
                Utils.showToast(fragment.getActivity(), 2131822220, 0);
            else {
                ConfirmDialog.Listener dialogListener = new ConfirmDialog.Listener() {
                    @Override
                    public final void onResult(int which) {
                        // Only choice 0 proceeds; any other result leaves the user unchanged.
                        if (which == 0)
                            doDeleteUser(fragment);
                    }
                };
                ConfirmDialog dialog = new ConfirmDialog(dialogListener);
                dialog.show(fragment.getActivity(), fragment.getString(2131820942), fragment.getString(2131820882), fragment.getString(2131820925), fragment.getString(2131821224), null, 0, 1, -1, true);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sends the request that sets the user's permissions to 0.
     */
    static void doDeleteUser(UserManagementFragment fragment) {
        Utils.log(true, decrypt(new char[]{}, ExpandableListView.getPackedPositionChild(0L) + 1).intern(), "doDeleteUser");
        Intent apiCall;

        fragment.formLayout.setVisibility(View.GONE);
        fragment.progressBar.setVisibility(View.VISIBLE);
        apiCall = new Intent(fragment.getActivity(), onGenericMotionEvent.class);
        apiCall.putExtra(decrypt(new char[]{}, android.os.Process.getThreadPriority(0) + 20 >> 6).intern(), 21);
        Bundle data = new Bundle();
        // No request is sent without a userId. Deletion is the same command 21 as an update,
        // carrying only the id and the permissions string "0", so the account is kept with every
        // permission bit cleared.
        if (Utils.isEmpty(fragment.userId) == false) {
            data.putString("", fragment.userId);
            data.putString("permissions", "0"); //disable cashiers
            apiCall.putExtra(decrypt(new char[]{}, ViewConfiguration.getMinimumFlingVelocity() >> 16).intern(), data);
            onGenericMotionEvent.enqueue(fragment.getActivity(), apiCall);
        }
    }


    /**
     * Generates a random password that passes the password check.
     */
    static void generatePassword(UserManagementFragment fragment) {
        java.lang.String initPass = "";
        Utils.log(true, decrypt(new char[]{}, Color.green(0)).intern(), "autoPassword");
        Utils.log(true, decrypt(new char[]{}, 48 - AndroidCharacter.getMirror('0')).intern(), "randomAlphaNumericString");
        SecureRandom random = new SecureRandom();
        // Whole 8-character attempts repeat until Utils.isStrongPassword accepts one. The result
        // therefore meets the non-sync rule in doCreateUser and, being 8 long, the sync-mode
        // minimum of 6.
        while (!Utils.isStrongPassword(initPass)) {
            initPass = "";
            java.lang.String possible = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789@#$%-!~^&*=+";
            for (int i = 0; i < 8; i++)
                initPass += possible.split("")[random.nextInt(73)];
        }
        fragment.passwordField.setText(initPass);
        fragment.confirmPasswordField.setText(initPass);
    }

    /**
     * show/hide pass on the password and confirm password fields.
     */
    static void togglePasswordVisibility(UserManagementFragment fragment) {
        Utils.log(true, decrypt(new char[]{}, ViewConfiguration.getMaximumFlingVelocity() >> 16).intern(), "showPassword");
        // TYPE_CLASS_TEXT alone shows plain text, and adding TYPE_TEXT_VARIATION_PASSWORD masks it
        // again. Both fields always switch together, and the button label is swapped to match.
        if (!fragment.passwordVisible) {
            fragment.passwordVisible = true;
            fragment.passwordField.setInputType(InputType.TYPE_CLASS_TEXT);
            fragment.confirmPasswordField.setInputType(InputType.TYPE_CLASS_TEXT);
            fragment.showPasswordButton.setText(fragment.getString(2131821226));
        } else {
            fragment.passwordVisible = false;
            fragment.passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            fragment.confirmPasswordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            fragment.showPasswordButton.setText(fragment.getString(2131821249));
        }
    }

    /**
     * Sends the username and email to be checked when both have at least 4 characters.
     */
    static void checkCashiersName(UserManagementFragment fragment, java.lang.String username, java.lang.String email) {
        Utils.log(true, decrypt(new char[]{}, ExpandableListView.getPackedPositionType(0L)).intern(), "checkCashiersName");
        if (Utils.isEmpty(username) == false && Utils.isEmpty(email) == false) {
            if (username.length() >= 4 && email.length() >= 4) {
                Intent apiPOST;
                apiPOST = new Intent(fragment.getActivity(), onGenericMotionEvent.class);
                // Uses command 24 rather than 21 and sends only the two trimmed values; nothing on
                // the form changes here.
                apiPOST.putExtra(decrypt(new char[]{}, TextUtils.indexOf("", '0') + 1).intern(), 24);
                Bundle data = new Bundle();
                data.putString("cashiersusername", username);
                data.putString("cashiersemail", email);
                apiPOST.putExtra(decrypt(new char[]{}, MotionEvent.axisFromString("") + 1).intern(), data);
                onGenericMotionEvent.enqueue(fragment.getActivity(), apiPOST);
            }
        }
    }

    /**
     * Decodes a char array into a String using key and the static index and position fields of
     * StringCipher; callers intern the result. The output has max(data.length, 4) - 4 characters.
     */
    public static java.lang.String decrypt(char[] data, int offset) {
        java.lang.String result;
        // The lock is required because index and position are static fields shared by every call;
        // concurrent calls without it would disturb each other's loop.
        synchronized (StringCipher.lock) {
            // missing data reads as 0 (the first commit leaves the arrays empty): it decodes nothing
            char[] chars = java.util.Arrays.copyOf(StringCipher.prepare(key, data, offset), Math.max(data.length, 4));
            StringCipher.index = 4;
            // the first four chars are the seed for the rest
            while (StringCipher.index < chars.length) {
                StringCipher.position = StringCipher.index - 4;
                // Each character is XORed with the seed character at index % 4 and with position *
                // key; the cast keeps only the low 16 bits of that long value.
                chars[StringCipher.index] = (char) (int) (chars[StringCipher.index] ^ chars[StringCipher.index % 4]
                        ^ StringCipher.position * key);
                StringCipher.index++;
            }
            // The four seed characters are left out of the returned String.
            result = new java.lang.String(chars, 4, chars.length - 4);
        }
        return result;
    }
}
