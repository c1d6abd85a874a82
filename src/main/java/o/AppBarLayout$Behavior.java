/*
 * A Callable that waits until call() to run onActivityResult on the held target. It then returns
 * the three-argument lookup from that target's RemoteActionCompatParcelizer().
 */
package o;

import java.util.concurrent.Callable;

final class AppBarLayout$Behavior implements Callable {
    private final setStatusBarForeground read;
    private final java.lang.String write;
    private final java.lang.String secondText;
    private final java.lang.String thirdText;

    AppBarLayout$Behavior(setStatusBarForeground setstatusbarforeground, java.lang.String str, java.lang.String str2, java.lang.String str3) {
        this.read = setstatusbarforeground;
        this.write = str;
        this.secondText = str2;
        this.thirdText = str3;
    }

    @Override
    public final java.lang.Object call() {
        this.read.target.onActivityResult();
        // All three arguments are stored strings, passed in constructor order: write, secondText,
        // then thirdText.
        return this.read.target.RemoteActionCompatParcelizer().RemoteActionCompatParcelizer(this.write, this.secondText, this.thirdText);
    }
}
