package o;

import android.content.Context;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/** A form whose input fields InputFormSubmitListener checks before the form is submitted. */
public class InputFormActivity extends AppCompatActivity {
    public TextView[] inputs = new TextView[3];

    /** The context that the form's messages are shown in. */
    @Override
    public Context getLastCustomNonConfigurationInstance() {
        return this;
    }
}
