package o;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydeno.mcr.home.MainActivity;

/**
 * The open-format export's results (InvoiceReportTask opens it by name): the summary page of the
 * export, and the path of the zip that holds its files; the info page opens on a tap of the path.
 */
public class setHovered extends BaseDialogFragment {
    public String summaryUrl;
    public String infoUrl;
    public String zipPath;
    public MainActivity mainActivity;

    public void showDialog(DialogHost host, String tag) {
        show(host, tag);
    }

    @Override
    public View read(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        final WebView page = new WebView(inflater.getContext());
        TextView path = new TextView(inflater.getContext());
        path.setText(zipPath);
        path.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page.loadUrl(infoUrl);
            }
        });
        layout.addView(path);
        layout.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        page.loadUrl(summaryUrl);
        return layout;
    }
}
