/*
 * Content for a secondary display. onCreate builds a single centred white text of size 48 on the
 * header background colour, showing a fixed string resource. release dismisses the presentation.
 */
package o;

import android.app.Presentation;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.widget.TextView;

import com.cydeno.mcr.R;

/** What the customer sees on a second (presentation) display while the app runs. */
public class PresentationDisplay extends Presentation {
    public PresentationDisplay(Context outerContext, Display display) {
        super(outerContext, display);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        // The one-argument setTextSize takes scaled pixels (sp).
        text.setTextSize(48);
        text.setTextColor(Color.WHITE);
        // Context.getColor(int) needs API level 23 or later.
        text.setBackgroundColor(getContext().getColor(R.color.header_background));
        text.setText(R.string.streaming_service_name);
        setContentView(text);
    }

    /** Takes the presentation off its display. */
    public void release(Context context) {
        dismiss();
    }
}
