/*
 * Reacts to a finished document load by logging the document's path and opening a dialog for it.
 * The dialog title is a resolved string, a separator and the stored title, and a second resolved
 * string is also passed in. The dialog class o.setIndeterminateTintMode is created by reflection,
 * initialised with the host's owner, both strings and the URI, then shown through the stored
 * DialogHost under the tag DialogFragment.
 */
package o;

import android.net.Uri;
import android.text.AndroidCharacter;
import android.view.View;
import android.widget.ExpandableListView;

public final class DocumentReadyListener implements DocumentLoader.Listener {
    private ScreenHost context;
    private DialogHost fingerprint;
    private java.lang.String title;

    public DocumentReadyListener(final ScreenHost context, final java.lang.String title, final DialogHost fingerprint) {
        super();
        this.context = context;
        this.title = title;
        this.fingerprint = fingerprint;
    }

    @Override
    public final void onDocumentReady(final Uri documentUri) {
        final ScreenHost context = this.context;
        final java.lang.String title = this.title;
        final DialogHost fingerprint = this.fingerprint;
        try {
            AppLog.info(true, ScreenHost.decodeString((byte) (View.combineMeasuredStates(0, 0) + 44), new char[]{}, AndroidCharacter.getMirror('0') + 15).intern(), "onDocumentReady path " + documentUri.getPath());
            final java.lang.String string1 = context.resolveString(2131822242) + " - " + title;
            final java.lang.String string2 = context.resolveString(2131822107);
            // Reflection needs a public no-argument constructor. A missing class or constructor,
            // or a failed cast, ends in the catch below.
            final setIndeterminateTintMode saveFileDialog = (setIndeterminateTintMode) Class.forName("o.setIndeterminateTintMode").newInstance();
            saveFileDialog.init(context.owner, string1, string2, documentUri);
            saveFileDialog.show(fingerprint, "DialogFragment");
        }
        catch (Exception e) {
            final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            AppLog.error(true, ScreenHost.decodeString((byte) (43 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)), new char[]{}, View.combineMeasuredStates(0, 0) + 63).intern(), "onDocumentReady exception " + e.getMessage());
        }
    }
}
