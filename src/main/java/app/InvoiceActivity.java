/*
 * Prints or posts the current order as an invoice. doPrint and doPost first check that the order
 * has lines, then call prepare to build the line text and lock out a second post. Each then either
 * asks for the customer's phone number or goes straight to proceed, which resets the order, starts
 * a post task in SyncService with the source "invoice" and ends the flow. The order listener
 * callbacks keep the line text current or end the flow when the order empties. All methods share
 * the order taken at construction and a set of Boolean flags, which the constructor starts at
 * false.
 */
package app;
import o.ChoiceDialog;
import o.AppLog;
import o.BaseDialogFragment;
import o.CurrentOrder;
import o.OrderStore;
import o.SyncService;
import o.ScreenHostActivity;
import o.setTouchDelegate;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import java.util.ArrayList;

public class InvoiceActivity extends BaseActivity implements CurrentOrder.OrderListener,
		setTouchDelegate.Listener, BaseDialogFragment.OnDialogStoppedListener {
	// Counters that drive the branch checks below.
	static int flowCounter = 1;

	static int flowState;

	/**
	 * When true, a print or a confirmed post may ask for the phone number first, but only if the
	 * order mode's low four bits are 6 or 0 and the invoice's promptHandled is still false.
	 */
	Boolean promptEnabled;

	ArrayList<StringBuilder> lineBuffers;

	/**
	 * Set true when a print starts or the post dialog's choice 1 is taken, and cleared by proceed;
	 * doPrint ends a flow still marked in progress before it starts a new one.
	 */
	Boolean inProgress;

	private Boolean dialogResult;

	private InvoiceActivity.LookupEntry entry;

	Boolean confirmPending;

	private java.lang.String pendingText;

	/**
	 * Set by prepare and cleared by proceed; while it is true, doPost only ends the flow.
	 */
	Boolean postLocked;

	private Boolean dialogActive;

	/**
	 * Holds the withPhone argument of the last applyOption call; the callers in this class pass
	 * false.
	 */
	Boolean sessionStarted;

	CurrentOrder invoice;

	/**
	 * Opens a numeric input dialog that starts empty, with a PhoneNumberListener built from the
	 * host and the given number to handle the answer. Any exception is logged with its message and
	 * the method returns, leaving the flow open.
	 */
	final void askUserPhoneNumber(final java.lang.String number) {
		AppLog.debug(true, decodeString(new char[0], 37483 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), "askUserPhoneNumber");
		final boolean shown;
		try {
			final ChoiceDialog yesNoDialog = new ChoiceDialog(null);
			final ScreenHostActivity host = getHost();
			// With no host there is nowhere to show the dialog and no listener will ever fire, so
			// the flow is ended here instead.
			if (host == null) {
				this.finishFlow();
				shown = false;
			} else {
				yesNoDialog.withInput = Boolean.TRUE;
				yesNoDialog.inputListener = new PhoneNumberListener(this, host, number);
				final java.lang.String string = resources().getString(2131820991);
				final java.lang.String string2 = resources().getString(2131821633);
				final java.lang.String string3 = resources().getString(2131821308);
				yesNoDialog.numericOnly = Boolean.TRUE;
				// The input box starts empty; the existing number reaches only the listener.
				yesNoDialog.inputText = "";
				yesNoDialog.show(host, string, string2, string3, null, null, -1, -1, -1, Boolean.FALSE);
				shown = true;
			}
		} catch (Exception ex) {
			AppLog.error(true, decodeString(new char[0], (ViewConfiguration.getJumpTapTimeout() >> 16) + 37483).intern(),
					new StringBuilder().append("askUserPhoneNumber exception ").append(ex.getMessage()).toString());
			return;
		}
		if (shown) {
			int step = flowCounter + 115;
			flowState = step % 128;
			if ((step % 2 != 0 ? 0 : 1) != 1) {
				int crash = 6 / 0;
			}
			return;
		}
		int step = flowCounter + 65;
		flowState = step % 128;
		if ((step % 2 != 0 ? 45 : 80) != 80) {
			((InvoiceActivity) null).superHashCode();
		}
	}

	/**
	 * Needs a host and a non-empty getItems(false) to rebuild the line text. Otherwise it falls
	 * through, and an item count of 0 ends the flow. For example, with no host and three items,
	 * nothing happens.
	 */
	@Override
	public final void onDataChanged() {
		final char[] cs = {};
		final int none = 0;
		AppLog.debug(true, decodeString(cs, TextUtils.indexOf("", '0', 0, 0) + 37484).intern(), "onDataChanged");
		if ((getHost() != null ? 12 : 2) != 2) {
			int step = flowState + 41;
			flowCounter = step % 128;
			int parity = step % 2;
			if ((!this.invoice.getItems(false).isEmpty() ? 1 : 0) != 0) {
				this.refreshItems();
				return;
			}
		}
		if (((this.invoice.getItemCount() == 0 ? 1 : none) != 0 ? 88 : 95) == 88) {
			int step = flowState + 75;
			flowCounter = step % 128;
			if ((step % 2 == 0 ? 87 : 47) != 87) {
				this.finishFlow();
			} else {
				this.finishFlow();
				int length = ((Object[]) null).length;
			}
		}
	}

	/**
	 * Ends the flow on every call; only the log tag and the enabled flag differ between the
	 * branches.
	 */
	@Override
	public final void onDocumentReady() {
		int step = flowState + 29;
		flowCounter = step % 128;
		final boolean enabled;
		final java.lang.String tag;
		if ((step % 2 == 0 ? 19 : 71) != 19) {
			enabled = true;
			tag = decodeString(new char[0], 37483 - (ViewConfiguration.getTapTimeout() >> 16));
		} else {
			enabled = false;
			tag = decodeString(new char[0], 37483 >> ViewConfiguration.getTapTimeout() - 55);
		}
		AppLog.debug(enabled, tag.intern(), "onDocumentReady");
		this.finishFlow();
	}

	/**
	 * Clears both dialog flags and, when a host exists, passes it to AppLog.setEnabled with false.
	 */
	@Override
	public final void onDialogStopped() {
		int step = flowCounter + 103;
		flowState = step % 128;
		int parity = step % 2;
		AppLog.debug(true, decodeString(new char[0], (ViewConfiguration.getEdgeSlop() >> 16) + 37483).intern(), "onDialogStopped");
		final Boolean stopped = Boolean.FALSE;
		this.dialogResult = stopped;
		this.dialogActive = stopped;
		if ((getHost() != null ? 4 : 93) != 93) {
			AppLog.setEnabled(getHost(), stopped);
		}
		int next = flowCounter + 1;
		flowState = next % 128;
		if ((next % 2 != 0 ? 1 : 0) != 1) {
			return;
		}
		int crash = 52 / 0;
	}

	/**
	 * Starts a print. An empty order is logged and only ends the flow. A non-empty one is begun,
	 * prepared, and sent either to the phone prompt or straight to proceed.
	 */
	static void doPrint(final InvoiceActivity activity) {
		int step = flowCounter + 11;
		flowState = step % 128;
		if ((step % 2 != 0 ? 0 : 1) != 1) {
			final char[] cs = {};
			final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
			AppLog.debug(false, decodeString(cs, 37482 << (elapsedCpuTime < 1L ? -1 : elapsedCpuTime == 1L ? 0 : 1)).intern(), "doPrint");
			if (activity.inProgress) {
				activity.finishFlow();
			}
		} else {
			final char[] cs = {};
			final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
			AppLog.debug(true, decodeString(cs, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 37482).intern(), "doPrint");
			if ((activity.inProgress.booleanValue() ? 1 : 0) != 0) {
				activity.finishFlow();
			}
		}
		final int empty;
		if (activity.invoice.getItemCount() == 0) {
			int next = flowState + 65;
			flowCounter = next % 128;
			int parity = next % 2;
			empty = 1;
		} else {
			empty = 0;
		}
		if (empty == 0) {
			// The order is begun and marked in progress before prepare builds its text and sets
			// the post lock.
			CurrentOrder.begin();
			activity.inProgress = Boolean.TRUE;
			activity.prepare();
			activity.confirmPending = Boolean.FALSE;
			// Example: mode 0x16 has low bits 6, so with promptEnabled true and promptHandled
			// false the prompt is shown and posting waits for its answer. Mode 0x13 has low bits
			// 3, so the prompt is skipped.
			if ((activity.promptEnabled.booleanValue() ? 30 : 47) != 47
					&& ((CurrentOrder.getMode() & 0xf) == 6 || (CurrentOrder.getMode() & 0xf) == 0)
					&& (!activity.invoice.promptHandled.booleanValue() ? 1 : 0) == 1) {
				activity.showPrompt();
				return;
			}
			// The prompt is marked handled without a phone number before posting, so a later pass
			// does not ask again.
			activity.applyOption(false);
			activity.proceed();
			return;
		}
		AppLog.error(true, decodeString(new char[0], ExpandableListView.getPackedPositionType(0L) + 37483).intern(), "Empty print invoice");
		activity.finishFlow();
	}

	/**
	 * Starts a post. A locked post or an empty order only ends the flow. If confirmExit is false,
	 * the order is prepared and the flow ends with no dialog. If it is true, a choice dialog is
	 * shown, but only when canShowDialog allows it.
	 */
	static void doPost(final InvoiceActivity activity, final Boolean confirmExit) {
		final java.lang.String tag = decodeString(new char[0], 37483 - TextUtils.indexOf("", "")).intern();
		final int one = 1;
		AppLog.debug(true, tag, "doPost");
		if ((activity.postLocked.booleanValue() ? 67 : 55) != 55) {
			int step = flowCounter + 79;
			flowState = step % 128;
			int parity = step % 2;
			activity.finishFlow();
			int next = flowState + 107;
			flowCounter = next % 128;
			int nextParity = next % 2;
			return;
		}
		final int empty;
		if ((activity.invoice.getItemCount() == 0 ? 72 : 93) != 93) {
			int step = flowState + 41;
			flowCounter = step % 128;
			int parity = step % 2;
			empty = 1;
		} else {
			empty = 0;
		}
		if (empty == 0) {
			int step = flowState + 117;
			flowCounter = step % 128;
			int parity = step % 2;
			activity.prepare();
			activity.confirmPending = Boolean.FALSE;
			if ((confirmExit.booleanValue() ? 1 : 0) != 0) {
				AppLog.debug(true, decodeString(new char[0], View.getDefaultSize(0, 0) + 37483).intern(), "confirmBeforeExit");
				// When no dialog can be shown, the method returns without ending the flow.
				if ((activity.canShowDialog() ? 45 : 96) != 96) {
					int exitStep = flowCounter + 61;
					flowState = exitStep % 128;
					exitCheck: {
						if ((exitStep % 2 != 0 ? 0 : one) != 0) {
							if (!ExitOptions.isEnabled()) {
								break exitCheck;
							}
						} else {
							final boolean enabled = ExitOptions.isEnabled();
							int crash = 63 / 0;
							if (!enabled) {
								break exitCheck;
							}
						}
						// When exit options are both enabled and available, a five-button dialog
						// handled by ExitChoiceListener replaces the four-string dialog below.
						if (ExitOptions.isAvailable()) {
							new ChoiceDialog(new ExitChoiceListener(activity))
									.show(activity.getHost(),
									activity.resources().getString(2131820936),
									activity.resources().getString(2131820877),
									activity.resources().getString(2131822555),
									activity.resources().getString(2131821647),
									activity.resources().getString(2131821522), 0, 1, 2, Boolean.FALSE);
							return;
						}
					}
					// Acts only if a dialog can still be shown when the choice arrives. Choice 0
					// posts at once without touching the prompt state. Choice 1 marks the flow in
					// progress, then either shows the phone prompt or marks it handled and posts.
					// Any other choice does nothing.
					new ChoiceDialog(choice -> {
						try {
							if (activity.canShowDialog()) {
								Exception failure;
								if ((choice != 0 ? 1 : 0) == 1) {
									if (choice != 1) {
										return;
									}
									activity.inProgress = Boolean.TRUE;
									promptCheck: {
										if (activity.promptEnabled) {
											int promptStep = flowCounter + 1;
											flowState = promptStep % 128;
											int promptParity = promptStep % 2;
											if (((CurrentOrder.getMode() & 0xf) != 6 ? 31 : 39) == 31) {
												int modeStep = flowState + 13;
												flowCounter = modeStep % 128;
												if ((modeStep % 2 == 0 ? 0 : 1) != 0) {
													if (((CurrentOrder.getMode() & 0xf) == 0 ? 1 : 0) != 1) {
														break promptCheck;
													}
												} else {
													final int mode;
													try {
														mode = CurrentOrder.getMode();
													} catch (Exception e) {
														failure = e;
														throw failure;
													}
													if ((mode ^ 0x2e) != 0) {
														break promptCheck;
													}
												}
											}
											// Like doPrint, the prompt is shown only once per
											// invoice; after promptHandled is set, choice 1 goes
											// straight on to post.
											if (!activity.invoice.promptHandled) {
												activity.showPrompt();
												return;
											}
										}
									}
									activity.applyOption(false);
								}
								try {
									activity.proceed();
									return;
								} catch (Exception e) {
									failure = e;
								}
								throw failure;
							}
						} catch (Throwable thrown) {
							// Checked exceptions cannot leave the lambda directly, so any
							// throwable is passed to sneakyThrow and its result is thrown.
							throw sneakyThrow(thrown);
						}
					}).show(activity.getHost(),
							activity.resources().getString(2131820936),
							activity.resources().getString(2131820877),
							activity.resources().getString(2131822555),
							activity.resources().getString(2131821647), null, 0, 1, -1, Boolean.FALSE);
				}
				return;
			}
			activity.finishFlow();
			return;
		}
		AppLog.error(true, decodeString(new char[0], 37482 - TextUtils.indexOf("", '0', 0)).intern(), "Empty clear invoice");
		activity.finishFlow();
	}

	// The members below are not in the first commit; written from their callers above.

	/** A looked-up customer entry of the phone prompt. */
	static final class LookupEntry {
		java.lang.String phone;
	}

	public InvoiceActivity() {
		promptEnabled = Boolean.FALSE;
		inProgress = Boolean.FALSE;
		confirmPending = Boolean.FALSE;
		postLocked = Boolean.FALSE;
		sessionStarted = Boolean.FALSE;
		dialogResult = Boolean.FALSE;
		dialogActive = Boolean.FALSE;
		lineBuffers = new ArrayList<>();
		// The order is read once here, so every later method works on this same object.
		invoice = OrderStore.getCurrentOrder();
	}

	/** The invoice's lines as text, one buffer a line. */
	final void refreshItems() {
		// Clearing first keeps repeated refreshes from adding duplicate lines. For example,
		// description "Tea", quantity 2, price 1.5 and total 3.0 give "Tea 2 x 1.5 = 3.0".
		lineBuffers.clear();
		for (CurrentOrder.Line line : invoice.getItems(false)) {
			lineBuffers.add(new StringBuilder().append(line.description).append(' ').append(line.quantity)
					.append(" x ").append(line.price).append(" = ").append(line.total));
		}
	}

	/** Before the invoice is printed or posted: its text is made and a second post is locked out. */
	final void prepare() {
		refreshItems();
		// The lock stays set until proceed clears it, so a doPost that arrives in between only
		// ends the flow.
		postLocked = Boolean.TRUE;
	}

	/** Asks the customer's phone number before going on (app.PhoneNumberListener goes on). */
	final void showPrompt() {
		// A missing phone number is passed on as an empty string rather than null.
		askUserPhoneNumber(invoice.consumerPhone == null ? "" : invoice.consumerPhone);
	}

	/** The customer prompt is settled, with a phone number given (true) or not. */
	final void applyOption(boolean withPhone) {
		invoice.promptHandled = Boolean.TRUE;
		sessionStarted = withPhone;
	}

	/** Posts the invoice (o.SyncService's post task stores it, sends it to the cloud and prints it) and ends the flow. */
	final void proceed() {
		// The order is reset before the post task starts. Both flags are then cleared, so the next
		// print or post is not blocked.
		CurrentOrder.reset();
		android.os.Bundle args = new android.os.Bundle();
		args.putString("source", "invoice");
		SyncService.start(this, SyncService.TASK_POST, args);
		inProgress = Boolean.FALSE;
		postLocked = Boolean.FALSE;
		finishFlow();
	}
}
