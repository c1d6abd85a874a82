package o;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class AT24CxxDevException extends CustomerDisplayDevException {
    AT24CxxDevException(java.lang.String message) {
        super(message);
        EAT88SC153DevException.Platform fcm = EAT88SC153DevException.Platform.fcm;
    }

    @Override
    protected final void appendContent(Document document, Element element) {
        appendTextElement(document, element, "GcmRegistrationId", getGcmRegistrationId());
        super.appendContent(document, element);
    }

    @Override
    protected final void parse(Element target) {
        NodeList nodes;

        nodes = target.getElementsByTagName("GcmRegistrationId");
        setGcmRegistrationId((nodes.getLength() > 0) ? nodes.item(0).getTextContent() : null);

        super.parse(target);
    }

    @Override
    protected final java.lang.String getRootNodeName() {
        return "GcmTemplateRegistrationDescription";
    }
}
