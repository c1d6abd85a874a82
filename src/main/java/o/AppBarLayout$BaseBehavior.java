/*
 * Callable that first calls onActivityResult on the target of the held setStatusBarForeground,
 * then returns what that target's RemoteActionCompatParcelizer() object gives back for the
 * metadata's write field and the two stored strings.
 */
package o;

import java.util.concurrent.Callable;

final class AppBarLayout$BaseBehavior implements Callable {
    private final setStatusBarForeground read;
    private final AppMetadata write;
    private final java.lang.String firstText;
    private final java.lang.String secondText;

    AppBarLayout$BaseBehavior(setStatusBarForeground setstatusbarforeground, AppMetadata metadata, java.lang.String str, java.lang.String str2) {
        this.read = setstatusbarforeground;
        this.write = metadata;
        this.firstText = str;
        this.secondText = str2;
    }

    @Override
    public final java.lang.Object call() {
        this.read.target.onActivityResult();
        // The nested call's result is returned unchanged, with no null check or conversion.
        return this.read.target.RemoteActionCompatParcelizer().RemoteActionCompatParcelizer(this.write.write, this.firstText, this.secondText);
    }
}
