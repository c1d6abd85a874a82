/*
 * Serializes a template registration under the GcmTemplateRegistrationDescription root, adding the
 * handle as a GcmRegistrationId element before the superclass writes its own content, and reading
 * it back the same way.
 */
package o;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class AT24CxxDevException extends TemplateRegistration {
    AT24CxxDevException(java.lang.String message) {
        super(message);
        PushRegistration.Kind fcm = PushRegistration.Kind.fcm;
    }

    @Override
    protected final void writeContent(Document document, Element element) {
        appendNode(document, element, "GcmRegistrationId", getHandle());
        super.writeContent(document, element);
    }

    @Override
    protected final void readContent(Element target) {
        NodeList nodes;

        nodes = target.getElementsByTagName("GcmRegistrationId");
        // Takes the text of the first matching element, or null when none is present, so a
        // document without the id clears the handle.
        setHandle((nodes.getLength() > 0) ? nodes.item(0).getTextContent() : null);

        super.readContent(target);
    }

    @Override
    protected final java.lang.String getRootElementName() {
        return "GcmTemplateRegistrationDescription";
    }
}
