/*
 * Converts a printout exchange between request objects and XML. serialize concatenates optional
 * header elements built by toElement, then a printer element whose width attribute comes from the
 * request and whose body is each item's own markup, and wraps it all in a request root.
 * deserialize pull-parses the reply and sets the response message, result code and register id as
 * those elements close.
 */
package com.welrador.dejapay;

import com.welrador.dejapay.models.DejavooPrintoutRequest;
import com.welrador.dejapay.models.DejavooPrintoutResponse;
import com.welrador.dejapay.models.IDejavooPrintoutItem;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class PrintoutConvertor {

    <T> String toElement(T t, String name) {

        // Null and empty strings yield nothing, so the element is left out; other values are
        // written through String.valueOf without escaping, e.g. toElement(7, "TPN") gives
        // "<TPN>7</TPN>\n".
        if (t == null) {
            return "";
        }

        if (t instanceof String) {
            String string = (String) t;
            if (!string.isEmpty()) {
                return "<".concat(name).concat(">").concat(string).concat("</")
                        .concat(name).concat(">\n");
            } else {
                return "";
            }
        } else {
            return "<".concat(name).concat(">").concat(String.valueOf(t)).concat("</")
                    .concat(name).concat(">\n");
        }

    }

    public DejavooPrintoutResponse deserialize(String xml) {
        var response = new DejavooPrintoutResponse();
        var keymap = new HashMap<String, String>();
        // Collapses whitespace between tags so the text read at each END_TAG is the element's own
        // content.
        xml = xml.replaceAll(">\\s*<", "><");
        try {
            var xmlFactoryObject = XmlPullParserFactory.newInstance();
            var parser = xmlFactoryObject.newPullParser();

            parser.setInput(new ByteArrayInputStream(xml.getBytes()), null);
            var event = parser.getEventType();
            var key = "";
            var value = "";

            while (event != XmlPullParser.END_DOCUMENT) {
                var name = parser.getName();
                switch (event) {


                    case XmlPullParser.START_TAG:
                        key = name;
                        value = "";

                        break;
                    case XmlPullParser.TEXT:
                        value = parser.getText();
                        keymap.put(key, value);
                        break;
                    case XmlPullParser.END_TAG:
                        // RespMSG is stored as read, without URL decoding.
                        if (name.equals("RespMSG")) {
                            response.setResponseMessage(value);
                        } else if (name.equals("Message")) {
                            response.setMessage(value);
                            // Only a Message of "Success", in any case, counts as succeeded; any
                            // other text, including empty, marks the result failed.
                            if (value.equalsIgnoreCase("Success")) {
                                response.setResultCode(DejavooPrintoutResponse.ResultCode.Succeded);
                            } else {
                                response.setResultCode(DejavooPrintoutResponse.ResultCode.Failed);
                            }
                        } else if (name.equals("RegisterId")) {
                            response.setRegisterId(value);
                        }
                }


                event = parser.next();


            }

            return response;
        } catch (XmlPullParserException ex) {
            return null;
        } catch (IOException ex) {
            return null;
        }
    }

    public String serialize(DejavooPrintoutRequest request) {
        var xml = "";
        xml = xml + toElement(request.getRegisterId(), "RegisterId");
        xml = xml + toElement(request.getAuthenticationKey(), "AuthKey");
        xml = xml + toElement(request.getTpn(), "TPN");
        // Width is formatted as an integer, e.g. 48 gives <printer width="48">.
        xml = xml + String.format("<printer width=\"%d\">\n", request.getWidth());
        // Each item's data() is inserted verbatim as markup, one per line, in list order;
        // getItems() must not be null.
        for (IDejavooPrintoutItem item : request.getItems()) {
            xml = xml + item.data() + "\n";
        }

        xml = xml + "</printer>";
        // The root is added last, around the header and printer content.
        xml = "<request>" + xml + "</request>";

        return xml;


    }
}
