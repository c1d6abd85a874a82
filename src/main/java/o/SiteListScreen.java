package o;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cydeno.mcr.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The retailer's sites (branches), as the cloud job lists them (command 27): one row a site, a tap
 * offers its actions (o.SiteActionListener: update this device's site, or open its form).
 * A row holds the site's id, address, phone, number, settings and default consumer code.
 */
public class SiteListScreen extends BaseDialogFragment {
    public final List<String[]> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private BroadcastReceiver receiver;

    /** The hidden strings of the site actions: their data is not in the source, so none is decoded. */
    static String decode(int[] ints, char[] chars, byte[] bytes, int shift) {
        return "";
    }

    @Override
    public Activity getHostContext() {
        return getActivity();
    }

    @Override
    public View read(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> new ChoiceDialog(new SiteActionListener(this, position))
                .show(getActivity(), rows.get(position)[1], rows.get(position)[2], getString(R.string.site_action_update), getString(R.string.site_action_open),
                        getString(R.string.button_cancel), 0, 2, 1, Boolean.FALSE));
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getIntExtra(onGenericMotionEvent.EXTRA_COMMAND, -1) == onGenericMotionEvent.SITE_LIST) {
                    show(intent.getStringExtra(onGenericMotionEvent.EXTRA_RESULT));
                }
            }
        };
        IntentFilter filter = new IntentFilter(onGenericMotionEvent.ACTION_RESULT);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
        Intent intent = new Intent(getActivity(), onGenericMotionEvent.class);
        intent.putExtra(onGenericMotionEvent.EXTRA_COMMAND, onGenericMotionEvent.SITE_LIST);
        onGenericMotionEvent.enqueue(getActivity(), intent);
        return list;
    }

    /** Fills the rows from the cloud's answer (a JSON array of sites). */
    void show(String result) {
        rows.clear();
        adapter.clear();
        try {
            JSONArray sites = new JSONArray(result == null ? "[]" : result);
            for (int i = 0; i < sites.length(); i++) {
                JSONObject site = sites.getJSONObject(i);
                String[] row = {site.optString("id"), site.optString("site_address"), site.optString("site_phone"),
                        site.optString("siteid"), site.optString("preferences_ctrl"), site.optString("default_consumer_code")};
                rows.add(row);
                adapter.add(row[3] + "  " + row[1] + "  " + row[2]);
            }
        } catch (Exception e) {
            AppUtils.logError(true, "SiteListScreen", "sites " + e.getMessage());
        }
    }

    @Override
    public void onNightModeChanged() {
        if (receiver != null && getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        }
        receiver = null;
    }
}
