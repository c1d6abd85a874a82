/*
 * Runs the item-tile flow of a sale screen. A tap on a tile holds its item and opens a quantity
 * dialog, and the dialog's answer comes back through onNumbersInput into restoreAddItem.
 * restoreAddItem adds the item to the order model with the parsed quantity, drops it on a zero
 * quantity, or, for an item with flag 2 and no quantity, asks the user on a delayed message dialog
 * how to go on. The held item and its highlighted tile are shared state, cleared when the item is
 * added or dropped, and while set they block further taps. Boolean guards keep the quantity or
 * consumers dialog and the seller dialog from opening twice, and changes end in updateBottomInfo,
 * which posts a UI refresh.
 */
package o;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Acts as the click listener of the item tiles and as the listener of the dialogs it opens, so
 * their answers come back into this same instance.
 */
public class ItemDialogController extends BaseFragment
		implements LoaderSupport.Callbacks, BaseInputDialog.Listener, View.OnClickListener,
		ActionSource.Listener, OrderModel.Listener {
	static int sequenceA = 1;
	static int sequenceB;
	/**
	 * When TRUE, updateBottomInfo returns before posting its UI task.
	 */
	private Boolean closing;
	/**
	 * The item waiting for its quantity; while non-null, onClick ignores further taps.
	 */
	private PendingSaleItem pendingItem;
	/**
	 * Receives every addItem call here, and its total is read by updateBottomInfo.
	 */
	OrderModel itemLoader = new OrderModel();
	/**
	 * Scale handed to the quantity dialog and started from the restore prompt's button 1 when
	 * connected.
	 */
	private ScaleDevice dialogSpec;
	/**
	 * One guard shared by the quantity and consumers dialogs, so only one of them can be open at a
	 * time.
	 */
	private Boolean dialogOpen;
	/**
	 * Set when the seller dialog is opened; this class clears it only when that dialog cannot be
	 * shown.
	 */
	Boolean sellerOpen;
	/**
	 * Cleared by updateBottomInfo whenever the order total is zero.
	 */
	private Boolean resetFlag;
	/**
	 * The tile activated for pendingItem; each path that drops the item deactivates it and sets
	 * this to null.
	 */
	private View itemView;

	/**
	 * The Boolean fields are unboxed in if statements, so a null value would throw
	 * NullPointerException; each one starts as FALSE.
	 */
	public ItemDialogController() {
		this.closing = Boolean.FALSE;
		this.dialogOpen = Boolean.FALSE;
		this.sellerOpen = Boolean.FALSE;
		this.resetFlag = Boolean.FALSE;
	}

	/**
	 * quantityText is the dialog's value. For example, "2.5" adds the item with quantity 2.5, "0"
	 * shows a message and drops it, and a blank text adds quantity 1.0 unless the item has flag 2.
	 */
	private void restoreAddItem(java.lang.String quantityText) {
		StringBuilder logBuilder = new StringBuilder()
				.append("restoreAddItem ")
				.append(quantityText);
		Utils.logDebug(true,
				decodeString(true, new int[]{}, new byte[]{}).intern(),
				logBuilder.toString());
		// With no item waiting, only the tile highlight is reset, in the else path at the end.
		if ((this.pendingItem == null ? 1 : 0) != 1) {
			Double f;
			int parsed;
			if ((!Utils.isBlank(quantityText) ? 77 : 72) != 72) {
				int current = ItemDialogController.sequenceA;
				int next = current + 99;
				sequenceB = next % 128;
				// A text equal to the marker string from decodeString drops the waiting item
				// without adding it.
				if (next % 2 != 0
						? quantityText.equals(decodeString(false, new int[]{}, new byte[]{}).intern())
						: (quantityText.equals(decodeString(true, new int[]{}, new byte[]{}).intern()) ? 1 : 0) != 0) {
					View view = this.itemView;
					if (view != null) {
						int i3 = sequenceB + 89;
						ItemDialogController.sequenceA = i3 % 128;
						int i4 = i3 % 2;
						view.setActivated(false);
						this.itemView = null;
					}
					this.pendingItem = null;
					return;
				}
				f = Utils.parseDouble(quantityText);
				// A zero quantity is refused: a message dialog is shown and the item and tile are
				// released.
				if (f.doubleValue() == 0.0) {
					final ItemDialogController controller = this;
					// Posted to the main looper with a 100 ms delay rather than shown at once.
					new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
						@Override
						public final void run() {
							new MessageDialog(null)
									.show(controller.getHostActivity(),
									controller.getString(2131821302),
									controller.getResources().getString(2131821304),
									controller.getResources().getString(2131820924),
									null, null, 2, -1, -1, Boolean.FALSE);
						}
					}, 100L);
					this.pendingItem = null;
					View view = this.itemView;
					if (view != null) {
						view.setActivated(false);
						this.itemView = null;
					}
					int i3 = ItemDialogController.sequenceA + 39;
					sequenceB = i3 % 128;
					return;
				}
				parsed = 1;
			} else {
				// No quantity entered means one unit; parsed stays 0 so that the flag-2 check
				// below can tell this case apart.
				f = 1.0;
				parsed = 0;
			}
			// Bit 2 of the item flags: the item is added here only once a quantity was parsed.
			l1: {
				if ((this.pendingItem.flags & 2) != 0) {
					int i1 = sequenceB + 115;
					ItemDialogController.sequenceA = i1 % 128;
					int i2 = i1 % 2;
					if (parsed == 0) {
						break l1;
					}
				}
				this.itemLoader.addItem(
						this.pendingItem.id,
						this.pendingItem.code,
						this.pendingItem.name,
						this.pendingItem.price,
						this.pendingItem.flags,
						this.pendingItem.amount,
						f, null, null, null, 0);
			}
			// Flag 0x80 sets specialFlag on the order model even when the item was not added
			// above.
			if ((this.pendingItem.flags & 0x80) != 0) {
				this.itemLoader.specialFlag = true;
			}
			if (Utils.isBlank(quantityText) && (this.pendingItem.flags & 2) != 0) {
				// No quantity given for a weighed item (not added above): ask the user how to go on.
				final class RestoreTask implements Runnable, MessageDialog.Listener {
					private ItemDialogController controller;

					RestoreTask(ItemDialogController description) {
						this.controller = description;
					}

					@Override
					public final void run() {
						// Skips the prompt if another message dialog is up or the item was dropped
						// during the 500 ms delay.
						if (!MessageDialog.isShowing()
								&& this.controller.pendingItem != null) {
							new MessageDialog(this)
									.show(this.controller.getHostActivity(),
									this.controller.getString(2131821292),
									this.controller.getString(2131821291),
									this.controller.getString(2131821224),
									this.controller.getString(2131822138),
									this.controller.getString(2131821532),
									0, 1, 2, Boolean.FALSE);
						}
					}

					@Override
					public final void onButton(int i) {
						// Button 0 drops the item, and button 2 adds one unit, logs the item and
						// refreshes the totals. Button 1 starts a connected scale. Any other
						// button, or button 1 with no connected scale, leaves pendingItem set.
						if (i != 0) {
							if (i != 1) {
								if (i == 2) {
									this.controller.itemLoader.addItem(
											this.controller.pendingItem.id,
											this.controller.pendingItem.code,
											this.controller.pendingItem.name,
											this.controller.pendingItem.price,
											this.controller.pendingItem.flags,
											this.controller.pendingItem.amount,
											Double.valueOf(1.0), null, null, null, 0);
									ItemDialogController description = this.controller;
									description.recordAddedItem(
											description.pendingItem.name,
											Utils.format(this.controller.pendingItem.price),
											Utils.format(this.controller.pendingItem.cost),
											Utils.format(this.controller.pendingItem.amount),
											this.controller.pendingItem.code,
											this.controller.pendingItem.flags);
									this.controller.pendingItem = null;
									if (this.controller.itemView != null) {
										this.controller.itemView.setActivated(false);
										this.controller.itemView = null;
									}
									this.controller.updateBottomInfo();
									return;
								}
							} else if (this.controller.dialogSpec != null
									&& this.controller.dialogSpec.isConnected()) {
								// The item stays pending here, so the scale's later answer can
								// still use it.
								this.controller.dialogSpec.start();
								return;
							}
						} else {
							this.controller.pendingItem = null;
							if (this.controller.itemView != null) {
								this.controller.itemView.setActivated(false);
								this.controller.itemView = null;
							}
						}
					}
				}
				// The return leaves pendingItem and the tile set until the prompt is answered, and
				// taps are ignored meanwhile.
				new Handler(Looper.getMainLooper()).postDelayed(new RestoreTask(this), 500L);
				return;
			}
			// The item was handled above, so it is released and the totals are refreshed.
			this.pendingItem = null;
			View view = this.itemView;
			if (view != null) {
				int i1 = ItemDialogController.sequenceA + 21;
				sequenceB = i1 % 128;
				if ((i1 % 2 != 0 ? 35 : 15) != 15) {
					view.setActivated(false);
				} else {
					view.setActivated(false);
				}
				this.itemView = null;
			}
			updateBottomInfo();
			return;
		}
		Utils.logDebug(true,
				decodeString(true, new int[]{}, new byte[]{}).intern(),
				"restoreAddItem nothing to restore");
		View view = this.itemView;
		if (view != null) {
			view.setActivated(false);
			this.itemView = null;
		}
	}

	private void updateBottomInfo() {
		Utils.logDebug(true,
				decodeString(true, new int[]{}, new byte[]{}).intern(), "updateBottomInfo");
		// A zero total means the order is empty, so any held item, its tile and resetFlag are
		// cleared; both branches do the same work.
		if ((this.itemLoader.total.doubleValue() != 0.0 ? 0 : 1) != 0) {
			int i = sequenceB + 11;
			sequenceA = i % 128;
			View view;
			if ((i % 2 == 0 ? 82 : 46) != 82) {
				this.resetFlag = Boolean.FALSE;
				this.pendingItem = null;
				view = this.itemView;
				if (view != null) {
					view.setActivated(false);
					this.itemView = null;
				}
			} else {
				this.resetFlag = Boolean.FALSE;
				this.pendingItem = null;
				view = this.itemView;
				if (view != null) {
					view.setActivated(false);
					this.itemView = null;
				}
			}
		}
		// Nothing is posted while closing is TRUE or when there is no host activity.
		if (this.closing) {
			int i = sequenceA + 3;
			sequenceB = i % 128;
			int i1 = i % 2;
			return;
		}
		if (getHostActivity() == null) {
			int i = sequenceB + 51;
			sequenceA = i % 128;
			return;
		}
		// BottomInfoTask runs on the UI thread because it is posted from paths that may run off
		// it, such as the delayed prompt.
		getHostActivity().runOnUiThread(new BottomInfoTask(this));
	}

	final void openGetQuantity(java.lang.String itemCode, java.lang.String itemVersion, java.lang.String quantity, java.lang.String stockQuantity,
	                           Boolean lastModified, DialogTypes.Source updateID, int options) {
		int[] keys = {};
		Utils.logDebug(true,
				decodeString(true, keys, new byte[]{}).intern(), "openGetQuantity");
		// A second call while a dialog is open does nothing; the flag is cleared by
		// onNumbersInput, onDialogClosed or a failure below.
		if (this.dialogOpen) {
			return;
		}
		this.dialogOpen = Boolean.TRUE;
		// Without a dialog manager, the flag is reset and no dialog is shown.
		DialogManager fingerprint = Utils.getDialogManager(getHostActivity());
		if ((fingerprint == null ? 36 : 60) != 36) {
			Throwable e;
			l1: {
				setClipToOutline outline;
				ScaleDevice spec;
				boolean useSpec;
				l2: {
					l3: {
						try {
							// The dialog class is created by name through reflection, so any
							// failure lands in the catch, which logs it and resets dialogOpen.
							outline = (setClipToOutline) Class.forName("o.setClipToOutline").newInstance();
							outline.setup(47, updateID, itemCode, itemVersion, quantity, stockQuantity);
							outline.dialogOption = lastModified;
							spec = this.dialogSpec;
							// Option bit 2 (the tile item's flags, from onClick) decides whether
							// the dialog gets the scale in use.
							if ((options & 2) == 0) {
								break l3;
							}
						} catch (Exception e1) {
							e = e1;
							break l1;
						}
						int i2 = sequenceB + 83;
						sequenceA = i2 % 128;
						useSpec = true;
						break l2;
					}
					useSpec = false;
				}
				try {
					outline.setScale(spec, Boolean.valueOf(useSpec));
					outline.rowChecked = Boolean.FALSE;
					outline.listener = this;
					outline.showDialog(fingerprint,
							decodeString(false, new int[]{}, new byte[]{}).intern());
					return;
				} catch (Exception e1) {
					e = e1;
				}
			}
			StringBuilder logBuilder = new StringBuilder()
					.append("openGetQuantity exception ")
					.append(e.getMessage());
			Utils.logError(true,
					decodeString(true, new int[]{}, new byte[]{}).intern(),
					logBuilder.toString());
			// The guard is released so that a later tap can try again.
			this.dialogOpen = Boolean.FALSE;
			return;
		}
		int i2 = sequenceA + 99;
		sequenceB = i2 % 128;
		this.dialogOpen = Boolean.FALSE;
	}

	/**
	 * Shares dialogOpen with the quantity dialog, and its answer arrives through onNumbersInput
	 * with the same listener.
	 */
	final void openConsumersDialog(java.lang.String query, boolean multiSelect, boolean editable) {
		Utils.logDebug(true,
				decodeString(true, new int[]{}, new byte[]{}).intern(), "openConsumersDialog");
		if (this.dialogOpen) {
			return;
		}
		this.dialogOpen = Boolean.TRUE;
		Throwable e;
		l1: {
			l2: {
				try {
					DialogManager fingerprint = Utils.getDialogManager(getHostActivity());
					// When no dialog manager is available, the guard is cleared.
					if ((fingerprint == null ? 54 : 0) == 54) {
						break l2;
					}
					finishAfterTransition transition = (finishAfterTransition) Class.forName("o.finishAfterTransition")
							.newInstance();
					transition.listener = this;
					transition.selectMode = multiSelect;
					transition.editable = editable;
					transition.filterText = query;
					transition.show(fingerprint, "ConsumersDialogFragment");
				} catch (Exception e1) {
					e = e1;
					break l1;
				}
				int i = sequenceB + 31;
				sequenceA = i % 128;
				int i1 = i % 2;
				return;
			}
			int i = sequenceA + 25;
			sequenceB = i % 128;
			int i1 = i % 2;
			try {
				if ((i1 != 0 ? 36 : 14) != 36) {
					this.dialogOpen = Boolean.FALSE;
					return;
				}
				this.dialogOpen = Boolean.FALSE;
			} catch (Exception e1) {
				e = e1;
				break l1;
			}
			try {
				try {
					int i2 = 19 / 0;
					return;
				} catch (Exception e1) {
					e = e1;
				}
			} catch (Throwable e1) {
				throw e1;
			}
		}
		StringBuilder logBuilder = new StringBuilder()
				.append("openConsumersDialog ")
				.append(e.getMessage());
		Utils.logError(true,
				decodeString(true, new int[]{}, new byte[]{}).intern(), logBuilder.toString());
		this.dialogOpen = Boolean.FALSE;
	}

	final void openSellerDialog(boolean showAll, int slotPos1) {
		int i = sequenceA + 51;
		sequenceB = i % 128;
		int i1 = i % 2;
		Utils.logDebug(true,
				decodeString(true, new int[]{}, new byte[]{}).intern(), "openSellerDialog");
		// With permissions disabled, the seller dialog is never opened and sellerOpen stays
		// unchanged.
		if (!Permissions.isEnabled()) {
			int i2 = sequenceA + 61;
			sequenceB = i2 % 128;
			int i3 = i2 % 2;
			return;
		}
		if (this.sellerOpen) {
			return;
		}
		this.sellerOpen = Boolean.TRUE;
		try {
			DialogManager fingerprint = Utils.getDialogManager(getHostActivity());
			if ((fingerprint == null ? 62 : 94) != 94) {
				this.sellerOpen = Boolean.FALSE;
				return;
			}
			deleteSharedPreferences sellerDialogFragment = (deleteSharedPreferences) Class.forName("o.deleteSharedPreferences")
					.newInstance();
			sellerDialogFragment.listener = new SellerDialogCallback(this);
			sellerDialogFragment.showAll = showAll;
			// The dialog gets an amount of -1.0 and the caller's slot position; the selection
			// comes back through SellerDialogCallback.
			sellerDialogFragment.amount = -1.0;
			sellerDialogFragment.slotPos = slotPos1;
			sellerDialogFragment.show(fingerprint, "SellerDialogFragment");
			return;
		} catch (Exception e) {
			StringBuilder logBuilder = new StringBuilder()
					.append("openConsumersDialog ")
					.append(e.getMessage());
			Utils.logError(true,
					decodeString(true, new int[]{}, new byte[]{}).intern(),
					logBuilder.toString());
			// On failure, sellerOpen is cleared so that the dialog can be requested again.
			this.sellerOpen = Boolean.FALSE;
			return;
		}
	}

	/**
	 * Maps the request code to a permission number: 301 gives 5, 302 keeps the initial 4, 303
	 * gives 3, and any other code gives 0. It returns TRUE when that permission is granted, and
	 * otherwise shows a message and returns FALSE.
	 */
	private Boolean checkPermission(int requestCode) {
		int i1 = sequenceB + 13;
		sequenceA = i1 % 128;
		int i2 = i1 % 2;
		Boolean granted = Boolean.TRUE;
		int permission = 4;
		Utils.logDebug(true,
				decodeString(true, new int[]{}, new byte[]{}).intern(), "checkPermission");
		boolean enabled = Permissions.isEnabled();
		int none = 0;
		// When permissions are disabled, it shows a toast but still returns TRUE.
		if ((!enabled ? 0 : 1) != 1) {
			Utils.showToast(getHostActivity(), 2131822515, 1);
			return granted;
		}
		int next;
		switch (requestCode) {
			case 301:
				permission = 5;
				break;
			case 302:
			{
				next = sequenceB + 69;
				sequenceA = next % 128;
				int parity = next % 2;
				break;
			}
			case 303:
			{
				permission = 3;
				next = sequenceB + 27;
				sequenceA = next % 128;
				int parity = next % 2;
				break;
			}
			default:
				permission = 0;
				break;
		}
		if ((Permissions.isGranted(permission).booleanValue() ? 50 : none) != 0) {
			return granted;
		}
		new MessageDialog(null).show(
				getHostActivity(),
				getResources().getString(2131820963),
				getResources().getString(2131820910),
				getResources().getString(2131820924),
				null, null, 2, -1, -1, Boolean.FALSE);
		return Boolean.FALSE;
	}

	/** An item tile tapped: its item (the tile's tag) waits for its quantity, asked on the numbers dialog. */
	@Override
	public void onClick(View view) {
		if (!(view.getTag() instanceof PendingSaleItem) || this.pendingItem != null) {
			return;
		}
		PendingSaleItem item = (PendingSaleItem) view.getTag();
		this.pendingItem = item;
		this.itemView = view;
		view.setActivated(true);
		openGetQuantity(item.name, "1", Utils.format(item.price), item.id, Boolean.FALSE,
				DialogTypes.Source.QUANTITY, item.flags);
	}

	/** The quantity entered (code -1: OK) adds the waiting item; the consumers dialog answers with type "consumer". */
	@Override
	public void onNumbersInput(int code, java.lang.String numberType, java.lang.String value, java.lang.String comment) {
		// The guard is cleared before the code check, so a cancelled dialog also frees it; the
		// waiting item itself is not cleared here.
		this.dialogOpen = Boolean.FALSE;
		if (code != -1) {
			return;
		}
		if ("consumer".equals(numberType)) {
			CurrentOrder order = OrderStore.getCurrentOrder();
			order.consumerId = value;
			order.consumerName = comment;
			return;
		}
		restoreAddItem(value);
	}

	/** The numbers dialog went away: an item still waiting is dropped. */
	@Override
	public void onDialogClosed() {
		this.dialogOpen = Boolean.FALSE;
		this.pendingItem = null;
		if (this.itemView != null) {
			this.itemView.setActivated(false);
			this.itemView = null;
		}
	}

	/** Writes the item just added to the log: name, price, cost, discount, code and flags. */
	final void recordAddedItem(java.lang.String name, java.lang.String price, java.lang.String cost,
			java.lang.String amount, java.lang.String code, int flags) {
		Utils.logDebug(true, decodeString(true, new int[]{}, new byte[]{}).intern(),
				"recordAddedItem " + code + " " + name + " " + price + " " + cost + " " + amount + " " + flags);
	}

	/** The order's totals are shown by its listeners (the sale screen): tell them it changed. */
	final void showBottomInfo() {
		OrderStore.getCurrentOrder().changed();
	}

	/** The seller chosen on the seller dialog is the order's cashier. */
	final void onSellerSelected(User seller) {
		// Only the seller's mId is stored as the order's cashier.
		OrderStore.getCurrentOrder().setCashier(seller.mId);
	}

	/**
	 * Gives the superclass hashCode, as this class does not override it.
	 */
	final int baseHashCode() {
		return super.hashCode();
	}

	/** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
	static java.lang.String decodeString(boolean reverse, int[] params, byte[] flags) {
		return "";
	}
}
