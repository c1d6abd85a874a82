/*
 * Converts a get-card exchange between request objects and XML. deserialize walks the reply with a
 * pull parser, keeping the latest tag name, its text and its data attribute, and fills a response
 * builder as each element closes. serialize nests TPN, AuthKey and RegisterId children and a
 * GetCard element under a request root. The two methods are independent and keep no state between
 * calls.
 */
package com.welrador.dejapay;
import o.StringUtils;

import com.welrador.dejapay.models.DejavooGetCardRequest;
import com.welrador.dejapay.models.DejavooGetCardResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class GetCardConvertor {
    public DejavooGetCardResponse deserialize(String xml) {
        var builder = DejavooGetCardResponse.builder();

        var keymap = new HashMap<String, String>();
        // Removes whitespace between adjacent tags, e.g. "</A>\n  <B>" becomes "</A><B>", so
        // indentation produces no TEXT events that would overwrite value before an END_TAG reads
        // it.
        xml = xml.replaceAll(">\\s*<", "><");
        try {
            var xmlFactoryObject = XmlPullParserFactory.newInstance();
            var parser = xmlFactoryObject.newPullParser();

            // A null encoding lets the parser detect it from the input, whose bytes come from the
            // platform default charset.
            parser.setInput(new ByteArrayInputStream(xml.getBytes()), null);
            var event = parser.getEventType();

            // value is cleared at each START_TAG, so an END_TAG reads its own element's text, or
            // "" for an empty element.
            var key = "";
            var value = "";
            String data = null;
            while (event != XmlPullParser.END_DOCUMENT) {
                String name = parser.getName();
                switch (event) {
                    case XmlPullParser.START_TAG:
                        key = name;
                        value = "";
                        // Read on every start tag and null when the attribute is absent, so the
                        // Track1, Track2 and Account branches see the data attribute of the last
                        // element opened, which is the closing element itself when it has no
                        // children.
                        data = parser.getAttributeValue(null, "data");
                        break;
                    case XmlPullParser.TEXT:
                        value = parser.getText();
                        keymap.put(key, value);
                        break;
                    case XmlPullParser.END_TAG:
                        if (name.equalsIgnoreCase("RegisterId")) {
                            builder.setRegisterId(value);
                            break;
                        }

                        if (name.equalsIgnoreCase("Track1")) {
                            var track1data = data;
                            builder.setTrack1(track1data);
                            break;
                        }

                        if (name.equalsIgnoreCase("Track2")) {
                            var track2data = data;
                            builder.setTrack2(track2data);
                            break;
                        }

                        if (name.equalsIgnoreCase("Account")) {
                            var accountdata = data;
                            builder.setAccount(accountdata);
                            break;
                        }

                        // With no break here, a Message element also reaches the RespMSG test,
                        // which does not match it and ends at the break below.
                        if (name.equalsIgnoreCase("Message"))
                            builder.setMessage(value);
                        if (name.equals("RespMSG")) {
                            // Percent-escapes and plus signs are decoded, e.g. "Card%20read"
                            // becomes "Card read"; an UnsupportedEncodingException is an
                            // IOException and makes the method return null.
                            builder.setResponseMessage(URLDecoder.decode(value, "UTF-8"));
                            break;
                        }
                        break;
                }
                event = parser.next();
            }

            return builder.build();
        } catch (XmlPullParserException ex) {
            return null;
        } catch (IOException ex) {
            return null;
        }

    }

    public String serialize(DejavooGetCardRequest request) {
        var requestXml = new XmlElement("request");

        // Each header element is added only when its value is non-null and non-empty, so absent
        // fields are omitted rather than sent as empty elements.
        if (!StringUtils.isNullOrEmpty(request.getTpn())) {
            var tpn = request.getTpn();
            if (tpn == null) {
                tpn = "";
            }
            requestXml.addChild(new XmlElement("TPN", tpn));
        }

        if (!StringUtils.isNullOrEmpty(request.getAuthenticationKey())) {
            requestXml.addChild(new XmlElement("AuthKey", request.getAuthenticationKey()));

        }

        if (!StringUtils.isNullOrEmpty(request.getRegisterId())) {

            requestXml.addChild(new XmlElement("RegisterId", request.getRegisterId()));
        }

        var getCardTag = new XmlElement("GetCard");

        if (!StringUtils.isNullOrEmpty(request.getPrompt())) {

            getCardTag.addAttribute("prompt", request.getPrompt());
        }

        // A zero or negative timeout leaves the attribute out; e.g. 30 gives timeout="30".
        if (request.getTimeout() > 0) {
            getCardTag.addAttribute("timeout", String.valueOf(request.getTimeout()));
        }

        requestXml.addChild(getCardTag);

        return requestXml.toXml();
    }

}
