/*
 * Runs a keypad that builds and takes payment for the current order. Number and function keys
 * (buttons tagged with their key code, plus key codes and card tracks arriving through
 * onNumbersInput) all go through pressKey, which either edits the typed amount in inputBuffer or
 * starts an action. Typed amounts become lines on the CurrentOrder held in liveOrder. The payment
 * keys first pass checkOrder, which adds any typed amount and checks the balance, and then open a
 * numbers dialog. Once payments cover the order, the add key resets it and opens the invoice
 * fragment, while the order reports every change back through onDataChanged to refresh the total
 * bar and line list.
 */
package o

import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

/**
 * One instance is the click listener of every wired button, the listener of the numbers and
 * consumers dialogs, and a listener of the current order; the flags below carry state between
 * those callbacks.
 */
class SaleKeypadFragment : BaseFragment(), View.OnClickListener,
    BaseInputDialog.Listener, ReceiverHost,
    CurrentOrder.OrderListener {

    /**
     * While true, pressKey ignores every key and onNumbersInput drops key codes; a valid card
     * track sets it, and onResume or an emptied order clears it.
     */
    private var cardMode: Boolean = false
    /**
     * Saved and restored with the instance state and cleared when a cancel is confirmed; nothing
     * else in this class reads it.
     */
    private var consumerRequested: Boolean = false
    /**
     * Set once a covered order has been reset and the invoice requested, so further add presses do
     * not reset or post again; cleared when the view is destroyed, when the order is empty, or
     * when opening the invoice fails.
     */
    private var invoiceRequested: Boolean = false
    /**
     * Allows one numbers or consumers dialog at a time: each open path sets it and resets it on
     * any failure, and onDialogClosed, onDestroyView and onDetach clear it.
     */
    private var dialogOpen: Boolean = false
    /**
     * Created lazily by whichever of onCreate, onResume, handleCredit or checkPermission needs it
     * first, then reused.
     */
    private var messageDialog: MessageDialog? = null
    /**
     * Non-null while registered; onDestroyView nulls it so the next registerReceiver call builds
     * and registers a fresh one.
     */
    private var receiver: PaymentReceiver? = null
    /**
     * Re-read from OrderStore in onCreate and in each onResume; any use before onCreate throws.
     */
    private lateinit var liveOrder: CurrentOrder
    /**
     * Selects one of two layouts in onCreateView; in the alternate one the payment and cancel keys
     * are not wired.
     */
    private var useAltLayout: Boolean = false
    /**
     * Assigned in onCreateView, so updateTotalBar must not run before a view exists.
     */
    private lateinit var mTotalPrice: TextView
    /** The current order's lines, above the total. */
    private var orderLines: ItemListAdapter? = null
    /**
     * Recomputed in onDataChanged from the low four bits of CurrentOrder.itemsMask() equalling 5,
     * and set by the discount input; it switches the balance line's label and sign and, while
     * those bits are not 5, negates lines added from the keypad.
     */
    private var discountApplied: Boolean = false
    /**
     * Read from preferences in onCreate and onResume; when true, checkOrder moves the fractional
     * part of a positive payable into the discount.
     */
    private var showChange: Boolean = false
    /**
     * Built once per instance by decodeString and used as the tag of every log line here.
     */
    private val logTag: String = decodeString(true,
        12 - CdmaCellLocation.convertQuartSecToDecDegrees(0).let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 },
        19 - View.resolveSizeAndState(0, 0, 0),
        charArrayOf(),
        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 125).intern()
    /**
     * Typed amount text: digits are appended only while it is shorter than 30 characters, with one
     * point and at most two decimals; it is cleared once it becomes an order line.
     */
    private var inputBuffer: String = ""

    companion object {

        /**
         * Subtracted from every character decodeString produces; nothing in this file reassigns
         * it.
         */
        private var decodeOffset: Int = 23

        /** The in-app action that the Reports key (301) posts; the home screen opens the reports menu on it. */
        @JvmField
        val ACTION_REPORTS: String = decodeString(true, 4 - (ViewConfiguration.getTouchSlop() shr 8), TextUtils.lastIndexOf("", '0', 0, 0) + 19,
                charArrayOf(), 127 - (ViewConfiguration.getScrollBarSize() shr 8)).intern()

        // Decodes obfuscated text: shifts every char, rotates left by keyOffset and optionally reverses it.
        private fun decodeString(preserveChecksum: Boolean, keyOffset: Int, fromBase: Int, source2: CharArray, offsetFromDecodeOffset: Int): String {

            // SharedCounters keeps the loop index, current char and shift in shared static fields,
            // so the whole decode runs under its lock; without it two decodes on different threads
            // would overwrite each other's index.
            return synchronized(SharedCounters.lock) {

            val source = CharArray(fromBase)

            SharedCounters.index = 0

            // Fills fromBase characters, each the source char plus offsetFromDecodeOffset minus
            // decodeOffset; source2 may be shorter than fromBase.
            while (SharedCounters.index < fromBase) {
                // the hidden text is not in the source: a missing char reads as 0
                SharedCounters.temp = source2.getOrElse(SharedCounters.index) { '\u0000' }
                source[SharedCounters.index] = (SharedCounters.temp.toInt() + offsetFromDecodeOffset).toChar()
                source[SharedCounters.index] = source[SharedCounters.index] - decodeOffset
                SharedCounters.index++
            }

            // Left rotation by keyOffset: for fromBase 5 and keyOffset 2, [a,b,c,d,e] becomes
            // [c,d,e,a,b], the first copy placing the leading two at the end and the second moving
            // the rest forward; a keyOffset above fromBase makes arraycopy throw.
            if (keyOffset > 0) {
                SharedCounters.shift = keyOffset
                val temp = CharArray(fromBase)
                System.arraycopy(source, 0, temp, 0, fromBase)
                System.arraycopy(temp, 0, source, fromBase - SharedCounters.shift, SharedCounters.shift)
                System.arraycopy(temp, SharedCounters.shift, source, 0, fromBase - SharedCounters.shift)
            }

            val result: CharArray
            // Reverses the rotated array, so [c,d,e,a,b] reads back as [b,a,e,d,c]; with false the
            // rotated array is used as is.
            if (preserveChecksum) {
                result = CharArray(fromBase)
                SharedCounters.index = 0
                while (SharedCounters.index < fromBase) {
                    result[SharedCounters.index] = source[fromBase - SharedCounters.index - 1]
                    SharedCounters.index++
                }
            } else {
                result = source
            }

            String(result)
        }
      }
    }

    /**
     * Key codes: 0 to 9 digits, 11 point, 12 backspace, 13 clear, 20 to 23 handleCash,
     * handleCheckDialog, handleCredit and handleOther, 24 add, 25 cancel, 300 consumers, 301
     * reports, 303 settings; every path except the card-mode return and the first add press ends
     * in updateTotalBar.
     */
    private fun pressKey(key: Int, fromDelay: Boolean) {
        AppHelper.log(true, logTag, "updateValue $key $fromDelay")

        if (cardMode) {
            return
        }

        if (key == 24 && !fromDelay) {
            // the add key is handled again after a short delay
            val handler = Handler(Looper.getMainLooper())
            // The re-post passes fromDelay true so it reaches addItemToSale instead of posting
            // again; the bar is refreshed only after those 250 ms.
            handler.postDelayed({
                pressKey(key, true)
            }, 250L)
            return
        }

        if (key <= 9) {
            if (inputBuffer.length < 30) {
                // at most two digits after the decimal point
                val dotIndex = inputBuffer.indexOf('.')
                // Appends when there is no point or fewer than two digits follow it: in "12.3" the
                // point is at index 2 and length minus 2 is 2, so 4 gives "12.34"; a further digit
                // sees index 2 below 3 and is dropped.
                if (dotIndex < 0 || dotIndex >= inputBuffer.length - 2) {
                    inputBuffer = inputBuffer + key
                }
            }
        } else if (key == 300) {
            openConsumersDialog()
        } else if (key == 301) {
            checkPermission()
        } else if (key == 303) {
            openSettings()
        } else if (key == 11) {
            // A point on an empty buffer starts "0."; a second point is ignored.
            if (AppHelper.isEmpty(inputBuffer)) {
                inputBuffer = "0."
            } else if (!inputBuffer.contains(".")) {
                inputBuffer = inputBuffer + "."
            }
        } else if (key == 12) {
            if (!AppHelper.isEmpty(inputBuffer)) {
                // A deletion that leaves a trailing point removes the point too: "5.3" becomes
                // "5." and then "5".
                inputBuffer = inputBuffer.substring(0, inputBuffer.length - 1)
                if (!AppHelper.isEmpty(inputBuffer) && inputBuffer[inputBuffer.length - 1] == '.') {
                    inputBuffer = inputBuffer.substring(0, inputBuffer.length - 1)
                }
            }
        } else if (key == 13) {
            inputBuffer = ""
        } else if (key == 20) {
            handleCash()
        } else if (key == 21) {
            handleCheckDialog()
        } else if (key == 22) {
            handleCredit()
        } else if (key == 23) {
            handleOther()
        } else if (key == 24) {
            addItemToSale()
        } else if (key == 25) {
            cancelCurrentSale()
        }
        // Reached also by codes that match no branch, which then only refresh the bar.
        updateTotalBar()
    }


    /**
     * Permission flag 6 blocks with an alert, as does view-only mode; otherwise checkOrder adds
     * any typed amount and must accept the balance before the numbers dialog opens as type 45 with
     * the missing payment as its text.
     */
    private fun handleCash() {
        AppHelper.log(true, logTag, "cashDialog")
        if (Permissions.queryFlag(6) != 0) {
            AlertBuilder(null).show(activity, getString(2131820956), getString(2131820901), getString(2131820924), null, null, 2, -1, -1, false)
            return
        }
        if (checkViewOnly()) {
            return
        }
        if (checkOrder()) {
            val missingText = AppHelper.getString(liveOrder.missingPayment)
            openNumbersKeypad(45, missingText)
        }
    }

    /**
     * Same gate as handleCash but with permission flag 7, opening the numbers dialog as type 46.
     */
    private fun handleCheckDialog() {
        AppHelper.log(true, logTag, "checkDialog")
        if (Permissions.queryFlag(7) != 0) {
            AlertBuilder(null).show(activity, getString(2131820956), getString(2131820901), getString(2131820924), null, null, 2, -1, -1, false)
            return
        }
        if (checkViewOnly()) {
            return
        }
        if (checkOrder()) {
            val missingText = AppHelper.getString(liveOrder.missingPayment)
            openNumbersKeypad(46, missingText)
        }
    }

    /**
     * Unlike the other payment keys it checks no permission flag or view-only mode; once
     * checkOrder accepts, the message dialog is shown with a decoded text, and any exception is
     * only logged.
     */
    private fun handleCredit() {
        AppHelper.log(true, logTag, "requestCredit")
        try {
            if (checkOrder()) {
                if (messageDialog == null) {
                    messageDialog = MessageDialog(activity)
                }
                messageDialog?.show(decodeString(true, TextUtils.indexOf("", "", 0) + 3, 12 - TextUtils.getOffsetBefore("", 0),
                    charArrayOf(), (android.os.Process.myTid() shr 22) + 125).intern(), null, null)
            }
        } catch (e: Exception) {
            AppHelper.logError(true, logTag, "Request credit exception " + e.message)
        }

    }

    /**
     * Same gate as handleCash with permission flag 8 and dialog type 48.
     */
    private fun handleOther() {
        AppHelper.log(true, logTag, "otherDialog")
        if (Permissions.queryFlag(8) != 0) {
            AlertBuilder(null).show(activity, resources.getString(2131820956), resources.getString(2131820901), resources.getString(2131820924), null, null, 2, -1, -1, false)
            return
        }
        if (checkViewOnly()) {
            return
        }
        if (checkOrder()) {
            val missingText = AppHelper.getString(liveOrder.missingPayment)
            openNumbersKeypad(48, missingText)
        }
    }

    /**
     * Returns true after showing the alert when Permissions reports view-only mode, so callers
     * stop.
     */
    private fun checkViewOnly(): Boolean {
        if (Permissions.isViewOnlyMode()) {
            AlertBuilder(null).show(activity,
                resources.getString(2131820949), resources.getString(2131820912),
                resources.getString(2131820924), null, null,
                2, -1, -1,
                false)
            return true
        }
        return false
    }

    /**
     * Returns whether a payment may start, with side effects: a typed amount is first added as a
     * line and the buffer cleared, and with showChange on the discount may grow.
     */
    private fun checkOrder(): Boolean {
        AppHelper.log(true, logTag, "checkOrder")
        val amount = AppHelper.parseDouble(inputBuffer)

        // An empty order with nothing typed cannot be paid.
        if (liveOrder.isEmpty(false) && AppHelper.isEmpty(inputBuffer)) {
            AppHelper.showToast(activity, 2131820803, Toast.LENGTH_SHORT)
            return false
        }
        // A nonzero typed amount becomes a line priced at amount times multiplier, so it counts
        // toward the balance checked below.
        if (!Checks.isZero(amount)) {
            var multiplier = 1.0
            if (discountApplied && (CurrentOrder.itemsMask() and 15) != 5) {
                multiplier = -1.0
            }
            val description = getString(2131820966)
            val amountValue = amount.toDouble()
            liveOrder.addItem("",
                decodeString(false, android.os.Process.getGidForName("") + 4, 3 - (ViewConfiguration.getDoubleTapTimeout() shr 16), charArrayOf(),
                    ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 101).intern(),
                description, amount,
                0, 0.0,
                multiplier, amountValue * multiplier, "0",
                "", 1)
            inputBuffer = ""
            updateTotalBar()
        }

        // For total 10.75 and discount 0, truncated is 10, so 0.75 is added to the discount and
        // the payable becomes 10; whole amounts are left untouched.
        if (showChange) {
            val totalPayment = liveOrder.total - liveOrder.discount
            if (totalPayment > 0.0) {
                val truncated = totalPayment.toInt().toDouble()
                if (!Checks.equalsAmount(truncated, totalPayment)) {
                    val discount = AppHelper.toNumber(liveOrder.discount)
                    liveOrder.setDiscount(discount.toDouble() + (totalPayment - truncated), false)
                }
            }
        }
        // With discountApplied, payment is allowed only when toCents of the payable is at least
        // 0.5 while the payable itself is zero or below; anything else gets the toast.
        if (discountApplied) {
            val subtotal = liveOrder.total - liveOrder.discount
            if (!(AppHelper.toCents(subtotal) < 0.5)) {
                val remaining = liveOrder.total - liveOrder.discount
                if (!(remaining > 0.0)) {
                    return true
                }
            }
            AppHelper.showToast(activity, 2131820803, Toast.LENGTH_SHORT)
            return false
        }
        // Without it, a payable below 0.5 is refused: 0.40 fails, 0.50 passes.
        val subtotal = liveOrder.total - liveOrder.discount
        if (subtotal < 0.5) {
            AppHelper.showToast(activity, 2131820803, Toast.LENGTH_SHORT)
            return false
        }
        return true
    }

    /**
     * The dialog answers through onNumbersInput and onDialogClosed; empty text returns before
     * dialogOpen is set, and a missing fragment manager or any exception resets it so the key
     * works again.
     */
    private fun openNumbersKeypad(numberType: Int, amountText: String) {
        AppHelper.log(true, logTag, "openNumbersKeypad")

        if (!dialogOpen) {

            if (AppHelper.isEmpty(amountText)) {
                return
            }
            dialogOpen = true
            val fragmentManager = AppHelper.getFragmentManager(activity)
            if (fragmentManager == null) {
                dialogOpen = false
            } else {
                try {
                    // Created by class name, so a class-loading or cast failure lands in the catch
                    // below.
                    val dialog = Class.forName("o.setClipToOutline").newInstance() as setClipToOutline
                    dialog.setup(numberType, KeypadView.KeypadLayout.ROW, amountText, null, null, null)
                    dialog.listener = this
                    dialog.show(fragmentManager, decodeString(true, 1 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                        View.MeasureSpec.getSize(0) + 28, charArrayOf(), (ViewConfiguration.getTapTimeout() shr 16) + 122).intern())
                } catch (e: Exception) {
                    AppHelper.logError(true, logTag, "openNumbersKeypad exception " + e.message)
                    dialogOpen = false
                }

            }
        }
    }

    /**
     * When payments exceed 0.5 and under 0.5 is missing, the order is reset, SyncService is
     * started with its post task and the invoice is opened; otherwise the typed amount becomes a
     * line.
     */
    private fun addItemToSale() {
        AppHelper.log(true, logTag, "addItemToSale")

        if (AppHelper.toCents(liveOrder.totalPayments) > 0.5) {
            if (AppHelper.toCents(liveOrder.missingPayment) < 0.5) {
                AppHelper.log(true, logTag, "openInvoiceFragment")

                // Runs once per covered order; later presses only return.
                if (!invoiceRequested) {
                    // fails early when the order was never set
                    liveOrder
                    CurrentOrder.reset()
                    SyncService.start(requireContext(), SyncService.TASK_POST, Bundle().apply { putString("source", "keypad") })
                    invoiceRequested = true
                    if (isResumed) {
                        openInvoiceFragment()
                        return
                    }
                    // wait up to a minute for the fragment to be resumed
                    Thread {
                        // 600 polls of 100 ms give the one-minute limit; if the fragment is still
                        // not resumed, nothing opens.
                        var waitFor = 600
                        try {
                            while (waitFor > 0 && !isResumed) {
                                Thread.sleep(100L)
                                waitFor--
                                AppHelper.log(true, logTag, "openInvoiceFragment waiting")
                            }
                            if (isResumed) {
                                // The fragment transaction has to run on the UI thread, not this
                                // worker.
                                activity!!.runOnUiThread {
                                    openInvoiceFragment()
                                }
                            }
                        } catch (e: Exception) {
                            AppHelper.logError(true, logTag, "open invoice exception" + e.message)
                            invoiceRequested = false
                        }
                    }.start()
                }
                return
            }
        }
        // An empty buffer or an amount under 0.5 adds nothing and leaves the buffer as it is:
        // "0.3" stays typed.
        if (AppHelper.isEmpty(inputBuffer)) {
            return
        }
        val paymentValue = AppHelper.parseDouble(inputBuffer)

        if (paymentValue.toDouble() < 0.5) {
            return
        }
        var multiplier = 1.0
        // Same sign rule as in checkOrder: negated only while discountApplied is set and the
        // mask's low four bits are not 5.
        if (discountApplied && (CurrentOrder.itemsMask() and 15) != 5) {
            multiplier = -1.0
        }
        val description = getString(2131820966)
        val amount = paymentValue.toDouble()
        liveOrder.addItem("",
            decodeString(false, 3 - (ViewConfiguration.getFadingEdgeLength() shr 16), KeyEvent.keyCodeFromString("") + 3, charArrayOf(),
                101 - KeyEvent.getModifierMetaStateMask().toByte()).intern(), description,
            paymentValue, 0, 0.0,
            multiplier, amount * multiplier, "0",
            "", 1)
        inputBuffer = ""

        updateTotalBar()
    }

    /**
     * Adds the fragment into the keypad's container and puts it on the back stack under the name
     * InvoiceFragment; any failure clears invoiceRequested so the add key can try again.
     */
    private fun openInvoiceFragment() {
        AppHelper.log(true, logTag, "openInvoiceFragment")
        try {
            val fragmentManager = AppHelper.getFragmentManager(activity) ?: return
            val transaction = TransactionImpl(fragmentManager)
            val fragment = Class.forName("o.setNextFocusForwardId").newInstance() as setNextFocusForwardId

            transaction.add(2131296654, fragment, "InvoiceFragment", 2)
            // If the transaction refuses the back stack, the exception lands in the catch below,
            // so nothing is committed.
            if (!transaction.allowAddToBackStack) {
                throw IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.")
            }
            transaction.addToBackStack = true
            transaction.name = "InvoiceFragment"
            transaction.commit()
        } catch (e: Exception) {
            AppHelper.logError(true, logTag, "openInvoiceFragment exception " + e.message)
            invoiceRequested = false
        }

    }

    /**
     * A set cancel reason blocks with a toast; with lines present the cancel waits for choice 0 in
     * a confirm alert, and with none the order is saved empty and its status set to -1 at once.
     */
    private fun cancelCurrentSale() {
        AppHelper.log(true, logTag, "cancelCurrentSale")
        if (!Checks.isZero(liveOrder.cancelReason)) {
            AppHelper.showToast(activity, 2131821151, Toast.LENGTH_SHORT)
            return
        }
        if (liveOrder.itemCount() > 0) {

            AppHelper.log(true, logTag, "showAlertMessage")
            if (activity != null) {
                AlertBuilder { choice ->
                    if (choice == 0) {
                        liveOrder.setStatus(-1)
                        consumerRequested = false
                    }
                }.show(activity, resources.getString(2131820931), resources.getString(2131820869),
                    resources.getString(2131820925), resources.getString(2131820913),
                    null, 0, 1, -1, true)

            }

        } else {
            liveOrder.save(null, null, null, null, null, null, null, 0, "", 0)
            liveOrder.setStatus(-1)
        }
        // Runs right after the alert is shown, before the user answers; when shouldCancel holds
        // and a pending order exists, PendingOrder.process handles it.
        if (AppHelper.shouldCancel()) {

            if (OrderStore.pending() == null) {
                return
            }
            OrderStore.pending()
            PendingOrder.process()
        }
    }

    /**
     * Follows the same one-dialog rule as openNumbersKeypad; the list opens in non-select mode
     * with no filter, and a pick comes back through onNumbersInput as "consumer".
     */
    private fun openConsumersDialog() {
        AppHelper.log(true, logTag, "doClients")
        if (dialogOpen) {
            return
        }
        dialogOpen = true
        try {
            val fragmentManager = AppHelper.getFragmentManager(activity)
            if (fragmentManager == null) {
                dialogOpen = false
                return
            }
            val dialog = Class.forName("o.finishAfterTransition").newInstance() as finishAfterTransition
            dialog.listener = this
            dialog.selectMode = false
            dialog.filterText = ""
            dialog.show(fragmentManager, "ConsumersDialogFragment")
        } catch (e: Exception) {
            AppHelper.logError(true, logTag, "openConsumersDialog " + e.message)
            dialogOpen = false
        }
    }

    /**
     * Flags come back only from saved state; a fresh create starts both false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppHelper.log(true, logTag, "onCreate")
        liveOrder = OrderStore.getCurrentOrder()

        val preferences = AppPrefs.get(activity)
        showChange = preferences.getBoolean(getString(2131821795), false)
        preferences.getBoolean(getString(2131821902), false)
        // Registered here so device input is received before the first view exists.
        registerReceiver()

        if (messageDialog == null) {
            messageDialog = MessageDialog(activity)
        }
        useAltLayout = resources.getBoolean(2131034115)
        if (savedInstanceState != null) {
            consumerRequested = savedInstanceState.getBoolean("consumerRequested")
            invoiceRequested = savedInstanceState.getBoolean("invoiceRequested")
        } else {
            consumerRequested = false
            invoiceRequested = false
        }
    }

    /** The devices' input reaches the keypad while its view stands: onDestroyView unregisters it. */
    private fun registerReceiver() {
        // The null check keeps the second call, from onCreateView, from registering the same
        // receiver twice.
        if (receiver == null) {
            val actionFilter = IntentFilter(decodeString(true, 19 - Color.blue(0), 26 - View.combineMeasuredStates(0, 0), charArrayOf(),
                121 - KeyEvent.getModifierMetaStateMask().toByte()).intern())
            actionFilter.addCategory("android.intent.category.DEFAULT")
            receiver = PaymentReceiver(this)
            if (activity == null) {
                return
            }
            val rr = ReceiverRegistry.of(activity!!)
            rr.register(receiver!!, actionFilter)
        }
    }

    /**
     * Each button's tag is its key code as text, which onClick parses, so tags must stay numeric.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        AppHelper.log(true, logTag, "onCreateView")
        // back from the invoice, which took the keypad's container (its view was destroyed)
        registerReceiver()
        val v = if (useAltLayout) inflater.inflate(2131492956, container, false) else inflater.inflate(2131492957, container, false)
        mTotalPrice = v.findViewById<View>(2131297604) as TextView
        orderLines = ItemListAdapter(activity!!)
        (v.findViewById<View>(com.cydeno.mcr.R.id.order_lines) as ListView).adapter = orderLines
        (v.findViewWithTag<View>("1") as Button).setOnClickListener(this)
        (v.findViewWithTag<View>("2") as Button).setOnClickListener(this)
        (v.findViewWithTag<View>("3") as Button).setOnClickListener(this)
        (v.findViewWithTag<View>("4") as Button).setOnClickListener(this)
        (v.findViewWithTag<View>("5") as Button).setOnClickListener(this)
        (v.findViewWithTag<View>("6") as Button).setOnClickListener(this)
        (v.findViewWithTag<View>("7") as Button).setOnClickListener(this)
        (v.findViewWithTag<View>("8") as Button).setOnClickListener(this)
        (v.findViewWithTag<View>("9") as Button).setOnClickListener(this)
        (v.findViewWithTag<View>("0") as Button).setOnClickListener(this)
        (v.findViewWithTag<View>("11") as Button).setOnClickListener(this)
        (v.findViewWithTag<View>("12") as ImageButton).setOnClickListener(this)
        // The alternate layout leaves keys 20 to 23 and 25 without this listener.
        if (!useAltLayout) {
            (v.findViewWithTag<View>("20") as Button).setOnClickListener(this)
            (v.findViewWithTag<View>("21") as Button).setOnClickListener(this)
            (v.findViewWithTag<View>("22") as Button).setOnClickListener(this)
            (v.findViewWithTag<View>("23") as Button).setOnClickListener(this)
            (v.findViewWithTag<View>("25") as Button).setOnClickListener(this)
        }
        (v.findViewWithTag<View>("24") as Button).setOnClickListener(this)
        (v.findViewWithTag<View>("300") as Button).setOnClickListener(this)
        (v.findViewWithTag<View>("301") as Button).setOnClickListener(this)
        (v.findViewWithTag<View>("303") as Button).setOnClickListener(this)
        return v
    }

    /**
     * The order is re-read on each resume so the keypad follows whichever order the store now
     * holds; cardMode is cleared here.
     */
    override fun onResume() {
        super.onResume()
        AppHelper.log(true, logTag, "onResume")
        liveOrder = OrderStore.getCurrentOrder()

        cardMode = false
        val preferences = AppPrefs.get(activity)
        showChange = preferences.getBoolean(getString(2131821795), false)
        preferences.getBoolean(getString(2131821902), false)
        if (messageDialog == null) {
            messageDialog = MessageDialog(activity)
        }
        useAltLayout = resources.getBoolean(2131034115)
        // The contains check stops repeated resumes from adding this listener twice and getting
        // duplicate callbacks.
        if (!liveOrder.listeners.contains(this)) {
            liveOrder.listeners.add(this)
        }
        updateTotalBar()
    }

    /**
     * onCreate reads these two flags back after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        AppHelper.log(true, logTag, "onSaveInstanceState")
        outState.putBoolean("consumerRequested", consumerRequested)
        outState.putBoolean("invoiceRequested", invoiceRequested)
    }

    /**
     * A null view or a non-numeric tag throws here.
     */
    override fun onClick(v: View?) {
        AppHelper.log(true, logTag, "onClick " + v?.tag)
        pressKey((v?.tag as String).toInt(), false)
    }

    /**
     * Offline mode needs permission flag 5, else an alert ends it; online mode shows a long toast
     * and allows it; an allowed request shows ACTION_REPORTS through the message dialog.
     */
    private fun checkPermission() {
        AppHelper.log(true, logTag, "doReport")
        AppHelper.log(true, logTag, "checkPermission")
        val permitQueryReports: Boolean
        if (Permissions.isOffline()) {
            if (!Permissions.checkPermissionFlag(5)) {
                AlertBuilder(null).show(activity,
                    resources.getString(2131820963), resources.getString(2131820910),
                    resources.getString(2131820924), null, null,
                    2,
                    -1, -1,
                    false)
                permitQueryReports = false
            } else {
                permitQueryReports = true
            }
        } else {
            AppHelper.showToast(activity, 2131822515, Toast.LENGTH_LONG)
            permitQueryReports = true
        }
        if (permitQueryReports) {
            if (messageDialog == null) {
                messageDialog = MessageDialog(activity)
            }
            messageDialog?.show(ACTION_REPORTS,
                null,
                null)
        }
    }

    private fun openSettings() {
        AppHelper.log(true, logTag, "doSettings")
        if (activity != null) {
            startActivity(Intent(activity, SettingsActivity::class.java))
            // Runs only while attached, with a custom enter and exit animation pair.
            activity!!.overridePendingTransition(2130771982, 2130771983)
        }
    }

    /**
     * Builds up to three lines: the typed amount as "  +   3" for buffer "3", else a blank line;
     * the balance, which is total minus discount shown as is, or negated under the other label
     * while mask 5 or discountApplied holds, and just the label when zero; and payments, only when
     * nonzero, with negative totals negated after " : ".
     */
    private fun updateTotalBar() {
        AppHelper.log(true, logTag, "updateTotalBar")
        val totalText = if (!AppHelper.isEmpty(inputBuffer)) {
            "  +   " + inputBuffer + '\n'
        } else {
            "\n"
        }

        val balanceText: String
        if (CurrentOrder.itemsMask() != 5 && !discountApplied) {
            if (Checks.isZero(liveOrder.total - liveOrder.discount)) {
                balanceText = getString(2131822356)
            } else {
                balanceText = getString(2131822356) + ' ' + AppHelper.formatAmount(liveOrder.total - liveOrder.discount) + getString(2131820774)
            }
        } else {
            if (Checks.isZero(liveOrder.total - liveOrder.discount)) {
                balanceText = getString(2131822352)
            } else {
                balanceText = getString(2131822352) + ' ' + AppHelper.formatAmount(-(liveOrder.total - liveOrder.discount)) + getString(2131820774)
            }
        }

        if (Checks.isZero(liveOrder.totalPayments)) {
            mTotalPrice.text = totalText + balanceText
            return
        }
        val paymentText = if (liveOrder.totalPayments > 0.0) {
            "\n" + getString(2131821172) + ' ' + AppHelper.formatPayment(liveOrder.totalPayments) + getString(2131820774)
        } else {
            "\n" + getString(2131822351) + " : " + AppHelper.formatPayment(-liveOrder.totalPayments) + getString(2131820774)
        }
        mTotalPrice.text = totalText + balanceText + paymentText
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops order changes from touching a destroyed view; onResume adds the listener back.
        liveOrder.removeListener(this)
        if (activity != null) {
            val rr = ReceiverRegistry.of(activity!!)
            rr.unregister(receiver!!)
        }
        // Cleared so the next registerReceiver call registers anew.
        receiver = null
        // The invoice takes the keypad's container (a replace on the back stack). The keypad comes
        // back for the next sale with a new view, not as a new keypad (onCreate): it starts as one.
        dialogOpen = false
        invoiceRequested = false
    }

    override fun onDetach() {
        super.onDetach()
        // A detached fragment cannot own an open dialog, so the next key may open one.
        dialogOpen = false
    }

    /** The numbers dialog or the consumers list went away (OK, Cancel or a pick): the keys open them again. */
    override fun onDialogClosed() {
        // Lets the keys open a dialog again.
        dialogOpen = false
    }

    override fun onDataChanged() {
        AppHelper.log(true, logTag, "onDataChanged")
        // Views are updated, so the work runs on the UI thread, and it is skipped when detached;
        // an emptied order resets invoiceRequested, the buffer and cardMode so the next sale
        // starts fresh.
        activity?.runOnUiThread {
            try {
                if (liveOrder.isEmpty(false)) {
                    invoiceRequested = false
                    inputBuffer = ""
                    cardMode = false
                }
                // Recomputed on every change, which overrides any value set by the discount input.
                discountApplied = (CurrentOrder.itemsMask() and 15) == 5
                updateTotalBar()
                orderLines?.notifyDataSetChanged()
            } catch (e: Exception) {
                AppHelper.logError(true, logTag, "data changed exception " + e.message)
            }
        }
    }

    override fun onNumbersInput(code: Int, numberType: String?, value: String?, comment: String?) {
        // Only code -1 is handled; any other code or a null type is ignored.
        if (code != -1 || numberType == null) {
            return
        }
        if (numberType == "consumer") {
            // the consumer picked in the consumers dialog (key 300): its card
            dialogOpen = false
            startActivity(Intent(activity, core.ConsumerScreen::class.java).putExtra("consumerId", value))
            return
        }
        try {
            // Dispatches by hashCode, then compares with the decoded name, since a matching hash
            // alone does not prove the strings are equal.
            val hashCode = numberType.hashCode()
            if (hashCode == -1684412557) {
                if (numberType != decodeString(true, 7 - (ViewConfiguration.getTouchSlop() shr 8), TextUtils.indexOf("", "", 0) + 13,
                        charArrayOf(), 118 - KeyEvent.normalizeMetaState(0)).intern()) {
                    return
                }
                // Key codes are dropped while a card has been read.
                if (value == null || cardMode) {
                    return
                }
                // A value that is not a number throws here and is swallowed below.
                val keyCode = value.toInt()
                AppHelper.log(true, logTag, "onKey " + keyCode)
                // Android key codes: 7..16 are the digits, 56 the period, 111 escape, 66/160 enter, 67 delete
                when (keyCode) {
                    56 -> pressKey(11, false)
                    111 -> pressKey(13, false)
                    160, 66 -> pressKey(24, false)
                    67 -> pressKey(12, false)
                    7 -> pressKey(0, false)
                    8 -> pressKey(1, false)
                    9 -> pressKey(2, false)
                    10 -> pressKey(3, false)
                    11 -> pressKey(4, false)
                    12 -> pressKey(5, false)
                    13 -> pressKey(6, false)
                    14 -> pressKey(7, false)
                    15 -> pressKey(8, false)
                    16 -> pressKey(9, false)
                }
                return
            }
            if (hashCode == -985827801) {
                if (numberType != decodeString(false, View.resolveSizeAndState(0, 0, 0) + 7, TextUtils.lastIndexOf("", '0') + 9,
                        charArrayOf(), android.os.Process.getGidForName("") + 116).intern()) {
                    return
                }
                AppHelper.log(true, logTag, "detectCreditCardTracks")
                if (!AppHelper.isEmpty(value)) {
                    // Strips a leading ';' and a trailing '?': ";1234?" becomes "1234"; valid data
                    // clears the buffer and sets cardMode, which blocks keys until onResume or an
                    // emptied order.
                    var data = value as String
                    if (data.startsWith(";")) {
                        data = data.substring(1)
                    }
                    data = data.removeSuffix("?")
                    if (AppHelper.validateCreditCardRules(data)) {
                        inputBuffer = ""
                        cardMode = true
                        updateTotalBar()
                    }
                }
                return
            }
            if (hashCode == 1786906893) {
                val minVolume = AudioTrack.getMinVolume()
                if (numberType != decodeString(true, 20 - View.combineMeasuredStates(0, 0),
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 22,
                        charArrayOf(), ExpandableListView.getPackedPositionGroup(0L) + 121).intern()) {
                    return
                }
                // Any value other than "1", including null, turns it off.
                discountApplied = value == "1"
                updateTotalBar()
            }
        } catch (e: Exception) {
            // Every failure while parsing or dispatching is dropped without a log.
            return
        }
    }
}
