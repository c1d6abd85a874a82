/*
 * Runs a delayed check on a document fragment and decides between marking the page unloaded,
 * retrying or reloading. After a debug log it works out whether a result the fragment expects in
 * slot 0, or in slot 1 when a second result exists, is still null. If one is, it clears the
 * page-loaded flag and stops. Otherwise a requested retry wins and ends the run; if there is none,
 * the fragment reloads when shown and a set wait flag is cleared. Any exception along the way is
 * swallowed.
 */
package o;

import android.view.KeyEvent;

public final class PostDelayedRunnable implements Runnable {

    private static int stateA = 1;
    /**
     * Key shared by every decrypt call; it is mixed into each character together with that
     * character's offset.
     */
    private static long key = -4442602592020246492L;
    private static int stateB = 0;

    /**
     * Fragment whose result flags run() reads and updates through the static DocumentFragment
     * helpers.
     */
    private app.DocumentFragment owner;


    public PostDelayedRunnable(app.DocumentFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void run() {

        try {
            // The second decrypt argument is passed straight to XorCipherState.prepare along with
            // the key and the characters.
            Utils.logDebug(true,
                    decrypt(
                            new char[]{'\ub743', '\ubd93', '\ub720', '\u67fb', '\u6570', '\uedd8', '\uc7de', '\u9532',
                                    '\uf7a6', '\u2d57', '\u874f', '\u55e5', '\u3600', '\u6cb6', '\u46ff', '\u1495',
                                    '\u76dd', '\uac2a', '\u0660', '\ud71e', '\ub52d', '\uef9e', '\uc51d', '\u97aa',
                                    '\uf5fc', '\u2f0e', '\u8480', '\u5629', '\u340d', '\u6e5e', '\u443d', '\u16ca',
                                    '\u74dc', '\ua9ee', '\u03a0', '\ud149', '\ub385', '\ue945', '\uc352', '\u91fb',
                                    '\uf23e', '\u28c2', '\u82cd', '\u5078'}
                            ,
                            (byte) KeyEvent.getModifierMetaStateMask() + 1
                    ).intern(),
                    "postDelayed"
            );
            // False exactly when the first result is awaited, expected for slot 0 and still null,
            // meaning that result is missing.
            boolean pending = !(app.DocumentFragment.isResultAwaited(owner).booleanValue()
                    && app.DocumentFragment.isResultExpected(owner, 0)
                    && app.DocumentFragment.getResults(owner).getFirstResult() == null);
            // Slot 1 is checked only when a second result exists and slot 0 was not already found
            // missing.
            if (app.DocumentFragment.hasSecondResult(owner)) {
                int next = stateB + 105;
                stateA = next % 128;
                int parity = next % 2;
                if (pending) {
                    // Becomes false when slot 1 is expected, its result is null and it has not
                    // been marked handled.
                    pending = !(app.DocumentFragment.isResultExpected(owner, 1)
                            && app.DocumentFragment.getResults(owner).getSecondResult() == null
                            && !app.DocumentFragment.getResults(owner).secondHandled);
                }
            }
            // A missing result ends the run: the page is marked not loaded, and no retry, reload
            // or wait-flag change happens.
            if (!pending) {
                app.DocumentFragment.setPageLoaded(owner, false);
                int next = stateB + 77;
                stateA = next % 128;
                int parity = next % 2;
                return;
            }
            // A requested retry takes priority and returns at once, so the reload and wait-flag
            // steps are skipped.
            if (app.DocumentFragment.isRetryRequested(owner).booleanValue()) {
                int next = stateB + 9;
                stateA = next % 128;
                int parity = next % 2;
                app.DocumentFragment.retry(owner);
                return;
            }
            // Reload only when the fragment is shown; the wait flag below is checked either way.
            if (app.DocumentFragment.isShown(owner)) {
                int next = stateA + 119;
                stateB = next % 128;
                int parity = next % 2;
                app.DocumentFragment.reload(owner);
            }
            if (app.DocumentFragment.isWaitNoted(owner).booleanValue()) {
                app.DocumentFragment.setWaitNoted(owner, Boolean.FALSE);
            }

        } catch (Exception exception) {
            // Failures are ignored.
        }
    }


    // Decrypts a string whose first four characters seed the XOR stream.
    private static java.lang.String decrypt(char[] chars, int i) {
        char[] chars1;
        // The cipher's index and offset are static and shared, so the whole decode runs under its
        // lock to stop concurrent callers from overwriting them.
        synchronized (XorCipherState.lock) {
            chars1 = XorCipherState.prepare(key, chars, i);

            XorCipherState.index = 4;
            while (XorCipherState.index < chars1.length) {
                XorCipherState.offset = XorCipherState.index - 4;
                // Each character is XORed with seed character index % 4 and with (index - 4) *
                // key, and the char cast keeps the low 16 bits; for example, index 5 uses seed
                // character 1 and offset 1.
                chars1[XorCipherState.index] = (char) (chars1[XorCipherState.index] ^ chars1[XorCipherState.index % 4] ^ XorCipherState.offset * key);
                XorCipherState.index = XorCipherState.index + 1;
            }
            // The four seed characters are dropped, so the result is length - 4 characters long.
            return new java.lang.String(chars1, 4, chars1.length - 4);
        }
    }

}
