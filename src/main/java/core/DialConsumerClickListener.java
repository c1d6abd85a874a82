/*
 * On click, reads the phone number from the consumer screen's third input field and opens the
 * dialer with it through that screen. It shows a toast when no app can handle the dial intent and
 * logs any exception's message.
 */
package core;
import o.AppUtils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

public final class DialConsumerClickListener implements View.OnClickListener {
    private ConsumerScreen transition;

    @Override
    public final void onClick(View view) {
        java.lang.String phone = AppUtils.getText(transition.inputFields[2]);
        AppUtils.log(true, ConsumerScreen.decodeString(new char[]{}, (ViewConfiguration.getFadingEdgeLength() >> 16) + 1).intern(), "dialConsumer");
        // An empty number does nothing beyond the log line above.
        if (!AppUtils.isEmpty(phone))
            try {
                // Returns early when the screen has no host activity, because the package manager
                // lookup and the toast both need it.
                if (transition.getHostActivity() == null) {
                    return;
                }
                Intent intent = new Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse((new StringBuilder()).append("").append(phone).toString())
                );
                // resolveActivity returns null when no installed app accepts ACTION_DIAL, so the
                // toast is shown instead of launching.
                if (intent.resolveActivity(transition.getHostActivity().getPackageManager()) != null) {
                    transition.launchIntent(intent);
                } else {
                    AppUtils.showToast(transition.getHostActivity(), 2131821282);
                }
            } catch (Exception exception) {
                StringBuilder stringbuilder = new StringBuilder();
                AppUtils.log(true, ConsumerScreen.decodeString(new char[]{}, -TextUtils.lastIndexOf("", '0', 0)).intern(), stringbuilder.append("Can not dial to consumer, ").append(exception.getMessage()).toString());
            }
    }

    public DialConsumerClickListener(ConsumerScreen consumerScreen) {
        transition = consumerScreen;
    }
}
