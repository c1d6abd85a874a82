/*
 * Converts user-input prompts to and from XML. deserialize reads the XML with a pull parser. It
 * remembers the last start tag and the text seen since then, and on the end tags RegisterId,
 * UserInput and Message, matched without regard to case, it copies that text into a new response.
 * serialize builds an XmlElement tree under a "request" root and renders it with toXml. The tree
 * holds RegisterId, an optional AuthKey and a UserInput element whose attributes carry the prompt
 * options.
 */
package com.welrador.dejapay;
import o.StringUtils;

import com.welrador.dejapay.models.DejavooUserInputRequest;
import com.welrador.dejapay.models.DejavooUserInputResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class UserInputConvertor {

    public DejavooUserInputResponse deserialize(String xmlString)
    {
        DejavooUserInputResponse response = new DejavooUserInputResponse();
        String text="";
        String tagName="";
        String name;
        Map<String, String> response_ext = new HashMap<>();

        // Whitespace between adjacent tags is dropped, so "<a>\n  <b>" becomes "<a><b>" and no
        // whitespace-only text lands in an empty element; text inside an element, as in "<Message>
        // hi </Message>", is kept. A null xmlString throws here, outside the try.
        final String rxString = xmlString.replaceAll(">\\s*<", "><");

        try
        {
            final XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            final XmlPullParser parser = factory.newPullParser();
            // The string is encoded with the platform default charset, and the null encoding lets
            // the parser work out the encoding itself.
            parser.setInput(new ByteArrayInputStream(rxString.getBytes()), null);

            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                name = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        tagName = name;
                        // Clearing text makes an element with no text, such as
                        // "<Message></Message>", yield "" instead of the previous element's text.
                        text = "";
                        break;
                    case XmlPullParser.END_TAG:
                        if (name.equalsIgnoreCase("RegisterId"))
                        {
                            response.setRegisterId(text);

                        }
                        else if (name.equalsIgnoreCase("UserInput"))
                        {
                            response.setUserInput(text);
                        }
                        else if (name.equalsIgnoreCase("Message"))
                        {
                            response.setMessage(text);
                        }
                        break;
                    case XmlPullParser.TEXT:
                        text = parser.getText();
                        // Keyed by the most recent start tag, so a repeated tag keeps only its
                        // last text.
                        response_ext.put(tagName, text);
                        break;
                }
                eventType = parser.next();
            }
        }
        catch (XmlPullParserException | IOException e)
        {
            // On a parse or read error the partial response is discarded and null is returned, so
            // callers must check for null.
            response=null;
        }

        return response;
    }

    public String serialize (DejavooUserInputRequest request)
    {
        XmlElement userInput = new XmlElement("request");

        // A null register id is sent as an empty element, which XmlElement renders as
        // "<RegisterId/>".
        String registerId = request.getRegisterId() == null ? "" : request.getRegisterId();
        userInput.addChild(new XmlElement("RegisterId", registerId));

        if (!StringUtils.isEmpty(request.getAuthKey())) {
            userInput.addChild(new XmlElement("AuthKey", request.getAuthKey()));
        }

        // This element gets attributes but no text or children, so it renders self-closing, e.g.
        // <UserInput title="PIN" maxlen="4"/>. Attribute order follows HashMap iteration, not the
        // order of these calls.
        XmlElement userInputElement = new XmlElement("UserInput");
        if (!StringUtils.isEmpty(request.getTitle())) {
            userInputElement.addAttribute("title", request.getTitle());
        }
        if (request.getTimeout() != null) {
            userInputElement.addAttribute("timeout", String.valueOf(request.getTimeout()));
        }
        if (request.getInputLength() != null) {
            userInputElement.addAttribute("maxlen", String.valueOf(request.getInputLength()));
        }
        if (request.getType() != null) {
            userInputElement.addAttribute("type", request.getType().getValue());
        }
        if (!StringUtils.isEmpty(request.getMask())) {
            userInputElement.addAttribute("mask", request.getMask());
        }
        if (request.getHide() != null) {
            // The Boolean is written as "yes" or "no" and is omitted when null.
            userInputElement.addAttribute("hide", request.getHide() ? "yes" : "no");
        }
        if (!StringUtils.isEmpty(request.getDefaultValue())) {
            userInputElement.addAttribute("default", request.getDefaultValue());
        }

        userInput.addChild(userInputElement);

        return userInput.toXml();
    }
}
