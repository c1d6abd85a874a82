/*
 * Parses a storage error body with a pull parser, keeping the text of the Code and Message
 * elements and returning both in an ErrorResponse; either stays null when absent.
 */
package o;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;

/** Reads a storage error body (Azure StorageErrorHandler): <Error><Code>..</Code><Message>..</Message></Error>. */
final class TrackData {
    private TrackData() {
    }

    static ErrorResponse parse(InputStream stream) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(stream, null);
        java.lang.String code = null;
        java.lang.String message = null;
        java.lang.String element = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                // The open element's name is remembered so the TEXT event after it is attributed
                // to that element; an END_TAG clears it, so text between elements is ignored.
                element = parser.getName();
            } else if (event == XmlPullParser.TEXT && element != null) {
                if ("Code".equals(element)) {
                    // A later Code or Message element overwrites an earlier one's text.
                    code = parser.getText();
                } else if ("Message".equals(element)) {
                    message = parser.getText();
                }
            } else if (event == XmlPullParser.END_TAG) {
                element = null;
            }
        }
        return new ErrorResponse(code, message);
    }
}
