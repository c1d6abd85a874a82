package o;

import android.content.Intent;

/** The base of the app's full screens shown as fragments. */
public class BaseScreen extends BaseFragment {

    public void openActivity(Intent intent) {
        startActivity(intent);
    }
}
