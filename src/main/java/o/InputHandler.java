package o;

import android.content.Context;

public final class InputHandler implements DialogBuilder.InputListener {

    private Context context;
    private String key;
    private BaseActivity activity;

    @Override
    public void onInput(final String input) {
        final BaseActivity a = activity;
        final Context c = context;
        final String k = key;
        if(Logger.isBlank(input)){
            a.finishFlow();
            return;
        }
        MessageSender.send(c,
                KeyUtils.deriveKey(AppConfig.keyMask & 0xF, a.config.keyIndex),
                !a.resourceInfo.enabled,
                k,
                a.fetchValue(2),
                input,
                "");
        a.finishFlow();
    }

    public InputHandler(final BaseActivity a, final Context c, final String key) {
        this.activity = a;
        this.context = c;
        this.key = key;
    }
}
