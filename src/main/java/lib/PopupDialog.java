package lib;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A dialog that lists an adapter's rows (appcompat's AlertDialog with setAdapter): a tap on a row
 * tells the click listener which one.
 */
public class PopupDialog extends Dialog {
    public final Controller controller;

    /** The dialog's content: the list. */
    public static final class Controller {
        public final ListView listView;

        Controller(Context context) {
            listView = new ListView(context);
        }
    }

    /** What the builder was given. */
    public static final class Params {
        public ListAdapter adapter;
        public DialogInterface.OnClickListener onClickListener;
    }

    public static class Builder {
        public final Params params = new Params();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public PopupDialog create() {
            return new PopupDialog(context, params);
        }
    }

    protected PopupDialog(Context context, final Params params) {
        super(context);
        controller = new Controller(context);
        controller.listView.setAdapter(params.adapter);
        controller.listView.setOnItemClickListener((parent, view, position, id) -> {
            if (params.onClickListener != null) {
                params.onClickListener.onClick(PopupDialog.this, position);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(controller.listView);
    }
}
