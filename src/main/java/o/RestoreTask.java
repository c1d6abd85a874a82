/*
 * Handles the cursors that catalog loaders deliver through onLoadFinished, choosing the work by
 * loader id. For the code search (52), it scans the rows for an exact, wildcard or, when extended
 * search is enabled, partial match on shop id or code. It adds the first hit through addItem with
 * a ratio taken from the split barcode part, or shows a not-found dialog. For the two list loaders
 * (54, 60), it gives the cursor to the adapter and reports whether any rows came back. A Boolean
 * field gates each loader's result and is cleared once that result is used, so a later delivery is
 * ignored until the field is set again.
 */
package o;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ToggleButton;

public class RestoreTask extends BaseCursorTask implements DataLoaderManager.Callbacks, ForegroundTintHost,
		View.OnClickListener, LongPressUpdater.Listener, PricingContext.Listener {

	/**
	 * Set to TRUE once a search-list result has been shown.
	 */
	Boolean loaded;
	CatalogCursorAdapter adapter;
	/**
	 * Gates results from loader 52; it is reset to FALSE after each handled result, including one
	 * that fails with an exception.
	 */
	Boolean searchEnabled;
	/**
	 * Gates results from loader 54 and is cleared after one result is applied.
	 */
	Boolean loadedFlag;
	String searchTerm;
	String currentCode;
	String searchCode;
	private Boolean priceFlag;
	final String[] codes;
	PricingContext configContext;
	private Boolean hasCart;
	private Boolean isLocked;
	private Boolean hasRows;
	/**
	 * When TRUE, the exact-match first pass is skipped and matches are never treated as weighed.
	 */
	Boolean showAllItems;
	private View rootView;
	ToggleButton toggleFirst;
	ToggleButton toggleSecond;
	/**
	 * Static, so these counters are shared by every instance and by the posted lambda.
	 */
	static int splitCounter = 1;
	MessageDialog progressDialog;
	static int stackedCounter;

	/** The screen's other sections, which would fill codes, are not in the first commit. */
	public RestoreTask() {
		codes = new String[0];
	}

	@Override
	public final void onLoadFinished(CatalogLoad loader, Object data) {
		Cursor cursor = (Cursor) data;
		String tag = decodeString(true, new int[]{}, new byte[]{}).intern();
		TaskLog.log(true, tag, "onLoadFinished  ");
		// A null cursor only reports no results; no gating flag is cleared, so a later non-null
		// delivery is still handled.
		if (cursor == null) {
			this.setHasResults(Boolean.FALSE);
			return;
		}
		try {
			int loaderId = loader.id;
			if (loaderId == 52) {
				// search by code
				if (!this.searchEnabled) {
					return;
				}
				TaskLog.log(true, tag, "onLoadFinished CATALOG_LOADER_SEARCH_CODE");
				try {
					search:
					{
						if (!cursor.moveToFirst()) {
							TaskLog.log(true, tag,
									"onLoadFinished CATALOG_LOADER_SEARCH_CODE - Item not found !");
							if (!AppSettings.isExtendedSearchEnabled()) {
								break search;
							}
							// Codes with this decoded prefix finish silently, without the
							// not-found dialog.
							if (this.searchCode.startsWith(decodeString(true, new int[]{}, new byte[]{}).intern())) {
								break search;
							}
							TaskLog.log(true, tag,
									"onLoadFinished CATALOG_LOADER_SEARCH_CODE - Item not found !");
							// Any dialog still showing is dismissed before a new one replaces it
							// in this field.
							MessageDialog helper = this.progressDialog;
							if (helper != null) {
								int counter = splitCounter + 117;
								stackedCounter = counter % 128;
								Dialog dialog = helper.dialog;
								if (dialog != null && dialog.isShowing()) {
									this.progressDialog.dismiss();
								}
							}
							this.progressDialog = new MessageDialog(new ProgressListener(this));
							String text = formatString(2131820893, new Object[]{this.searchCode});
							this.progressDialog.show(getHostContext(), getStringRes(2131820948), text,
									getStringRes(2131820924), null, null, 2, -1, -1, Boolean.FALSE);
							TaskLog.onDialogShown();
							break search;
						}
						// With a zero base value, a cart and no lock, onSearchAction(false, -1) is
						// posted to the main thread rather than called inline.
						if (this.configContext.baseValue.doubleValue() == 0.0D && this.hasCart && !this.isLocked) {
							new Handler(Looper.getMainLooper()).post(() -> {
								int counter = stackedCounter + 85;
								splitCounter = counter % 128;
								RestoreTask.this.onSearchAction(false, -1);
								counter = stackedCounter + 73;
								splitCounter = counter % 128;
							});
						}
						// first pass: look for a row whose shop id or code equals the searched code
						boolean matchedExactly = false;
						// A row can match only when there is more than one row, and the scan stops
						// at the first match. Both parity branches below break the same way. The
						// cursor is rewound afterwards.
						if (!this.showAllItems) {
							int count = cursor.getCount();
							if (count > 1) {
								boolean searching = true;
								while (true) {
									if (this.searchCode.equals(cursor.getString(cursor.getColumnIndex("shopid")))
											|| this.searchCode.equals(cursor.getString(cursor.getColumnIndex("code")))) {
										searching = false;
										matchedExactly = true;
									}
									if (!cursor.moveToNext()) {
										break;
									}
									int counter = stackedCounter + 107;
									splitCounter = counter % 128;
									if (counter % 2 == 0) {
										if (!searching) {
											break;
										}
									} else if (!searching) {
										break;
									}
								}
							}
							cursor.moveToFirst();
						}
						boolean keepSearching = true;
						while (true) {
							String key = cursor.getString(cursor.getColumnIndex(""));
							String shopId = cursor.getString(cursor.getColumnIndex("shopid"));
							String code = cursor.getString(cursor.getColumnIndex("code"));

							// a leading or trailing "*" acts as a wildcard
							boolean codeMatches = false;
							if (!TaskLog.isEmpty(code)) {
								// A stored code that starts or ends with "*" matches any search
								// except one equal to the search term. For example, "*12" matches
								// searchCode "999".
								if (!code.equals(this.searchTerm) && (code.startsWith("*") || code.endsWith("*"))) {
									codeMatches = true;
								} else {
									codeMatches = code.equals(this.searchCode) || code.equals(this.searchTerm);
								}
							}

							boolean shopMatches = false;
							if (!shopId.equals(this.searchTerm)) {
								int counter = stackedCounter + 73;
								splitCounter = counter % 128;
								boolean wildcard;
								if (counter % 2 == 0) {
									wildcard = shopId.startsWith("*");
								} else {
									wildcard = shopId.startsWith("*");
								}
								if (wildcard || shopId.endsWith("*")) {
									shopMatches = true;
								}
							}
							if (!shopMatches) {
								shopMatches = shopId.equals(this.searchCode) || shopId.equals(this.searchTerm);
							}

							boolean candidate = true;
							// Extended search falls back to a substring test with underscores
							// removed, so searchTerm "12_34" finds a shop id containing "1234".
							if (!shopMatches && !codeMatches) {
								candidate = AppSettings.isExtendedSearchEnabled()
										&& (shopId.contains(this.searchTerm.replace("_", ""))
										|| code.contains(this.searchTerm.replace("_", "")));
							}
							if (candidate) {
								String name = cursor.getString(cursor.getColumnIndex("name"));
								Double price = cursor.getDouble(cursor.getColumnIndex("price"));
								String picture = cursor.getString(cursor.getColumnIndex("picture"));
								int attribute = cursor.getInt(cursor.getColumnIndex("attribute"));
								Double discount = cursor.getDouble(cursor.getColumnIndex("discount"));
								double ratio = 1.0D;
								// After an exact match was found, only exactly matching rows are
								// added, each with ratio 1.0 and flag TRUE. Wildcard or partial
								// rows are skipped.
								if (matchedExactly) {
									if (this.searchCode.equals(shopId) || this.searchCode.equals(code)) {
										addItem(key, shopId, name, price, attribute, discount, Double.valueOf(1.0D),
												picture, null, Boolean.TRUE);
										keepSearching = false;
									}
								} else {
									boolean weighed;
									// The barcode rest in currentCode is used only for a non-exact
									// match outside show-all mode when currentCode is not empty.
									if (TaskLog.isEmpty(this.currentCode)
											|| this.showAllItems
											|| this.searchCode.equals(shopId)
											|| this.searchCode.equals(code)) {
										weighed = false;
									} else {
										// the setting "Split barcodes carry the price": the code's rest is a price, else grams
										this.priceFlag = Session.flag("preSplitBarCodePriceData");
										// As grams: currentCode "1250" gives ratio 1250 / 1000 =
										// 1.25.
										if (!this.priceFlag) {
											double value = TaskLog.parseDouble(this.currentCode).doubleValue();
											int counter = stackedCounter + 63;
											ratio = value / 1000.0D;
											splitCounter = counter % 128;
										} else {
											int counter = splitCounter + 69;
											stackedCounter = counter % 128;
											// As a price, with attribute bit 1 set: currentCode
											// "500" and price 2.5 give 500 / (2.5 × 100) = 2.0.
											// Without that bit, markup 20 gives 500 / (250 × 1.2)
											// ≈ 1.67.
											if ((attribute & 1) != 0) {
												ratio = TaskLog.parseDouble(this.currentCode).doubleValue()
														/ (price.doubleValue() * 100.0D);
											} else {
												ratio = TaskLog.parseDouble(this.currentCode).doubleValue()
														/ (price.doubleValue() * 100.0D
														* (this.configContext.markupPercent.doubleValue() / 100.0D + 1.0D));
											}
										}
										weighed = true;
									}
									addItem(key, shopId, name, price, attribute, discount, Double.valueOf(ratio),
											picture, null, Boolean.valueOf(weighed));
									keepSearching = false;
								}
							}

							// moveToNext runs before keepSearching is checked, so the cursor
							// advances even after an item was added.
							if (cursor.moveToNext() && keepSearching) {
								continue;
							}
							if (!keepSearching) {
								break search;
							}
							// Reached only when no row was added: without extended search it ends
							// quietly, and with it the search action may run and the not-found
							// dialog is shown.
							if (!AppSettings.isExtendedSearchEnabled()) {
								break search;
							}
							if (AppSettings.isSearchActionEnabled()) {
								int counter = stackedCounter + 99;
								splitCounter = counter % 128;
								// The parity of the shared counter picks the arguments: (false,
								// 45) when even, (true, 15) when odd.
								if (counter % 2 == 0) {
									onSearchAction(false, 45);
								} else {
									onSearchAction(true, 15);
								}
							}
							MessageDialog helper = this.progressDialog;
							if (helper != null) {
								boolean showing;
								Dialog dialog = helper.dialog;
								if (dialog != null) {
									showing = dialog.isShowing();
								} else {
									int counter = stackedCounter + 83;
									splitCounter = counter % 128;
									showing = false;
								}
								if (showing) {
									this.progressDialog.dismiss();
									int counter = stackedCounter + 15;
									splitCounter = counter % 128;
								}
							}
							this.progressDialog = new MessageDialog(new ProgressListener(this));
							String text = formatString(2131820893, new Object[]{this.searchCode});
							this.progressDialog.show(getHostContext(), getStringRes(2131820948), text,
									getStringRes(2131820924), null, null, 2, -1, -1, Boolean.FALSE);
							TaskLog.onDialogShown();
							break search;
						}
					}
				} catch (Exception e) {
					TaskLog.logError(true, tag, "CATALOG_LOADER_SEARCH_CODE exception:" + e.getMessage());
				}
				// Runs after every path out of the labelled block and after the inner catch, so
				// each code search result is applied once.
				this.searchEnabled = Boolean.FALSE;
				return;
			}
			if (loaderId == 54) {
				// search list
				if (!this.loadedFlag.booleanValue()) {
					return;
				}
				TaskLog.log(true, tag, "onLoadFinished CATALOG_LOADER_SEARCH_LIST");
				// Both toggles are unchecked whenever a new search list arrives.
				if (this.toggleFirst != null) {
					int counter = splitCounter + 67;
					stackedCounter = counter % 128;
					this.toggleFirst.setChecked(false);
				}
				if (this.toggleSecond != null) {
					this.toggleSecond.setChecked(false);
				}
				this.loaded = Boolean.TRUE;
				this.setHasResults(Boolean.valueOf(cursor.getCount() > 0));
				this.adapter.setCursor(cursor);
				this.loadedFlag = Boolean.FALSE;
				return;
			}
			// Results from loader ids other than 52, 54 and 60, and loader 60 results while
			// hasRows is FALSE, are dropped.
			if (loaderId != 60 || !this.hasRows) {
				return;
			}
			int counter = splitCounter + 73;
			stackedCounter = counter % 128;
			TaskLog.log(true, tag, "onLoadFinished CATALOG_LOADER_LIST");
			this.setHasResults(Boolean.valueOf(cursor.getCount() > 0));
			this.adapter.setCursor(cursor);
			// Cleared so a later delivery from loader 60 does not replace the adapter's cursor
			// until hasRows is set again.
			this.hasRows = Boolean.FALSE;
		} catch (Exception e5) {
			TaskLog.logError(true, tag, "onLoadFinished  exception " + e5.getMessage());
		}
	}
}
