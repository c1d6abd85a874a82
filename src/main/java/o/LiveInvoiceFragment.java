/*
 * Builds a plain vertical screen for the sale in progress: a list backed by an ArrayAdapter, four
 * text rows and a pay button. The screen's state sits in private fields that other classes in the
 * package reach through the static access$ methods. The LiveInvoice is owned here for the
 * fragment's life and handed out by getInvoice. Opening the paid invoice takes two steps:
 * access$3900 sets opening and starts an InvoiceOpenRunnable on a new thread, then access$1300
 * adds the invoice fragment and clears opening. Closing goes through close, either directly or
 * after marking the invoice printed.
 */
package o;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cydeno.mcr.R;

/**
 * The invoice of the sale in progress (its lines, totals, what is left to pay and the pay button);
 * o.InvoiceCountdownTimer closes it when it waits too long, o.InvoiceDataChangedRunnable refreshes it
 * and o.InvoiceOpenRunnable opens the paid invoice (o.setNextFocusForwardId) over it. The first
 * commit holds only those three of its parts; the members here are the ones they reach.
 */
public class LiveInvoiceFragment extends BaseFragment {
    /**
     * Created with the fragment and never replaced. getInvoice returns this same object, so
     * callers change the totals the screen shows in place.
     */
    private final LiveInvoice invoice = new LiveInvoice();
    private String currency = "";
    private Boolean timerOn = Boolean.TRUE;
    private MediaPlayer player;
    private BaseAdapter adapter;
    private ListView list;
    /**
     * -1 means nothing has been recorded yet. setLastState and access$3400 write these values, and
     * access$2900 and access$2700 read them.
     */
    private int lastState = -1;
    private int lastPosition = -1;
    private View payPanel;
    private TextView payButton;
    private View selectedView;
    private Boolean exactPayment = Boolean.FALSE;
    private TextView totalText;
    private TextView netText;
    private TextView remainingText;
    private TextView quantityText;
    private Boolean autoPrint = Boolean.FALSE;
    private boolean printed;
    private Boolean opening = Boolean.FALSE;
    private Boolean pending = Boolean.FALSE;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read on each view creation; until then access$100 returns the empty default.
        currency = getString(R.string.currency_suffix);
        autoPrint = AppSettings.isAutoPrint();
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        list = new ListView(getActivity());
        adapter = new ArrayAdapter<Object>(getActivity(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        // A height of 0 with weight 1 gives the list all the height left over by the text rows and
        // the button below it.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        totalText = addText(root);
        netText = addText(root);
        remainingText = addText(root);
        quantityText = addText(root);
        Button pay = new Button(getActivity());
        root.addView(pay);
        // The panel and the button are the same Button, so hiding the panel and disabling the
        // button act on one view.
        payPanel = pay;
        payButton = pay;
        return root;
    }

    private TextView addText(LinearLayout root) {
        TextView text = new TextView(getActivity());
        root.addView(text);
        return text;
    }

    public static LiveInvoice getInvoice(LiveInvoiceFragment fragment) {
        return fragment.invoice;
    }

    /** The screen is up: added, with its views. */
    public boolean isReady() {
        // Both checks are needed: getView() returns null before onCreateView has returned and
        // after the view is destroyed, even while the fragment is added.
        return isAdded() && getView() != null;
    }

    public String getLabel(int id) {
        return getString(id);
    }

    public static boolean defaultOpenMode() {
        // Returns false in every case; it reads no state.
        return false;
    }

    public static void setLastState(LiveInvoiceFragment fragment, int state) {
        fragment.lastState = state;
    }

    public static void setPending(LiveInvoiceFragment fragment, Boolean value) {
        fragment.pending = value;
    }

    static String access$100(LiveInvoiceFragment fragment) {
        return fragment.currency;
    }

    static void access$800(LiveInvoiceFragment fragment, Boolean value) {
        fragment.timerOn = value;
    }

    /** The pay button follows whether the invoice is locked. */
    static void access$900(LiveInvoiceFragment fragment) {
        // payButton stays null until onCreateView has run, so an earlier call does nothing.
        if (fragment.payButton != null) {
            fragment.payButton.setEnabled(!fragment.invoice.locked);
        }
    }

    /** Opens the paid invoice over the sale; the open request is then done. */
    static void access$1300(LiveInvoiceFragment fragment, boolean openFlag) {
        // getFragmentManager() is null while the fragment is not attached. Then nothing opens, but
        // opening is still cleared below.
        if (fragment.getFragmentManager() != null) {
            // The invoice fragment goes into a container view given by id, under the tag
            // InvoiceFragment, and onto the back stack, so Back removes it and shows the sale
            // again.
            fragment.getFragmentManager().beginTransaction()
                    .add(2131296654, new setNextFocusForwardId(), "InvoiceFragment")
                    .addToBackStack("InvoiceFragment").commit();
        }
        fragment.opening = Boolean.FALSE;
    }

    static View access$1400(LiveInvoiceFragment fragment) {
        return fragment.selectedView;
    }

    static TextView access$1600(LiveInvoiceFragment fragment) {
        return fragment.remainingText;
    }

    static TextView access$1700(LiveInvoiceFragment fragment) {
        return fragment.netText;
    }

    static TextView access$1800(LiveInvoiceFragment fragment) {
        return fragment.quantityText;
    }

    static Boolean access$1900(LiveInvoiceFragment fragment) {
        return fragment.pending;
    }

    static MediaPlayer access$2000(LiveInvoiceFragment fragment) {
        return fragment.player;
    }

    static Boolean access$2100(LiveInvoiceFragment fragment) {
        return fragment.autoPrint;
    }

    static boolean access$2200(LiveInvoiceFragment fragment) {
        // True only between the fragment's onResume and onPause.
        return fragment.isResumed();
    }

    static ListView access$2300(LiveInvoiceFragment fragment) {
        return fragment.list;
    }

    static TextView access$2500(LiveInvoiceFragment fragment) {
        return fragment.totalText;
    }

    /** Takes the invoice screen off. */
    static void access$2600(LiveInvoiceFragment fragment) {
        fragment.close();
    }

    static int access$2700(LiveInvoiceFragment fragment) {
        return fragment.lastPosition;
    }

    static boolean access$2800(LiveInvoiceFragment fragment) {
        return fragment.printed;
    }

    static int access$2900(LiveInvoiceFragment fragment) {
        return fragment.lastState;
    }

    static BaseAdapter access$3000(LiveInvoiceFragment fragment) {
        return fragment.adapter;
    }

    static View access$3100(LiveInvoiceFragment fragment) {
        return fragment.payPanel;
    }

    static Boolean access$3200(LiveInvoiceFragment fragment) {
        return fragment.exactPayment;
    }

    static void access$3300(LiveInvoiceFragment fragment, Boolean value) {
        fragment.opening = value;
    }

    static void access$3400(LiveInvoiceFragment fragment, int position) {
        fragment.lastPosition = position;
    }

    static void access$3500(LiveInvoiceFragment fragment, View view) {
        fragment.selectedView = view;
    }

    static TextView access$3600(LiveInvoiceFragment fragment) {
        return fragment.payButton;
    }

    static String access$3700(Double amount) {
        // Formats through AppUtils.formatAmount and reads no state of the fragment.
        return AppUtils.formatAmount(amount);
    }

    /** The paid invoice is done (printed): the screen closes. */
    static void access$3800(LiveInvoiceFragment fragment) {
        // printed is set before close, so anything that reads access$2800 after the screen goes
        // sees the invoice as printed.
        fragment.printed = true;
        fragment.close();
    }

    /** Opens the invoice once the screen is ready (o.InvoiceOpenRunnable waits for it). */
    static void access$3900(LiveInvoiceFragment fragment, boolean openFlag) {
        // Set on the calling thread before the new thread starts, so the open request counts as in
        // progress at once; access$1300 clears it.
        fragment.opening = Boolean.TRUE;
        // Each call starts a new Thread, so two calls run two InvoiceOpenRunnables, each with its
        // own openFlag.
        new Thread(new InvoiceOpenRunnable(fragment, openFlag)).start();
    }
}
