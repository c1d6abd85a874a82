package o;

/** The screen whose print-or-send choice (PermissionResultListener, choice 1) goes on to print or send its document. */
public class PrintSendScreen extends BaseScreen {

    /** Prints or sends the screen's document; a screen that holds one overrides it. */
    protected void printOrSend() {
    }

    static void access$800(PrintSendScreen screen) {
        screen.printOrSend();
    }
}
