/*
 * Acts as the home menu, with four buttons that each open a screen in a container chosen by the
 * isWide resource flag. A click first pops the back stack to the entry named "homeFragmentName",
 * hides the soft keyboard and then calls showFragment. showFragment commits a back-stack
 * transaction under that same name. onCreateView makes sure the session warehouse exists and sets
 * its mode to 1. onResume opens the clearing screen by itself while the warehouse is enabled and
 * its mode is not 2.
 */
package o;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import java.util.AbstractCollection;

public class MenuFragment extends BaseFragment implements View.OnClickListener {
    private Button clearingButton;
    /**
     * Stays false from construction until onResume reads the boolean resource, so it is only
     * meaningful after the first resume.
     */
    private boolean isWide;
    private Button historyButton;
    private Button helpButton;
    private Button phonesButton;
    private LocalDataWarehouse warehouse;

    public MenuFragment() {
        this.isWide = false;
    }

    private void showFragment(BaseFragment fragment, java.lang.String str) {
        ScreenFragmentManager fragmentManager = new ScreenFragmentManager(getFragmentManager());
        ScreenFragmentTransaction transaction = new ScreenBackStackRecord(fragmentManager);
        // isWide selects which container receives the fragment.
        transaction.read(this.isWide ? 2131296616 : 2131296868, fragment, str, 2);
        getResources();
        // The transaction is refused with an exception if it does not allow back-stack use;
        // otherwise it is flagged for the back stack and named.
        if (!transaction.RemoteActionCompatParcelizer_3) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        transaction.read = true;
        transaction.getLastCustomNonConfigurationInstance = "homeFragmentName";
        transaction.write();
    }

    @Override
    public void onClick(View view) {
        ScreenFragmentManager fragmentManager = new ScreenFragmentManager(getFragmentManager());
        getResources();
        int i = 0;
        // Pop back to the home entry if it is on the back stack
        while (true) {
            AbstractCollection backStack = fragmentManager.read;
            // A null back stack counts as size 0, so the loop exits at once; only the first
            // matching entry is popped.
            if (i >= (backStack != null ? backStack.size() : 0)) {
                break;
            }
            if ("homeFragmentName"
                    .equals(((ScreenFragmentManager.write) fragmentManager.read.get(i)).ensureViewModelStore())) {
                fragmentManager.IconCompatParcelizer(((ScreenFragmentManager.write) fragmentManager.read.get(i))
                        .addOnContextAvailableListener());
                break;
            }
            i++;
        }
        // The keyboard is hidden before switching screens; flag 2 is
        // InputMethodManager.HIDE_NOT_ALWAYS.
        View currentFocus = getActivity().getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager) getActivity().getSystemService("input_method"))
                    .hideSoftInputFromWindow(currentFocus.getApplicationWindowToken(), 2);
        }
        BaseFragment fragment;
        java.lang.String tag;
        if (view == this.clearingButton) {
            fragment = ClearingFragment2.newInstance(0, this.isWide);
            tag = "ClearingFragment";
        } else if (view == this.historyButton) {
            fragment = new HistoryFragment();
            tag = "HistoryFragment";
        } else if (view == this.helpButton) {
            fragment = new HelpFragment();
            tag = "HelpFragment";
        } else {
            // An unknown view returns here, after the back stack has already been popped and the
            // keyboard hidden.
            if (view != this.phonesButton) {
                return;
            }
            fragment = new PhonesFragment();
            tag = "PhonesFragment";
        }
        showFragment(fragment, tag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(2131492978, container, false);
        if (inflate != null) {
            this.clearingButton = (Button) inflate.findViewById(2131296566);
            this.historyButton = (Button) inflate.findViewById(2131296864);
            this.helpButton = (Button) inflate.findViewById(2131296860);
            this.phonesButton = (Button) inflate.findViewById(2131297234);
            this.clearingButton.setOnClickListener(this);
            this.historyButton.setOnClickListener(this);
            this.helpButton.setOnClickListener(this);
            this.phonesButton.setOnClickListener(this);
        }
        SessionHolder sessionHolder = SessionHolder.instance;
        // A warehouse is created only when none exists and card info is present.
        if (sessionHolder.warehouse == null && sessionHolder.cardInfo != null) {
            sessionHolder.warehouse = CardInfoFactory.create();
        }
        this.warehouse = sessionHolder.warehouse;
        this.warehouse.mode = 1;
        setHasOptionsMenu(true);
        return inflate;
    }

    @Override
    public void onResume() {
        // isWide is refreshed on every resume, before any auto-navigation uses it.
        this.isWide = getResources().getBoolean(2131034115);
        if (this.warehouse == null) {
            SessionHolder sessionHolder = SessionHolder.instance;
            if (sessionHolder.warehouse == null && sessionHolder.cardInfo != null) {
                sessionHolder.warehouse = CardInfoFactory.create();
            }
        }
        // Example: onCreateView has set mode 1 and the warehouse is enabled, so each resume opens
        // ClearingFragment again; mode 2 suppresses this.
        if (this.warehouse.enabled && this.warehouse.mode != 2) {
            showFragment(ClearingFragment2.newInstance(0, this.isWide), "ClearingFragment");
        }
        super.onResume();
    }
}
