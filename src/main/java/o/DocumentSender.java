package o;

import android.content.Context;
import android.content.Intent;
import android.text.Html;

/**
 * Sends a document on by mail: the system's share sheet gets the recipient, the document's number
 * as subject and its text. send(context) sends the document just posted to its consumer's mail.
 */
final class DocumentSender {
    private DocumentSender() {
    }

    static void send(Context context) {
        CurrentOrder order = OrderStore.getLastOrder();
        if (order == null || Utils.isEmpty(order.consumerMail)) {
            return;
        }
        send(context, "", true, DocumentPrinter.documentText(DocumentPrinter.lastDocumentJob(false)), "",
                order.consumerMail, "");
    }

    static void send(Context context, java.lang.String number, boolean leftToRight, java.lang.String document,
            java.lang.String message, java.lang.String recipient, java.lang.String attachment) {
        java.lang.String text = Html.fromHtml(document == null ? "" : document, Html.FROM_HTML_MODE_LEGACY).toString();
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_EMAIL, new java.lang.String[]{recipient})
                .putExtra(Intent.EXTRA_SUBJECT, number)
                .putExtra(Intent.EXTRA_TEXT, Utils.isEmpty(message) ? text : message + "\n\n" + text);
        Intent chooser = Intent.createChooser(intent, number).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(chooser);
        } catch (RuntimeException e) {
            Utils.logError(true, "DocPrinter", "send document " + e.getMessage());
        }
    }
}
