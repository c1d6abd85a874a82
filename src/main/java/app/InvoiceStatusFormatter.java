/*
 * Builds localized status labels for an invoice summary, and loads an HTML invoice template from
 * the app's assets into a list of string buffers. getStatusLabel reads the enable flag, the low
 * four bits of Summary.getFlags(), the selection flag and prefs.retained to pick a string
 * resource. It then joins that text, two spaces and a description from Labels.describe, and in
 * some modes adds a suffix chosen by its argument. Every resource lookup goes through
 * state.context and falls back to empty text when that context is null. loadHtmlFromAsset needs
 * mFmtSpec already filled with builders before it is called.
 */
package app;
import o.ContextHolder;
import o.Logger;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class InvoiceStatusFormatter extends ReportBase implements Summary.Listener, OutputTarget.Writer, Formatting.Callback {
    // Branch counters shared with the rest of the class.
    static int stepCounter = 1;
    static int stepSeed;
    /**
     * Source of the Context used for every getString lookup; when its context is null, each label
     * part that would come from a resource is left empty rather than failing.
     */
    ContextHolder state;
    /**
     * Flat list of buffers addressed by a single index; loadHtmlFromAsset writes to entry row *
     * column, so the list must hold at least that many plus one builders or get throws.
     */
    ArrayList<StringBuilder> mFmtSpec;
    private java.lang.String title;
    /**
     * Supplies typeName, passed to Labels.describe in every label, and the retained flag that
     * chooses between resource variants in modes 0 and 3.
     */
    Summary prefs;

    // Appends every line of the bundled invoice template to the builder at row * column.
    private void loadHtmlFromAsset(int row, int column) {
        // Logs the method name before the asset is opened; the error log in the catch block below
        // builds its tag with the same decode call.
        Logger.log(true, decode(new char[]{}, View.MeasureSpec.getSize(0) + 37483).intern(), "getHtmlFromAsset");
        try {
            // The asset is opened through the host context's AssetManager, and the reader decodes
            // it with the platform default charset because InputStreamReader is given none.
            BufferedReader reader = new BufferedReader(new InputStreamReader(getHostContext()
                    .getAssets().open("www/invoice_format.htm")));
            java.lang.String line;
            // readLine strips line terminators, so the template's lines are joined end to end in
            // one builder; for row 2 and column 3, every line is appended to entry 6.
            while ((line = reader.readLine()) != null) {
                int next = stepSeed + 49;
                stepCounter = next % 128;
                int parity = next % 2;
                this.mFmtSpec.get(row * column).append(line);
            }
        } catch (IOException e) {
            // A missing asset or a read failure is logged with its message and the method returns
            // normally. Lines appended before the failure stay in the builder.
            StringBuilder stringBuilder = new StringBuilder().append("Exception: ").append(e.getMessage());
            Logger.logError(true, decode(new char[]{}, TextUtils.getOffsetAfter("", 0) + 37483).intern(),
                    stringBuilder.toString());
        }
        int next = stepSeed + 7;
        stepCounter = next % 128;
        int parity = next % 2;
    }

    /**
     * Returns the status label for the current summary. In modes 0, 3 and 5, i equal to 1 or 0
     * adds one of two suffixes, and any other i returns the label without a suffix; the other
     * modes ignore i.
     */
    final java.lang.String getStatusLabel(int i) {
        boolean enabled = Flags.isEnabled();
        java.lang.String str = "";
        // When Flags.isEnabled() is false, only one resource string is returned, or empty text
        // without a context, and no summary description is added.
        if (!enabled) {
            Context context = this.state.context;
            if (context != null) {
                return context.getString(2131822271);
            }
            return "";
        }
        // Only the low four bits of Summary.getFlags() choose the branch, so mode is in 0..15; for
        // example, flags 0x23 gives 0x23 & 15 = 3.
        int mode = Summary.getFlags() & 15;
        java.lang.String label;
        // Non-zero modes use the switch below, or the mode-14 check before it; mode 0 takes the
        // else branch, which builds its text from selection and retention.
        if (mode != 0) {
            // Mode 14 follows the same pattern as the fixed switch cases: one resource, two
            // spaces, then the description.
            if (mode == 14) {
                StringBuilder stringBuilder = new StringBuilder();
                Context context = this.state.context;
                if (context != null) {
                    str = context.getString(2131821723);
                }
                stringBuilder.append(str).append("  ");
                // The description is built from the static Summary.mode, masked to its low four
                // bits, rather than from the getFlags() value that chose this branch.
                stringBuilder.append(Labels.describe(Summary.mode & 15, this.prefs.typeName));
                return stringBuilder.toString();
            }
            // Modes 2, 4 and 6 to 12 each pair one fixed resource with the description. Modes 3
            // and 5 also depend on selection and i. Modes 1, 13 and 15 reach default and return
            // the empty initial value of str.
            switch (mode) {
                case 2: {
                    StringBuilder stringBuilder = new StringBuilder();
                    Context context = this.state.context;
                    if (context == null) {
                        int next = stepCounter + 65;
                        stepSeed = next % 128;
                        int parity = next % 2;
                    } else {
                        str = context.getString(2131821726);
                    }
                    stringBuilder.append(str).append("  ");
                    stringBuilder.append(Labels.describe(Summary.mode & 15, this.prefs.typeName));
                    return stringBuilder.toString();
                }
                case 3: {
                    java.lang.String text;
                    // Selection and prefs.retained pick one of four resources. Three of them match
                    // the mode-0 table below; only the case with neither selection nor retention
                    // uses a resource of its own.
                    if (!Flags.isSelected()) {
                        if (!this.prefs.retained) {
                            Context context = this.state.context;
                            if (context != null) {
                                text = context.getString(2131821422);
                            } else {
                                int next = stepSeed + 35;
                                stepCounter = next % 128;
                                if (next % 2 == 0) {
                                    int fail = 90 / 0;
                                }
                                text = "";
                            }
                        } else {
                            Context context = this.state.context;
                            if (context != null) {
                                text = context.getString(2131821433);
                            } else {
                                text = "";
                            }
                        }
                    } else if (!this.prefs.retained) {
                        Context context = this.state.context;
                        if (context != null) {
                            text = context.getString(2131821443);
                        } else {
                            text = "";
                        }
                    } else {
                        Context context = this.state.context;
                        if (context != null) {
                            text = context.getString(2131821434);
                        } else {
                            int next = stepSeed + 91;
                            stepCounter = next % 128;
                            int parity = next % 2;
                            text = "";
                        }
                    }
                    // The label is the chosen text, two spaces and the description; when the
                    // context is null, it starts with the two spaces.
                    StringBuilder stringBuilder = new StringBuilder().append(text).append("  ");
                    label = stringBuilder.append(Labels.describe(Summary.mode & 15, this.prefs.typeName)).toString();
                    // Both suffix cases append one space and then a resource, using one resource
                    // for i == 1 and another for i == 0. Without a context the suffix is empty, so
                    // the result ends in a space.
                    if (i == 1) {
                        StringBuilder stringBuilder2 = new StringBuilder().append(label).append(" ");
                        Context context = this.state.context;
                        if (context != null) {
                            str = context.getString(2131821440);
                        }
                        return stringBuilder2.append(str).toString();
                    }
                    // str is reused here: it still holds empty text on entry and is overwritten
                    // first with the suffix, then with the whole result.
                    if (i == 0) {
                        StringBuilder stringBuilder2 = new StringBuilder().append(label).append(" ");
                        Context context = this.state.context;
                        if (context != null) {
                            str = context.getString(2131821439);
                        }
                        str = stringBuilder2.append(str).toString();
                        int next = stepCounter + 113;
                        stepSeed = next % 128;
                        int parity = next % 2;
                        return str;
                    }
                    // Any other i leaves the switch with label already set, and the method's final
                    // return hands it back unchanged.
                    break;
                }
                case 4: {
                    StringBuilder stringBuilder = new StringBuilder();
                    Context context = this.state.context;
                    if (context == null) {
                        int next = stepCounter + 43;
                        stepSeed = next % 128;
                        if (next % 2 != 0) {
                            ((InvoiceStatusFormatter) null).baseHashCode();
                        }
                    } else {
                        str = context.getString(2131822078);
                    }
                    stringBuilder.append(str).append("  ");
                    stringBuilder.append(Labels.describe(Summary.mode & 15, this.prefs.typeName));
                    return stringBuilder.toString();
                }
                // Only selection chooses the resource here, and prefs.retained is not read. The
                // two resources are the same ones mode 3 uses when retention is on.
                case 5: {
                    java.lang.String text;
                    if (!Flags.isSelected()) {
                        Context context = this.state.context;
                        if (context != null) {
                            text = context.getString(2131821433);
                        } else {
                            int next = stepSeed + 75;
                            stepCounter = next % 128;
                            if (next % 2 == 0) {
                                ((InvoiceStatusFormatter) null).baseHashCode();
                            }
                            text = "";
                        }
                    } else {
                        Context context = this.state.context;
                        if (context != null) {
                            text = context.getString(2131821434);
                        } else {
                            text = "";
                        }
                    }
                    // Built the same way as in mode 3: text, two spaces, description, with the
                    // same pair of suffixes for i == 1 and i == 0.
                    StringBuilder stringBuilder = new StringBuilder().append(text).append("  ");
                    label = stringBuilder.append(Labels.describe(Summary.mode & 15, this.prefs.typeName)).toString();
                    if (i == 1) {
                        StringBuilder stringBuilder2 = new StringBuilder().append(label).append(" ");
                        Context context = this.state.context;
                        if (context != null) {
                            str = context.getString(2131821440);
                        }
                        return stringBuilder2.append(str).toString();
                    }
                    if (i == 0) {
                        StringBuilder stringBuilder2 = new StringBuilder().append(label).append(" ");
                        Context context = this.state.context;
                        if (context == null) {
                            int next = stepSeed + 25;
                            stepCounter = next % 128;
                            if (next % 2 == 0) {
                                int fail = 95 / 0;
                            }
                        } else {
                            str = context.getString(2131821439);
                        }
                        return stringBuilder2.append(str).toString();
                    }
                    // Other values of i fall through to the final return of the bare label, as in
                    // mode 3.
                    break;
                }
                case 6: {
                    StringBuilder stringBuilder = new StringBuilder();
                    Context context = this.state.context;
                    if (context != null) {
                        str = context.getString(2131821409);
                    }
                    stringBuilder.append(str).append("  ");
                    stringBuilder.append(Labels.describe(Summary.mode & 15, this.prefs.typeName));
                    return stringBuilder.toString();
                }
                case 7: {
                    StringBuilder stringBuilder = new StringBuilder();
                    Context context = this.state.context;
                    if (context == null) {
                        int next = stepCounter + 45;
                        stepSeed = next % 128;
                        int parity = next % 2;
                    } else {
                        str = context.getString(2131821194);
                    }
                    stringBuilder.append(str).append("  ");
                    stringBuilder.append(Labels.describe(Summary.mode & 15, this.prefs.typeName));
                    return stringBuilder.toString();
                }
                case 8: {
                    StringBuilder stringBuilder = new StringBuilder();
                    Context context = this.state.context;
                    if (context == null) {
                        int next = stepSeed + 103;
                        stepCounter = next % 128;
                        if (next % 2 == 0) {
                            int length = ((Object[]) null).length;
                        }
                    } else {
                        str = context.getString(2131822074);
                    }
                    stringBuilder.append(str).append("  ");
                    stringBuilder.append(Labels.describe(Summary.mode & 15, this.prefs.typeName));
                    return stringBuilder.toString();
                }
                case 9: {
                    StringBuilder stringBuilder = new StringBuilder();
                    Context context = this.state.context;
                    if (context != null) {
                        str = context.getString(2131821356);
                    }
                    stringBuilder.append(str).append("  ");
                    stringBuilder.append(Labels.describe(Summary.mode & 15, this.prefs.typeName));
                    return stringBuilder.toString();
                }
                case 10: {
                    StringBuilder stringBuilder = new StringBuilder();
                    Context context = this.state.context;
                    if (context != null) {
                        str = context.getString(2131822262);
                    }
                    stringBuilder.append(str).append("  ");
                    stringBuilder.append(Labels.describe(Summary.mode & 15, this.prefs.typeName));
                    return stringBuilder.toString();
                }
                case 11: {
                    StringBuilder stringBuilder = new StringBuilder();
                    Context context = this.state.context;
                    if (context != null) {
                        str = context.getString(2131820987);
                    }
                    stringBuilder.append(str).append("  ");
                    stringBuilder.append(Labels.describe(Summary.mode & 15, this.prefs.typeName));
                    return stringBuilder.toString();
                }
                case 12: {
                    StringBuilder stringBuilder = new StringBuilder();
                    Context context = this.state.context;
                    if (context != null) {
                        str = context.getString(2131822526);
                    }
                    stringBuilder.append(str).append("  ");
                    stringBuilder.append(Labels.describe(Summary.mode & 15, this.prefs.typeName));
                    return stringBuilder.toString();
                }
                // str has not been changed on this path, so the unlisted modes return empty text.
                default:
                    return str;
            }
        } else {
            // Mode 0 uses the full four-way table: with neither selection nor retention, with
            // retention only, with selection only, and with both, each mapping to a different
            // resource.
            java.lang.String text;
            if (!Flags.isSelected()) {
                if (!this.prefs.retained) {
                    Context context = this.state.context;
                    if (context != null) {
                        text = context.getString(2131821438);
                    } else {
                        text = "";
                    }
                } else {
                    Context context = this.state.context;
                    if (context != null) {
                        text = context.getString(2131821433);
                    } else {
                        text = "";
                    }
                }
            } else if (!this.prefs.retained) {
                Context context = this.state.context;
                if (context != null) {
                    text = context.getString(2131821443);
                } else {
                    text = "";
                }
            } else {
                Context context = this.state.context;
                if (context != null) {
                    text = context.getString(2131821434);
                } else {
                    text = "";
                }
            }
            // The same text, two spaces and description layout as in modes 3 and 5, and the same
            // two suffixes follow for i == 1 and i == 0.
            StringBuilder stringBuilder = new StringBuilder().append(text).append("  ");
            label = stringBuilder.append(Labels.describe(Summary.mode & 15, this.prefs.typeName)).toString();
            if (i == 1) {
                StringBuilder stringBuilder2 = new StringBuilder().append(label).append(" ");
                Context context = this.state.context;
                if (context == null) {
                    int next = stepSeed + 107;
                    stepCounter = next % 128;
                    if (next % 2 == 0) {
                        int fail = 23 / 0;
                    }
                } else {
                    str = context.getString(2131821440);
                }
                return stringBuilder2.append(str).toString();
            }
            // As in the other modes, a null context leaves the suffix empty, so the returned label
            // ends with a single trailing space.
            if (i == 0) {
                StringBuilder stringBuilder2 = new StringBuilder().append(label).append(" ");
                Context context = this.state.context;
                if (context != null) {
                    str = context.getString(2131821439);
                }
                return stringBuilder2.append(str).toString();
            }
        }
        // Reached only from modes 0, 3 and 5 when i is neither 0 nor 1. For example, mode 5,
        // unselected, with i = 2 returns the resource text, two spaces and the description, with
        // no suffix.
        return label;
    }
}
