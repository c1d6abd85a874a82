package o;

/**
 * The rules screen whose option dialog (ActivityLauncher) sends a rule's removal to the cloud job
 * (command 36 with rule_id and _id). Its hidden-string helpers decode nothing.
 */
public class FirstDayOfWeek extends BaseScreen {

    static java.lang.String decode(int[] data, int key) {
        return "";
    }

    static java.lang.String decodeBytes(int[] state, char[] keys, byte[] data, int key) {
        return "";
    }
}
