/*
 * Builds a sale's printable document and sends it to a printer through one of several routes.
 * onScreenCreate loads the last document job into receipt, resets the flags and shows a
 * three-button dialog. printDocument reads the Bluetooth preference and offlineMode to pick a
 * route: a cash-drawer row when online, a one-time PrinterSetup when offline with Bluetooth on, or
 * a reflected print task that prints the text gathered by updateState when offline with Bluetooth
 * off. confirmRefund asks about a refund ticket and may extend receipt through setupReceipt before
 * calling printDocument. reset must run before a later offline print can start again.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import java.util.ArrayList;

public class PrinterActivity extends HostActivity implements
		SettingsStore.Listener,
		PrintCallback.Listener,
		ConnectionStatus.Listener {
	static int callCount = 1;
	static int lastCallCount;
	static final int DEFAULT_APP_KEY = 37483;
	SettingsStore settings;
	SharedPreferences preferences;
	/**
	 * True while a print run is active; openPrinterScreen and setLoading set it, and
	 * finishPrinting and the refund dialog clear it.
	 */
	Boolean printing;
	private java.lang.String deviceAddress;
	private java.lang.String deviceName;
	/**
	 * Unboxed in printDocument to pick the online or offline route, so it must be non-null
	 * (onScreenCreate sets it).
	 */
	Boolean offlineMode;
	/**
	 * One entry per copy, appended by updateState and copied into a string array by
	 * printDocument's network route.
	 */
	ArrayList<StringBuilder> messages = new ArrayList<>();
	ContextHolder contextHolder;
	/**
	 * At most one live print task; printDocument builds it only when this is null, and only reset
	 * clears it.
	 */
	private setNextFocusRightId printTask;
	/**
	 * The document being printed; setupReceipt appends rows to it in place, so it must be non-null
	 * when setupReceipt runs.
	 */
	private PrintJob receipt;
	private PrintJob[] printerDrivers;
	/**
	 * Guards the offline setup so that it runs once until reset clears it.
	 */
	private Boolean initialized;

	/**
	 * Appends the refund section to receipt: a command-2 row, then the footer plus a command-3 row
	 * when there is a footer, then three resource text lines and command rows 2, 3 and 5, in that
	 * order. It needs contextHolder, so call it only after onScreenCreate.
	 */
	private void setupReceipt() {
		java.lang.String tag = decodeString(new char[0], View.MeasureSpec.getMode(0) + DEFAULT_APP_KEY).intern();
		int i = 1;
		PrintUtils.log(true, tag, "addTXTFooter");
		java.lang.String footer = ReceiptTexts.get();
		PrintJob receiptBuilder = this.receipt;
		PrintJob.Row line = new PrintJob.Row();
		line.command = 2;
		receiptBuilder.rows.add(line);
		// Footer text, if any
		if (!PrintUtils.isEmpty(footer)) {
			this.receipt.addLine(footer, 1, 1, 0, 0);
			PrintJob receiptBuilder1 = this.receipt;
			PrintJob.Row footerLine = new PrintJob.Row();
			footerLine.command = 3;
			receiptBuilder1.rows.add(footerLine);
		}
		PrintJob receiptBuilder2 = this.receipt;
		StringBuilder sb = new StringBuilder();
		Context context = contextHolder.context;
		java.lang.String str2 = "";
		java.lang.String first;
		// When there is no context an empty string replaces the resource text, so the line is
		// still added and the row order stays the same.
		if (context == null) {
			int i1 = callCount + 23;
			lastCallCount = i1 % 128;
			int i2 = i1 % 2;
			first = "";
		} else {
			first = context.getString(2131821394);
		}
		StringBuilder sb2 = sb.append(first).append(" ");
		Context context2 = contextHolder.context;
		java.lang.String second;
		if (context2 == null) {
			int i1 = callCount + 73;
			lastCallCount = i1 % 128;
			if ((i1 % 2 == 0 ? 0 : i) != 0) {
				try {
					int i2 = 79 / 0;
				} catch (Throwable e) {
					throw e;
				}
			}
			second = "";
		} else {
			second = context2.getString(2131821395);
		}
		// The two texts are joined with one space into a single printed line.
		receiptBuilder2.addLine(sb2.append(second).toString(), 1, 1, 0, 0);
		PrintJob receiptBuilder3 = this.receipt;
		Context context3 = contextHolder.context;
		if (context3 == null) {
			int i3 = callCount + 5;
			lastCallCount = i3 % 128;
			if (i3 % 2 != 0) {
				try {
					((PrinterActivity) null).superHashCode();
				} catch (Throwable e) {
					throw e;
				}
			}
		} else {
			// str2 stays empty when there is no context, and an empty line is still added.
			str2 = context3.getString(2131820805);
		}
		receiptBuilder3.addLine(str2, 0, 1, 0, 0);
		PrintJob receiptBuilder4 = this.receipt;
		PrintJob.Row line2 = new PrintJob.Row();
		line2.command = 2;
		receiptBuilder4.rows.add(line2);
		PrintJob receiptBuilder5 = this.receipt;
		PrintJob.Row line3 = new PrintJob.Row();
		line3.command = 3;
		receiptBuilder5.rows.add(line3);
		PrintJob receiptBuilder6 = this.receipt;
		PrintJob.Row line5 = new PrintJob.Row();
		line5.command = 5;
		receiptBuilder6.rows.add(line5);
	}

	/**
	 * The sale's document screen: it holds the last posted document (o.DocumentPrinter's rows) and asks,
	 * in the document dialog, what to do with it (o.ButtonClickHandler): Send it to the customer (2),
	 * start a new sale (1) or close (0).
	 */
	@Override
	public void onScreenCreate(android.os.Bundle bundle) {
		// The fields are set before the dialog is shown, so its handler already sees initialized
		// preferences, settings and flags.
		super.onScreenCreate(bundle);
		this.preferences = AppPrefs.get(this);
		this.contextHolder = new ContextHolder(this);
		this.settings = new SettingsStore();
		this.printing = Boolean.FALSE;
		this.offlineMode = Boolean.FALSE;
		this.initialized = Boolean.FALSE;
		this.receipt = DocumentPrinter.lastDocumentJob(false);
		new DialogBuilder(new ButtonClickHandler(this)).show(this, getString(com.cydeno.mcr.R.string.doc_dialog_title),
				getString(com.cydeno.mcr.R.string.doc_dialog_message), getString(com.cydeno.mcr.R.string.doc_dialog_send),
				getString(com.cydeno.mcr.R.string.doc_dialog_new_sale), getString(com.cydeno.mcr.R.string.doc_close), 2, 1, 0, Boolean.FALSE);
	}

	/**
	 * Marks printing as started and opens the screen named by the class o.onGenericMotionEvent,
	 * passing the integer 15 and deviceAddress as extras.
	 */
	final void openPrinterScreen() {
		try {
			int i = callCount + 103;
			lastCallCount = i % 128;
			Boolean started;
			if (i % 2 == 0) {
				started = Boolean.TRUE;
				PrintUtils.log(true, decodeString(new char[0], MotionEvent.axisFromString("") + 37484).intern(),
						"postInvoice");
				// With no host activity it returns before changing printing or SettingsStore.
				if (getHostActivity() == null) {
					return;
				}
			} else {
				started = Boolean.TRUE;
				PrintUtils.log(false, decodeString(new char[0], MotionEvent.axisFromString("") * 37484).intern(),
						"postInvoice");
				if (getHostActivity() == null) {
					return;
				}
			}
			this.printing = started;
			SettingsStore.save(started);
			Intent intent = new Intent(getHostActivity(), Class.forName("o.onGenericMotionEvent"));
			long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
			intent.putExtra(decodeString(new char[0],
					(elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 33756).intern(), 15);
			intent.putExtra(
					decodeString(new char[0],
							TextUtils.indexOf("", '0', 0, 0) + 50892).intern(),
					this.deviceAddress);
			onGenericMotionEvent.start(getHostActivity(), intent);
			int i1 = callCount + 73;
			lastCallCount = i1 % 128;
			int i2 = i1 % 2;
		} catch (Throwable undeclared) {
			// Class.forName can throw a checked exception; rethrow hands back runtime exceptions
			// as they are and wraps the others.
			throw rethrow(undeclared);
		}
	}

	final void printDocument() {
		int i = lastCallCount + 63;
		callCount = i % 128;
		int i1 = i % 2;
		long uptimeMillis = SystemClock.uptimeMillis();
		PrintUtils.log(true, decodeString(new char[0],
				(uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 37482).intern(),
				"ApplyThermalOrCreatePDFDocument");
		try {
			Boolean done = Boolean.FALSE;
			SharedPreferences preferences = this.preferences;
			getHostActivity();
			// If the preference was never stored, Bluetooth counts as enabled.
			Boolean bluetoothEnabled = preferences.getBoolean("prefBluetoothEnable", true);
			if (!this.offlineMode) {
				if (bluetoothEnabled) {
					PrintUtils.log(true, decodeString(new char[0], KeyEvent.getDeadChar(0, 0) + DEFAULT_APP_KEY).intern(),
							"checkAndOpenCashDrawer");
					// Sends a drawer-opening document when an amount is due
					if (PrintUtils.roundAmount(this.settings.totalAmount.doubleValue()) > 0.0) {
						PrintJob drawerDocument = new PrintJob();
						PrintJob.Row drawerLine = new PrintJob.Row();
						drawerLine.command = 6;
						drawerDocument.rows.add(drawerLine);
						// Without a printer service the drawer document is dropped without an
						// error.
						if (PrinterHost.get() != null) {
							PrinterHost.get().print(drawerDocument, 0);
						}
					}
				}
			} else {
				if (this.initialized) {
					return;
				}
				if (getHostActivity() == null) {
					return;
				}
				// The flag is set before the setup runs, so a second call returns at once even if
				// this setup fails or throws.
				this.initialized = Boolean.TRUE;
				if (bluetoothEnabled) {
					int i2 = callCount + 121;
					lastCallCount = i2 % 128;
					int i3 = i2 % 2;
					boolean connected;
					if (i3 == 0) {
						connected = PrinterHost.get() != null;
					} else {
						printer.PrinterService connection = PrinterHost.get();
						int length = ((Object[]) null).length;
						connected = connection != null;
					}
					if (!connected) {
						((PrinterHost) getHostActivity().getApplication()).connectPrinter(true);
					}
					done = new PrinterSetup(getHostActivity(), this.receipt, this.printerDrivers).execute();
				}
			}
			if (done) {
				finishPrinting();
				return;
			}
			// Only offline mode with Bluetooth off goes on to the network route; for example
			// online with Bluetooth off still ends here.
			if (bluetoothEnabled || !this.offlineMode) {
				finishPrinting();
				return;
			}
			PrintUtils.log(true, decodeString(new char[0],
					DEFAULT_APP_KEY - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), "networkPrintDocument");
			try {
				// Without a printer the run returns without finishPrinting, so printing keeps its
				// current value.
				if (!PrintUtils.hasPrinter(getHostActivity())) {
					if (isUiActive()) {
						new DialogBuilder(null).show(getHostActivity(),
								getHostContext().getString(2131820766),
								getHostContext().getString(2131820764),
								getHostContext().getString(2131820765), null,
								null, 2, -1, -1, Boolean.FALSE);
					}
					int i2 = callCount + 117;
					lastCallCount = i2 % 128;
					int i3 = i2 % 2;
					return;
				}
				java.lang.String[] strArr = new java.lang.String[messages.size()];
				for (int i4 = 0; i4 < messages.size(); i4++) {
					strArr[i4] = messages.get(i4).toString();
				}
				// A task already in progress stops a second one from starting; the next one can
				// start only after reset.
				if (this.printTask != null) {
					return;
				}
				// The task is made by reflection; a failure here is caught by the inner catch
				// below and only logged.
				this.printTask = (setNextFocusRightId) Class.forName("o.setNextFocusRightId").newInstance();
				this.printTask.setData(strArr, this.deviceAddress);
				this.printTask.callback = new DocPrinterListener(this);
				Fingerprint fingerprint = PrintUtils.fingerprintFor(getHostActivity());
				// With no fingerprint nothing is printed, yet printTask stays set, which blocks
				// later runs until reset.
				if (fingerprint != null) {
					int i5 = callCount + 77;
					lastCallCount = i5 % 128;
					if (i5 % 2 == 0) {
						this.printTask.print(fingerprint, "DocPrinter");
						return;
					}
					this.printTask.print(fingerprint, "DocPrinter");
					((PrinterActivity) null).superHashCode();
					return;
				}
			} catch (Exception e) {
				StringBuilder sb = new StringBuilder();
				sb.append("printDocument exception ").append(e.getMessage());
				PrintUtils.logError(true, decodeString(new char[0],
						(ViewConfiguration.getScrollBarSize() >> 8) + DEFAULT_APP_KEY).intern(), sb.toString());
			}
			int i6 = lastCallCount + 5;
			callCount = i6 % 128;
			int i7 = i6 % 2;
		} catch (Exception e) {
			StringBuilder sb = new StringBuilder();
			sb.append("create document exception ").append(e.getMessage());
			PrintUtils.logError(true, decodeString(new char[0],
					(ViewConfiguration.getDoubleTapTimeout() >> 16) + DEFAULT_APP_KEY).intern(), sb.toString());
		}
	}

	/**
	 * Asks whether to print a refund ticket; the answer decides whether setupReceipt runs before
	 * printDocument.
	 */
	final void confirmRefund() {
		int i = callCount + 7;
		lastCallCount = i % 128;
		int i1 = i % 2;
		PrintUtils.log(true,
				decodeString(new char[0], DEFAULT_APP_KEY - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(),
				"showRefundTicketRequest");
		// Nothing is shown when the UI is not active.
		if (!isUiActive()) {
			int i2 = callCount + 45;
			lastCallCount = i2 % 128;
			int i3 = i2 % 2;
			return;
		}
		new DialogBuilder(new DialogBuilder.Callback() {
			@Override
			public final void onResult(int choice) {
				// The check runs again because the UI may have gone inactive while the dialog was
				// open.
				if (!PrinterActivity.this.isUiActive()) {
					return;
				}
				// Choice 0 asks for the ticket. If refundAmount equals 1.0, printing is cleared
				// and printDocument runs with no refund rows; any other amount first adds the
				// refund rows through setupReceipt. Any other choice prints without a ticket.
				if (choice == 0) {
					PrinterActivity.setRefundTicket(PrinterActivity.this, Boolean.TRUE);
					if (PrintUtils.amountsEqual(PrinterActivity.getSettings(PrinterActivity.this).refundAmount,
							Double.valueOf(1.0))) {
						PrinterActivity.setPrinting(PrinterActivity.this, Boolean.FALSE);
						PrinterActivity.finishRefundRequest(PrinterActivity.this);
						PrinterActivity.proceedAfterRefund(PrinterActivity.this);
						return;
					}
					PrinterActivity.handlePartialRefund(PrinterActivity.this);
					return;
				}
				PrinterActivity.setRefundTicket(PrinterActivity.this, Boolean.FALSE);
				PrinterActivity.setPrinting(PrinterActivity.this, Boolean.FALSE);
				PrinterActivity.finishRefundRequest(PrinterActivity.this);
				PrinterActivity.proceedAfterRefund(PrinterActivity.this);
			}
		}).show(getHostActivity(),
				getHostContext().getString(2131822089),
				getHostContext().getString(2131820884),
				getHostContext().getString(2131822555),
				getHostContext().getString(2131821647),
				null, 0, 1, -1, Boolean.FALSE);
	}

	/** Whether the refund ticket is printed with the document. */
	Boolean refundTicket = Boolean.FALSE;
	/** Whether the screen goes back up its stack when the printer is released. */
	Boolean navigateUpStack = Boolean.FALSE;

	/**
	 * Static accessors that let the dialog callback read and change this activity's state.
	 */
	static void setRefundTicket(PrinterActivity activity, Boolean value) {
		activity.refundTicket = value;
	}

	static SettingsStore getSettings(PrinterActivity activity) {
		return activity.settings;
	}

	static void setPrinting(PrinterActivity activity, Boolean value) {
		activity.printing = value;
	}

	/**
	 * Only writes a log entry.
	 */
	static void finishRefundRequest(PrinterActivity activity) {
		PrintUtils.log(true, decodeString(new char[0], DEFAULT_APP_KEY).intern(), "finishRefundTicketRequest");
	}

	static void proceedAfterRefund(PrinterActivity activity) {
		activity.printDocument();
	}

	static void handlePartialRefund(PrinterActivity activity) {
		activity.setupReceipt();
		activity.printDocument();
	}

	/** Ends the print run: the screen is no longer printing. */
	final void finishPrinting() {
		// Clears both the instance flag and the state kept by SettingsStore.save, so the two
		// agree.
		this.printing = Boolean.FALSE;
		SettingsStore.save(Boolean.FALSE);
	}

	/** Drops the print task so that the next document starts a new one. */
	final void reset() {
		// Clearing initialized too lets the offline setup run again on the next printDocument.
		this.printTask = null;
		this.initialized = Boolean.FALSE;
	}

	/** The digital document's settings: its number, and whether the order is kept after a cancel. */
	static final class DocumentConfig {
		int keyIndex;
		boolean keep;
	}

	/** Whether the screen's resource (the digital document's sending) is on; off sends a draft. */
	static final class ResourceInfo {
		boolean enabled = true;
	}

	final DocumentConfig config = new DocumentConfig();
	final ResourceInfo resourceInfo = new ResourceInfo();
	/** The user cancelled the document dialog (o.ButtonClickHandler). */
	Boolean cancelled = Boolean.FALSE;
	/** A cancel may start a new order. */
	boolean canReset;

	/**
	 * Asks the host whether the UI is active.
	 */
	final boolean isReady() {
		return isUiActive();
	}

	/** Fills messages with copies of the receipt's text, one entry a copy. */
	final void updateState(int kind, int copies) {
		// Each call adds entries and never clears earlier ones. For example, with copies 2 and
		// rows "A" and "B", two entries "A\nB\n" are added; rows with null text are skipped, and
		// copies of 0 or less add nothing.
		for (int i = 0; i < copies; i++) {
			StringBuilder text = new StringBuilder();
			if (this.receipt != null) {
				for (PrintJob.Row row : this.receipt.rows) {
					if (row.text != null) {
						text.append(row.text).append('\n');
					}
				}
			}
			messages.add(text);
		}
	}

	/** A field of the receipt's header: 0 title, 1 subtitle, 2 label (the document's number). */
	final java.lang.String fetchValue(int field) {
		if (this.receipt == null) {
			return "";
		}
		// Any field other than 0 or 1 returns label; a missing receipt or a null value gives "".
		java.lang.String value = field == 0 ? this.receipt.title : field == 1 ? this.receipt.subtitle : this.receipt.label;
		return value == null ? "" : value;
	}

	/** Asks for the customer's e-mail, to which the document is then sent (o.InputHandler). */
	final void handleInput(java.lang.String document) {
		HostActivity c = getCurrentContext();
		// With no current context the flow ends at once instead of showing the dialog.
		if (c == null) {
			finishFlow();
			return;
		}
		DialogBuilder d = new DialogBuilder(null);
		// The dialog cannot be cancelled, so the user must answer it through InputHandler, which
		// receives the document.
		d.cancelable = Boolean.FALSE;
		d.listener = new InputHandler(this, c, document);
		d.showTitle = Boolean.TRUE;
		d.title = "";
		d.show(c, appContext().getString(2131821526), appContext().getString(2131820988),
				appContext().getString(2131821308), null, null, -1, -1, -1, Boolean.FALSE);
	}

	final void setLoading(boolean loading) {
		// Autoboxes into printing, the same flag that finishPrinting clears.
		this.printing = loading;
	}

	/** Ends the wait on the document dialog. */
	final void hideProgress() {
		finishFlow();
	}

	/** Hidden-string helper: the encoded text is not in the source; what is given comes back. */
	static java.lang.String decodeString(char[] chars, int key) {
		// The text is built only from the given char array; key does not take part in the result.
		return new java.lang.String(chars);
	}

	public final int superHashCode() {
		return super.hashCode();
	}

	/**
	 * Returns rather than throws, so callers write "throw rethrow(e)" and the compiler sees the
	 * method end there.
	 */
	static RuntimeException rethrow(Throwable thrown) {
		return thrown instanceof RuntimeException ? (RuntimeException) thrown : new RuntimeException(thrown);
	}
}
