/*
 * Adds an AdmRegistrationId element to the XML form of a template registration and reads it back,
 * under the root element AdmTemplateRegistrationDescription. In both directions the class handles
 * this id first, then passes the same document and element to the parent.
 */
package o;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class AdmTemplateRegistration extends TemplateRegistration {

    AdmTemplateRegistration(java.lang.String name) {
        super(name);
        
        PushRegistration.Kind adm = PushRegistration.Kind.adm;
    }

    @Override
    protected final void writeContent(Document document, Element element) {
        appendNode(document, element, "AdmRegistrationId", getHandle());

        super.writeContent(document, element);
    }

    @Override
    protected final void readContent(Element element) {
        java.lang.String str;

        NodeList childNodes = element.getElementsByTagName("AdmRegistrationId");

        // Only the first matching element is read. When none exists, the handle is set to null
        // rather than left unchanged.
        if (childNodes.getLength() > 0) {
            str = childNodes.item(0).getTextContent();
        } else {
            str = null;
        }

        setHandle(str);

        super.readContent(element);
    }

    @Override
    protected final java.lang.String getRootElementName() {
        return "AdmTemplateRegistrationDescription";
    }
}
