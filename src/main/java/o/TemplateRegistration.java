/*
 * Holds a hub registration's name, handle and body template, and maps the template to and from XML
 * elements. Subclasses give the root element's name and can extend writeContent and readContent,
 * using appendNode to add child text elements.
 */
package o;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A notification-hub registration with a body template, read from and written to the hub's XML
 * description; subclasses add their push service's registration id.
 */
public abstract class TemplateRegistration {
    protected final String name;
    private String handle;
    private String bodyTemplate;

    protected TemplateRegistration(String name) {
        this.name = name;
    }

    protected abstract String getRootElementName();

    public final String getHandle() {
        return handle;
    }

    public final void setHandle(String handle) {
        this.handle = handle;
    }

    protected void writeContent(Document document, Element element) {
        appendNode(document, element, "BodyTemplate", bodyTemplate);
    }

    protected void readContent(Element element) {
        NodeList nodes = element.getElementsByTagName("BodyTemplate");
        // Only the first BodyTemplate found among all descendants is read; with none the template
        // becomes null, so a read clears any earlier value.
        bodyTemplate = nodes.getLength() > 0 ? nodes.item(0).getTextContent() : null;
    }

    protected static void appendNode(Document document, Element element, String nodeName, String value) {
        // A null value adds no element, so an unset field is left out of the XML.
        if (value != null) {
            Element node = document.createElement(nodeName);
            node.appendChild(document.createTextNode(value));
            element.appendChild(node);
        }
    }
}
