package o;

/** The add-item dialog under the name that Class.forName("o.isVoiceInteractionRoot") opens (o/MainActivity, tag 302). */
public class isVoiceInteractionRoot extends ItemAddDialogFragment {

    /** Hidden-string helper: the encoded text is not in the source; what is given comes back. */
    static String decodeString(char[] chars, int length) {
        return new String(chars);
    }
}
