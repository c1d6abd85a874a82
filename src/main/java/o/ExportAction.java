/*
 * Handles the answer from an action dialog for an export. Choice 1 logs the request and builds one
 * call to the session's submit, shaped by the settings mode: a list of visible field texts, a
 * fixed run of field or saved values, or a single extra form value with a fixed count. Each submit
 * gets the title, " - " and a suffix as its name, plus the settings path. Mode 40 starts the
 * export directly, and an unknown mode is only logged as an error. Any other choice only logs a
 * cancel.
 */
package o;

import android.view.View;
import android.view.ViewConfiguration;

/**
 * ExportAction
 */
public final class ExportAction implements ActionDialog.OnActionListener {
    /**
     * Session whose settings, form and saved state are read on each action; set once by the
     * constructor.
     */
    private ExportSession session;
    /**
     * Passed on to submit unchanged. When it is 1 and savedState is non-zero, some modes take a
     * fixed set of values instead of the currently visible fields.
     */
    private int exportType;

    public ExportAction(ExportSession exportSession, int exportType) {
        this.session = exportSession;
        this.exportType = exportType;
    }

    @Override
    public final void onAction(int choice) {
        int count;
        String[] values;
        ExportSession exportSession = this.session;
        int exportType = this.exportType;
        // Only choice 1 exports; every other choice falls through to the cancel log at the end of
        // the method.
        if (choice == 1) {
            AppLog.log(true, ExportSession.decode(new char[]{}, ((ViewConfiguration.getScrollBarSize() >> 8) | 0) + 1).intern(), "do export selected");
            AppLog.log(true, ExportSession.decode(new char[]{}, View.MeasureSpec.getMode(0) + 1).intern(), "doExport");
            // Apart from mode 40, each case ends in submit. The fifth argument is either the
            // number of collected values or a fixed number chosen per mode.
            switch (exportSession.settings.mode) {
                case 40:
                    exportSession.startExport();
                    return;
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 7:
                case 8:
                case 15:
                case 16:
                case 23:
                case 24:
                case 25:
                case 26:
                case 27:
                case 42:
                case 43:
                case 44:
                case 45:
                case 50:
                case 51:
                case 54:
                case 55:
                    // The layout's weight sum, truncated to int, sets how many field values are
                    // collected.
                    count = (int) exportSession.form.layout.getWeightSum();
                    // Uses the visible-field scan unless savedState is non-zero, exportType is 1
                    // and the mode is 4, 7 or 15.
                    if (exportSession.savedState == 0 || exportType != 1 || (exportSession.settings.mode != 4 && exportSession.settings.mode != 15 && exportSession.settings.mode != 7)) {
                        // Modes 16 and 27 collect one value more than the weight sum.
                        if (exportSession.settings.mode == 16 || exportSession.settings.mode == 27) {
                            count++;
                        }
                        values = new String[count];
                        int filled = 0;
                        // Keeps the texts of visible views (visibility 0 is View.VISIBLE) among
                        // the first 20, in order, and stops once count are filled. For example,
                        // count 3 with views 0, 2, 5 and 6 visible takes views 0, 2 and 5. If
                        // fewer are visible, the remaining slots stay null.
                        for (int index = 0; index < 20; index++) {
                            if (exportSession.form.views[index].getVisibility() == 0) {
                                values[filled] = AppLog.text(exportSession.form.views[index]);
                                filled++;
                                if (filled >= count) {
                                    break;
                                }
                            }
                        }
                    } else {
                        // Mode 7 takes the first 12 views and modes 4 and 15 the first 19,
                        // whatever their visibility.
                        count = exportSession.settings.mode == 7 ? 12 : 19;
                        values = new String[count];
                        for (int index = 0; index < count; index++) {
                            values[index] = AppLog.text(exportSession.form.views[index]);
                        }
                    }
                    // No second path and no extra value are passed for these modes; count tells
                    // submit how many entries of values to use.
                    exportSession.submit(AppLog.text(exportSession.form.title) + " - " + ExportSession.titleSuffix(), values, exportSession.settings.path, null, count, null, exportType);
                    return;
                case 5:
                case 6:
                    // Modes 5 and 6 send no value list, a fixed count of 4 and the form code as
                    // the extra value.
                    exportSession.submit(AppLog.text(exportSession.form.title) + " - " + ExportSession.titleSuffix(), null, exportSession.settings.path, null, 4, exportSession.form.code, exportType);
                    return;
                case 9:
                case 10:
                    // Modes 9 and 10 are the only ones that also pass altPath, with a fixed count
                    // of 3 and the form limit.
                    exportSession.submit(AppLog.text(exportSession.form.title) + " - " + ExportSession.titleSuffix(), null, exportSession.settings.path, exportSession.settings.altPath, 3, exportSession.form.limit, exportType);
                    return;
                // Modes 11 to 17 follow the same shape, with fixed counts 9, 5 and 6 and different
                // form values as the extra argument.
                case 11:
                case 12:
                    exportSession.submit(AppLog.text(exportSession.form.title) + " - " + ExportSession.titleSuffix(), null, exportSession.settings.path, null, 9, exportSession.form.labelIndex, exportType);
                    return;
                case 13:
                case 14:
                    exportSession.submit(AppLog.text(exportSession.form.title) + " - " + ExportSession.titleSuffix(), null, exportSession.settings.path, null, 5, exportSession.form.code2, exportType);
                    return;
                case 17:
                    exportSession.submit(AppLog.text(exportSession.form.title) + " - " + ExportSession.titleSuffix(), null, exportSession.settings.path, null, 6, exportSession.form.limit, exportType);
                    return;
                case 18:
                case 19:
                case 20:
                case 21:
                case 52:
                case 53:
                    // Same weight-sum count as above, but the visible scan below covers 22 views
                    // and no mode adds one.
                    count = (int) exportSession.form.layout.getWeightSum();
                    if (exportSession.savedState == 0 || exportType != 1) {
                        values = new String[count];
                        int filled = 0;
                        for (int index = 0; index < 22; index++) {
                            if (exportSession.form.views[index].getVisibility() == 0) {
                                values[filled] = AppLog.text(exportSession.form.views[index]);
                                filled++;
                                if (filled >= count) {
                                    break;
                                }
                            }
                        }
                    } else {
                        // Modes 18 and 19 copy 18 saved values into a 19-slot array, and modes 20,
                        // 21, 52 and 53 copy 22 into 23 slots, so the last slot stays null.
                        // savedValues must hold at least count entries, or arraycopy throws.
                        if (exportSession.settings.mode != 20 && exportSession.settings.mode != 21 && exportSession.settings.mode != 52 && exportSession.settings.mode != 53) {
                            count = 18;
                            values = new String[19];
                        } else {
                            count = 22;
                            values = new String[23];
                        }
                        System.arraycopy(exportSession.savedValues, 0, values, 0, count);
                    }
                    exportSession.submit(AppLog.text(exportSession.form.title) + " - " + ExportSession.titleSuffix(), values, exportSession.settings.path, null, count, null, exportType);
                    return;
                default:
                    // Any mode not listed above ends here; it is logged and nothing is submitted.
                    StringBuilder builder = new StringBuilder("doExport mode error ").append(exportSession.settings.mode);
                    AppLog.logError(true, ExportSession.decode(new char[]{}, 1 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), builder.toString());
                    return;
            }
        }
        // Reached for every choice other than 1.
        char[] cArr = new char[0];
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        AppLog.log(true, ExportSession.decode(cArr, zoomControlsTimeout < 0 ? -1 : zoomControlsTimeout == 0 ? 0 : 1).intern(), "cancel clicked");
    }
}
