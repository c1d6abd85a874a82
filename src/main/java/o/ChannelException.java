/*
 * Maps a GCM template registration to and from its XML description. Reading takes the handle from
 * a GcmRegistrationId element before the superclass reads the rest. Writing emits that element
 * ahead of the superclass's fields.
 */
package o;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

@Deprecated
public final class ChannelException extends TemplateRegistration {
   ChannelException(String name) {
      super(name);
      PushRegistration.Kind gcm = PushRegistration.Kind.gcm;
   }

   @Override
   protected final String getRootElementName() {
      // Root element name returned for this registration type.
      return "GcmTemplateRegistrationDescription";
   }

   @Override
   protected final void readContent(Element element) {
      NodeList registrationIds = element.getElementsByTagName("GcmRegistrationId");
      String registrationId;
      // With no matching element, null is passed to setHandle.
      if(registrationIds.getLength() > 0) {
         // Only the first match is used, and any further GcmRegistrationId elements are ignored.
         registrationId = registrationIds.item(0).getTextContent();
      } else {
         registrationId = null;
      }

      // The handle is set first, then the same element goes to the superclass for its remaining
      // fields.
      this.setHandle(registrationId);
      super.readContent(element);
   }

   // Writes the GCM registration id into the XML before the common fields.
   @Override
   protected final void writeContent(Document document, Element element) {
      appendNode(document, element, "GcmRegistrationId", this.getHandle());
      super.writeContent(document, element);
   }
}
