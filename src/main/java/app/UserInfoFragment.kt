/*
 * Shows a dialog form that collects a user's name, contact, address and bank details, fills it
 * from ClientInfo, and sends the entries to the CGrdSetInfoStart job. onCreateView inflates the
 * layout, binds eleven EditText fields into viewList at the positions named by the companion
 * constants, prefills them, and registers a ContextReceiver for one action. The submit button runs
 * submit, which requires every field to be filled and the agreement box checked before it packs
 * the values into an Intent, enqueues the job and calls exit. exit and onDestroyView both
 * unregister the receiver and clear it, so whichever runs first does the unregistering. onResult
 * reacts to a status of -1 by matching extra against two strings built by decode.
 */
package app
import com.cydeno.mcr.R
import o.BaseDialogFragment
import o.MessageDialog
import o.DecodeState
import o.FutureAdapter

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference

class UserInfoFragment : BaseDialogFragment(), FragmentListener {
    /**
     * Set while registered with BroadcastManager; null means there is nothing to unregister, and
     * onCreateView registers only while it is null.
     */
    private var receiver: ContextReceiver? = null

    /**
     * Built once per instance by decode and interned; used as the tag for every log line of this
     * fragment.
     */
    private val logTag = decode(
        charArrayOf(),
        ViewConfiguration.getTapTimeout() shr 16,
        (TextUtils.getTrimmedLength("") + 11729).toChar(),
        charArrayOf(),
        charArrayOf()
    ).intern()

    /**
     * Holds the form's EditText fields; each one's position is the value of its companion
     * constant, FIRST_NAME through ACCOUNT_NUMBER, giving eleven slots from 0 to 10.
     */
    private val viewList = ArrayList<EditText>(11);

    companion object {
        /**
         * Indices into viewList. onCreateView passes these as insertion positions in ascending
         * order, so each list index equals its constant; inserting a position past the current
         * size would throw IndexOutOfBoundsException.
         */
        private const val FIRST_NAME = 0
        private const val LAST_NAME = 1
        private const val EMAIL = 2
        private const val USER_ID = 3
        private const val COMPANY_NAME = 4
        private const val PHONE_NUMBER = 5
        private const val STREET_NAME = 6
        private const val CITY = 7
        private const val BANK_CODE = 8
        private const val BRANCH_CODE = 9
        private const val ACCOUNT_NUMBER = 10

        /**
         * Mixed into every character decode produces; setTheme assigns them when the companion is
         * initialised, before any decode call.
         */
        private var sLong: Long = 0L
        private var sInt: Int = 0
        private var sChar: Char = '\u0000'

        /**
         * Validates the form and, if it is complete, hands the values to the CGrdSetInfoStart job
         * and closes the dialog. Nothing happens when the fragment is not attached to an activity.
         */
        fun submit(path: UserInfoFragment) {
            Utils.logD(true, path.logTag, "submit")
            if (path.getActivity() != null) {
                Utils.logD(true, path.logTag, "verifyTextInputComplete")
                var agreementCheck = true;
                //先检查一下界面上的必输项全不全
                for (view in path.viewList) {
                    // Any empty field clears the flag and stops the scan, and the agreement box is
                    // then not consulted.
                    if (Utils.isEmpty(view.text) == true) {
                        agreementCheck = false;
                        break;
                    }
                }
                //判断协议是否点选
                if (agreementCheck && path.agreementView.isChecked() == false) {
                    agreementCheck = false
                }
                // A missing field or an unchecked box shows a short toast (duration 0) and returns
                // without sending anything or closing the dialog.
                if (agreementCheck == false) {
                    Utils.showToast(
                        path.getActivity() as Context?,
                        R.string.password_input_hint,
                        0
                    );
                    return;
                }

                // Names, email, phone, company, user id, street, city and bank fields come from
                // viewList; the retailer code and VAT type come from ClientInfo instead of the
                // form.
                val data = CGrdSetInfoStart.Data();
                data.firstName = Utils.getText(path.viewList[FIRST_NAME]);
                data.lastName = Utils.getText(path.viewList[LAST_NAME]);
                data.email = Utils.getText(path.viewList[EMAIL]);
                data.phoneNumber = Utils.getText(path.viewList[PHONE_NUMBER]);
                data.companyName = Utils.getText(path.viewList[COMPANY_NAME]);
                data.retailerCodeId = ClientInfo.getRetailerCodeID();
                // The VAT type is sent as "2" when the client is VAT-free and "1" otherwise.
                data.vatType = if (ClientInfo.isVatFree()) "2" else "1";
                data.userId = Utils.getText(path.viewList[USER_ID]);
                data.streetName = Utils.getText(path.viewList[STREET_NAME]);
                data.city = Utils.getText(path.viewList[CITY]);
                data.bankCode = Utils.getText(path.viewList[BANK_CODE]);
                data.branchCode = Utils.getText(path.viewList[BRANCH_CODE]);
                data.accountNumber = Utils.getText(path.viewList[ACCOUNT_NUMBER]);

                // The activity is known to be non-null from the check above, so this assertion
                // holds.
                val context: Context = path.getActivity()!!
                val intent = Intent(context, CGrdSetInfoStart::class.java);
                intent.setAction(CGrdSetInfoStart.getStartAction());
                intent.putExtra(CGrdSetInfoStart.getEmailKey(), data.email);
                intent.putExtra(CGrdSetInfoStart.getFirstNameKey(), data.firstName);
                intent.putExtra(CGrdSetInfoStart.getLastNameKey(), data.lastName);
                intent.putExtra(CGrdSetInfoStart.getRetailerCodeKey(), data.retailerCodeId);
                intent.putExtra(CGrdSetInfoStart.getCompanyNameKey(), data.companyName);
                intent.putExtra(CGrdSetInfoStart.getUserIdKey(), data.userId);
                intent.putExtra(CGrdSetInfoStart.getVatTypeKey(), data.vatType);
                intent.putExtra(CGrdSetInfoStart.getPhoneNumberKey(), data.phoneNumber);
                intent.putExtra(CGrdSetInfoStart.getStreetNameKey(), data.streetName);
                intent.putExtra(CGrdSetInfoStart.getCityKey(), data.city);
                intent.putExtra(CGrdSetInfoStart.getBankCodeKey(), data.bankCode);
                intent.putExtra(CGrdSetInfoStart.getBranchCodeKey(), data.branchCode);
                intent.putExtra(CGrdSetInfoStart.getAccountNumberKey(), data.accountNumber);
                // The job receives the data only through these extras, keyed by CGrdSetInfoStart's
                // getters; the Data object itself is not passed.
                ServiceLauncher.enqueue(
                    context,
                    CGrdSetInfoStart::class.java, CGrdSetInfoStart.getJobId(), intent
                );
                // Closes the dialog right after enqueueing, without waiting for the job; exit also
                // unregisters the receiver.
                path.exit();
            }
        }

        /**
         * Handler for the exit button; closes the dialog through exit without validating or
         * sending anything.
         */
        fun dismissAgreement(path: UserInfoFragment) {
            run { path.exit() }
        }

        // Decodes an encoded string from its key arrays.
        private fun decode(cs: CharArray, i: Int, c: Char, cs1: CharArray, cs2: CharArray): String {
            // The loop keeps its index and running value in the shared DecodeState fields, so the
            // lock stops concurrent calls from overwriting each other's state.
            synchronized(DecodeState.lock) {
                // missing data reads as 0 (the first commit leaves the arrays empty): it decodes nothing
                val cs3 = cs2.copyOf(maxOf(cs2.size, 4))
                val cs4 = cs.copyOf(maxOf(cs.size, 4))
                cs3[0] = cs3[0].code.xor(c.code).toChar()
                cs4[2] = (cs4[2].code + i).toChar()
                val cs5 = CharArray(cs1.size)
                DecodeState.index = 0
                while (DecodeState.index < cs1.size) {
                    // Each step reads slot (index + 2) mod 4 of cs4 and writes slot (index + 3)
                    // mod 4, so the two working arrays act as four-slot rings; for example, index
                    // 0 reads slot 2 and writes slot 3.
                    val i1 = (DecodeState.index + 2) % 4
                    val i2 = (DecodeState.index + 3) % 4
                    // The remainder modulo 65535 becomes the new key character, and the quotient
                    // is carried into cs4 for later steps.
                    DecodeState.current =
                        (((cs4[i1].code + cs3[DecodeState.index % 4].code * 32718) % 65535).toChar())
                    cs4[i2] = (((cs4[i1].code + cs3[i2].code * 32718) / 65535).toChar())
                    cs3[i2] = DecodeState.current
                    // Each input character is xored with the key character just stored and with
                    // the three companion values set by setTheme.
                    cs5[DecodeState.index] =
                        ((cs1[DecodeState.index].code.xor(cs3[i2].code)) xor sLong.toInt() xor sInt xor sChar.code).toChar()
                    DecodeState.index++
                }
                return String(cs5)
            }
        }

        /**
         * Assigns the values that decode mixes into every output character; runs from the
         * companion's init.
         */
        private fun setTheme() {
            sLong = 0L
            sInt = 0
            sChar = '\ud8e6'
        }

        init {
            setTheme()
        }
    }

    /**
     * Adapter for FutureAdapter.Resolver. The private no-argument constructor leaves both fields
     * null, so only the two-argument constructor yields a usable instance.
     */
    class CancelHandler private constructor() :
        FutureAdapter.Resolver {
        var completerRef: AtomicReference<Any?>? = null
        var tag: String? = null

        constructor(atomicReference: AtomicReference<Any?>, str: String) : this() {
            completerRef = atomicReference
            tag = str
        }

        /**
         * Publishes the completer through the shared reference and returns a label formed from the
         * tag; for example, tag "load" gives "load-cancellation". Throws if completerRef is null.
         */
        override fun attachCompleter(v: FutureAdapter.Completer): Any {
            completerRef!!.set(v)
            return "$tag-cancellation"
        }
    }

    /**
     * Assigned in onCreateView; submit reads it, so submit must not run before the view exists.
     */
    private lateinit var agreementView: CheckBox;
    /**
     * Inflates the form, wires the two buttons, fills viewList in index order, prefills the fields
     * from ClientInfo and registers the result receiver once.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Utils.logD(
            true,
            logTag,
            "onCreateView"
        );
        val view: View;
        view = inflater.inflate(R.layout.fragment_user_info, container, false);
        val submitInput = view.findViewById<Button>(R.id.submit)!!;
        submitInput.setOnClickListener { submit(this) };
        val abandonInput = view.findViewById<Button>(R.id.exit)!!;
        abandonInput.setOnClickListener { dismissAgreement(this) };

        // Each !! assertion throws if the layout lacks that id, and the fields must be added in
        // this ascending order.
        viewList.add(FIRST_NAME, view.findViewById<EditText>(R.id.user_name)!!);
        viewList.add(LAST_NAME, view.findViewById<EditText>(R.id.certificate_number)!!);
        viewList.add(EMAIL, view.findViewById<EditText>(R.id.tel_number)!!);
        viewList.add(USER_ID, view.findViewById<EditText>(R.id.user_email)!!);
        viewList.add(COMPANY_NAME, view.findViewById<EditText>(R.id.user_address)!!);
        viewList.add(PHONE_NUMBER, view.findViewById<EditText>(R.id.birth_date)!!);
        viewList.add(STREET_NAME, view.findViewById<EditText>(R.id.user_gender)!!);
        viewList.add(CITY, view.findViewById<EditText>(R.id.user_province)!!);
        viewList.add(BANK_CODE, view.findViewById<EditText>(R.id.user_city)!!);
        viewList.add(BRANCH_CODE, view.findViewById<EditText>(R.id.user_industry)!!);
        viewList.add(ACCOUNT_NUMBER, view.findViewById<EditText>(R.id.user_company)!!);
        this.agreementView =
            view.findViewById<CheckBox>(R.id.AgreementApproveInfo)!!;
        // The terminal title picks one of two string resources by VAT-free state and appends the
        // retailer code after a space.
        val terminal: String = if (ClientInfo.isVatFree()) {
            getString(2131822136);
        } else {
            getString(2131822135);
        }
        val showText: String = terminal + " " + ClientInfo.getRetailerCodeID();
        //终端标题栏显示
        val txt = view.findViewById<TextView>(R.id.user_pos_terminal)!!;
        txt.setText(showText);

        // Any exception during prefilling is logged and swallowed, so fields filled before it keep
        // their values and the rest stay blank.
        try {
            val localSetting = ClientInfo.getUserName();
            // Splits on the first space only: "X Y Z" gives first name "X" and last name "Y Z",
            // and a name without a space fills only the first name.
            val name = localSetting.split(" ".toRegex(), 2)
            viewList.get(FIRST_NAME).setText(name.get(0));
            if (name.size > 1) {
                viewList.get(LAST_NAME).setText(name.get(1));
            }
            var userMail = ""
            var userId = ""
            // The email and user id come from the ClientInfo user whose mId equals the current id;
            // with no match, both stay empty.
            for (temp in ClientInfo.getUsers()) {
                if (temp.mId == ClientInfo.getCurrentId()) {
                    userMail = temp.mEMail
                    userId = temp.mUserID
                    break;
                }
            }

            // An empty per-user email falls back to ClientInfo.getEmail(); the user id field is
            // set even when it is empty.
            if (Utils.isNullOrEmpty(userMail) == true) {
                viewList.get(EMAIL).setText(ClientInfo.getEmail());
            } else {
                viewList.get(EMAIL).setText(userMail);
            }

            viewList.get(USER_ID).setText(userId);

            viewList.get(COMPANY_NAME).setText(ClientInfo.getCompanyName());

            viewList.get(PHONE_NUMBER).setText(ClientInfo.getPhoneNumber());

            // The last word of the retailer address is the city, the rest is the street
            val editTextChk = ClientInfo.getRetailerAddress()
            val address = editTextChk.split(" ")
            var street = ""
            // Words before the last are appended to street, each with a trailing space, and a word
            // equal to the last one writes both fields. For "A B C", the street becomes "A B " and
            // the city "C".
            for (addr in address) {
                if (addr == address.last()) {
                    viewList.get(STREET_NAME).setText(street)
                    viewList.get(CITY).setText(addr)
                } else {
                    street += "$addr "
                }
            }
        } catch (e: Exception) {
            Utils.logE(
                true,
                logTag,
                "View creation exception " + e.message
            );
        }
        // Registration happens only when no receiver is held, so a second onCreateView without
        // exit or onDestroyView in between does not register twice.
        if (this.receiver == null) {
            // The action for the filter is built by decode at run time, and the default category
            // is added to it.
            val actionFilter = IntentFilter(
                decode(
                    charArrayOf(),
                    ImageFormat.getBitsPerPixel(0) + 1,
                    (TextUtils.lastIndexOf("", '0', 0, 0) + 13075).toChar(),
                    charArrayOf(),
                    charArrayOf()
                ).intern()
            );
            (actionFilter)?.addCategory(Intent.CATEGORY_DEFAULT);
            // The receiver gets this fragment as its FragmentListener and is registered with
            // BroadcastManager for the current activity.
            this.receiver = ContextReceiver(this as FragmentListener);
            val localBroadcastManager =
                BroadcastManager.getInstance(getActivity()!!);
            localBroadcastManager.registerReceiver(this.receiver!!, actionFilter);
        }
        return view;
    }

    /**
     * Sizes the dialog window from dimension resources and places it at the top centre with a
     * vertical offset; skipped while there is no dialog or window.
     */
    override fun onStart() {
        super.onStart()
        Utils.logD(true, logTag, "onStart");
        val dialog = getDialog();
        if (dialog?.window != null) {
            val window = getDialog()?.window;
            val mWindowParams = window!!.attributes

            mWindowParams.width = getResources().getDimensionPixelSize(R.dimen.fragment1_w)
            mWindowParams.height = getResources().getDimensionPixelSize(R.dimen.fragment1_h)
            mWindowParams.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL;
            mWindowParams.y = getResources().getDimensionPixelSize(R.dimen.fragment1_y)
            val dialogWindow = getDialog()?.window;
            // Utils.fitWindowParams may adjust the params before they are applied; adjustHeight
            // then gets the height and y values read from mWindowParams.
            dialogWindow!!.attributes = Utils.fitWindowParams(mWindowParams)
            adjustHeight(mWindowParams.height, mWindowParams.y);
        }
    }

    /**
     * Unregisters the receiver when one is held and the activity is still there, clears it in
     * every case, then dismisses the dialog.
     */
    private fun exit() {
        Utils.logD(true, logTag, "exit");

        if (receiver != null && getActivity() != null) {
            val localBroadcastManager = BroadcastManager.getInstance(getActivity()!!);
            localBroadcastManager.unregisterReceiver(this.receiver!!);
        }
        this.receiver = null;
        dismiss();
    }

    /**
     * Same cleanup as exit but without dismissing; since exit nulls the receiver, a later
     * onDestroyView does not unregister it again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (this.receiver != null) {
            if (getActivity() != null) {
                val localBroadcastManager = BroadcastManager.getInstance(getActivity()!!);
                localBroadcastManager.unregisterReceiver(this.receiver!!);
            }
        }
        this.receiver = null
    }

    /**
     * Only status -1 is handled here. Any other status goes straight to the superclass, which is
     * called in every case.
     */
    override fun onResult(
        status: Int,
        extra: String,
        msg: String?,
        devInfo: String?
    ) {
        if (status == -1) {
            try {
                // When extra matches the first decoded string, a toast is shown, msg is logged and
                // the dialog closes through exit.
                if (extra == decode(
                        charArrayOf(),
                        Color.argb(0, 0, 0, 0),
                        (36390 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                        charArrayOf(),
                        charArrayOf()
                    ).intern()
                ) {
                    if (getActivity() != null) Utils.showToast(
                        getActivity() as Context?,
                        R.string.EMV_FAIL,
                        0
                    )
                    Utils.logD(true, logTag, "UPAY_RESPOND " + msg)
                    run { exit() }
                } else if (extra == decode(
                        charArrayOf(),
                        ViewConfiguration.getKeyRepeatDelay() shr 16,
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                        charArrayOf(),
                        charArrayOf()
                    ).intern()
                ) {
                    // When extra matches the second decoded string, msg is shown in a
                    // MessageDialog with no callback and the form stays open; the log line runs
                    // whether or not an activity is attached.
                    if (getActivity() != null) {
                        MessageDialog(
                            null as MessageDialog.Callback?
                        ).show(
                            getActivity() as Context?, getString(R.string.initializing),
                            msg, getString(R.string.text_confirmation), null, null, 0, -1, -1, java.lang.Boolean.FALSE
                        )
                    }
                    Utils.logE(true, logTag, "UPAY_ERROR " + msg)
                }
            } catch (e: Exception) {
                // Exceptions from decode or the dialogs are logged and do not stop the superclass
                // call below.
                Utils.logE(true, logTag, "Message exception: " + e.message)
            }
        }
        super.onResult(status, extra, msg, devInfo)
    }
}
