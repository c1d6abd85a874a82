package o;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

@Deprecated
public final class ChannelException extends CustomerDisplayDevException {
   ChannelException(String name) {
      super(name);
      EAT88SC153DevException.Platform gcm = EAT88SC153DevException.Platform.gcm;
   }

   @Override
   protected final String getRootElementName() {
      return "GcmTemplateRegistrationDescription";
   }

   @Override
   protected final void loadFromElement(Element element) {
      // getElementsByTagName searches every descendant in document order, so a nested
      // GcmRegistrationId also matches; only the first one is used.
      NodeList registrationIds = element.getElementsByTagName("GcmRegistrationId");
      String registrationId;
      // With no matching element, null is passed to setRegistrationId.
      if(registrationIds.getLength() > 0) {
         registrationId = registrationIds.item(0).getTextContent();
      } else {
         registrationId = null;
      }

      this.setRegistrationId(registrationId);
      super.loadFromElement(element);
   }

   // Writes the GCM registration id into the XML before the common fields.
   @Override
   protected final void read(Document document, Element element) {
      read(document, element, "GcmRegistrationId", this.getRegistrationId());
      super.read(document, element);
   }
}
