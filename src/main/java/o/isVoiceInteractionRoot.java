package o;

/** The add-item dialog under the name that Class.forName("o.isVoiceInteractionRoot") opens (o/MainActivity, tag 302). */
public class isVoiceInteractionRoot extends ItemAddDialogFragment {
}
