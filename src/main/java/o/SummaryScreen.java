package o;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * A report screen (the report host o.CashierStats): the rows of the report shown in its panel, the
 * options it is filtered by (the cashiers) with the one selected, and its mode (the report's code).
 * The callbacks of its background loads (BooleanTask.Callback) set the panel's title.
 */
public abstract class SummaryScreen extends BaseFragment {
    public Context context;
    public int mode;
    public ArrayList<String[]> rows = new ArrayList<>();
    public List<Object> items = new ArrayList<>();
    public ResultPanel panel;
    public List<String> options = new ArrayList<>();
    public int selectedOption;
    public Boolean updated = Boolean.FALSE;
    /** The panel again, as the document summaries (app.DocumentListSummary) title it. */
    public ResultPanel statusDialog;

    /** The text of a string resource. */
    public String a_(int id) {
        return getHostContext().getString(id);
    }

    /** Sets the title of the panel. */
    public void updateTitle(String title) {
        panel.setTitle(title);
    }

    /** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
    public static String decode(int[] codes, int length) {
        return "";
    }

    /** Selects the option of the given title and loads the report again for it. */
    public abstract void select(String title);

    /** Loads the report again for the given detail (the selected option's title, or empty). */
    public abstract void load(String detail);
}
