/*
 * This opens EntryActivity from the form. It puts an int extra of 2 when edit text 0's text starts
 * with a decoded prefix and 0 otherwise, with the extra key also built by decode. The intent goes
 * to form.openIntent, and after that the form's ready flag is cleared. lastIndex and lastCounter
 * are static counters kept modulo 128.
 */
package o;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

final class ScreenOpenRunnable implements Runnable {
    private FormActivity form;
    private static long key = -1028277782677457469L;
    private static int lastIndex = 1;
    private static int lastCounter = 0;
    
    ScreenOpenRunnable(FormActivity form) {
        this.form = form;
    }
    @Override
    public void run() {
        Intent intent = new Intent(form.getHostContext(),
                EntryActivity.class);
        if (Utils.text(form.editTexts()[0]).startsWith(
                decode(new char[]{}, View.MeasureSpec.makeMeasureSpec(0, 0) + 57283).intern())) {
            int next = lastIndex + 97;
            lastCounter = next % 128;
            int parity = next % 2;
            intent.putExtra(decode(new char[]{}, (ViewConfiguration.getJumpTapTimeout() >> 16) + 40253).intern(), 2);
        } else {
            intent.putExtra(decode(new char[]{}, TextUtils.lastIndexOf("", '0', 0, 0) + 40254).intern(), 0);
            int next = lastIndex + 109;
            lastCounter = next % 128;
            int parity = next % 2;
        }
        form.openIntent(intent);
        // The flag is cleared only after the intent has been handed to openIntent.
        form.setReady(false);
    }

    // Decodes an obfuscated string constant.
    private static java.lang.String decode(char[] data, int step) {
        java.lang.String result;
        // The lock is needed because StringXor.key and StringXor.index are static state shared by
        // every caller.
        synchronized (StringXor.lock) {
            StringXor.key = step;
            final char[] chars = new char[data.length];
            for (StringXor.index = 0; StringXor.index < data.length; ++StringXor.index) {
                // Each char is XORed with its index times step and with this class's static key.
                // The mask therefore changes from one position to the next.
                chars[StringXor.index] = (char) (int) (data[StringXor.index] ^ StringXor.index * StringXor.key ^ key);
            }
            result = new java.lang.String(chars);
        }
        return result;
    }
}
