/*
 * Converts a user-choice prompt to request XML and parses the terminal's reply. serialize
 * assembles an XmlElement tree with optional TPN and AuthKey children and a UserChoice element
 * whose attributes and Choice children describe the options. deserialize_2 walks the reply with an
 * XmlPullParser and, on each end tag, matches RegisterId, UserChoice and Message while ignoring
 * letter case.
 */
package com.welrador.dejapay;
import o.StringUtils;

import com.welrador.dejapay.models.DejavooUserChoiceRequest;
import com.welrador.dejapay.models.DejavooUserChoiceResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class UserChoiceConvertor {

    public Object deserialize(String xmlResponse) {
        return this.deserialize_2(xmlResponse);
    }

    public String serialize(Object request) {
        return serialize((DejavooUserChoiceRequest) request);
    }

    /**
     * Unlike the transaction reply, no trailing text is cut off before parsing. elementValue
     * resets at each start tag, so an empty element sets "", and a parser or I/O failure returns
     * null.
     */
    public DejavooUserChoiceResponse deserialize_2(String xmlResponse) {
        DejavooUserChoiceResponse result = new DejavooUserChoiceResponse();
        AbstractMap<String, String> dictionary = new HashMap<String, String>();
        String xml = xmlResponse.replaceAll(">\\s*<", "><");
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new ByteArrayInputStream(xml.getBytes()), null);
            int eventType = parser.getEventType();
            String elementName = "";
            String elementValue = "";

            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        elementName = name;
                        elementValue = "";
                        break;
                    case XmlPullParser.TEXT:
                        elementValue = parser.getText();
                        dictionary.put(elementName, elementValue);
                        break;
                    case XmlPullParser.END_TAG:
                        if (name.equalsIgnoreCase("RegisterId")) {
                            result.setRegisterId(elementValue);
                        } else if (name.equalsIgnoreCase("UserChoice")) {
                            result.setUserChoice(elementValue);
                        } else if (name.equalsIgnoreCase("Message")) {
                            result.setMessage(elementValue);
                        }
                        break;

                }
                eventType = parser.next();
            }
            return result;
        } catch (XmlPullParserException xe) {
            return null;
        } catch (IOException ie) {
            return null;
        }
    }

    /**
     * getChoices must not be null. The count attribute always equals the number of Choice
     * children, which are added in list order, and the timeout attribute is String.valueOf of the
     * value as given.
     */
    public String serialize(DejavooUserChoiceRequest request) {
        XmlElement doc = new XmlElement("request");

        // TPN and AuthKey are left out entirely when null or empty.
        if (!StringUtils.isNullOrEmpty(request.getTpn())) {
            String tpnValue = request.getTpn();
            doc.addChild(new XmlElement("TPN", (tpnValue == null ? "" : tpnValue)));
        }

        if (!StringUtils.isNullOrEmpty(request.getAuthKey())) {
            doc.addChild(new XmlElement("AuthKey", request.getAuthKey()));
        }

        XmlElement choiceElement = new XmlElement("UserChoice");
        if (!StringUtils.isNullOrEmpty(request.getTitle())) {
            choiceElement.addAttribute("title", request.getTitle());
        }
        if (request.getTimeout() != null) {
            choiceElement.addAttribute("timeout", String.valueOf(request.getTimeout()));
        }
        choiceElement.addAttribute("count", String.valueOf(request.getChoices().size()));

        for (String item : request.getChoices()) {
            choiceElement.addChild(new XmlElement("Choice", item));
        }
        doc.addChild(choiceElement);

        return doc.toXml();
    }
}
