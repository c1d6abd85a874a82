/*
 * Converts a get-parameters exchange between request objects and XML. deserialize streams the
 * reply through a pull parser and, while inside a GetParam element, turns every nested start tag
 * into a Param that carries the GetParam's Param attribute as its file, the tag name, and the perm
 * and value attributes; it also picks up RegisterId. serialize emits a request root with
 * RegisterId, an optional AuthKey and a GetParam element whose File and params attributes are set
 * only when non-empty.
 */
package com.welrador.dejapay;
import o.StringUtils;

import com.welrador.dejapay.models.DejavooGetParamsRequest;
import com.welrador.dejapay.models.DejavooGetParamsResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class GetParamsConvertor {

    public DejavooGetParamsResponse deserialize(String xml) {
        var response = new DejavooGetParamsResponse();
        var keymap = new HashMap<String, String>();
        // Collapses whitespace between tags so the text read at an END_TAG is the element's own
        // content.
        xml = xml.replaceAll(">\\s*<", "><");
        try {
            var xmlFactoryObject = XmlPullParserFactory.newInstance();
            var parser = xmlFactoryObject.newPullParser();

            parser.setInput(new ByteArrayInputStream(xml.getBytes()), null);

            var params = new ArrayList<DejavooGetParamsResponse.Param>();
            var event = parser.getEventType();
            var key = "";
            var value = "";
            var file = "";
            // True between the GetParam start and end tags; child elements seen outside that span
            // are not collected.
            var block = false;
            while (event != XmlPullParser.END_DOCUMENT) {
                var name = parser.getName();

                switch (event) {
                    case XmlPullParser.START_TAG:

                        if (name.equalsIgnoreCase("GetParam")) {
                            file = parser.getAttributeValue(null, "Param");
                            block = true;
                        } else if (block) {
                            var param = new DejavooGetParamsResponse.Param();
                            param.setFile(file);
                            param.setName(name);
                            param.setPerm(parser.getAttributeValue(null, "perm"));
                            param.setValue(parser.getAttributeValue(null, "value"));
                            params.add(param);
                        }
                        key = name;
                        value = "";
                        break;
                    case XmlPullParser.TEXT:
                        value = parser.getText();
                        keymap.put(key, value);
                        break;
                    case XmlPullParser.END_TAG:
                        if (name.equalsIgnoreCase("RegisterId")) {
                            response.setRegisterId(value);
                        } else if (name.equalsIgnoreCase("GetParam")) {
                            block = false;
                        }
                        break;
                }
                event = parser.next();
            }
            // Set after the loop so the list holds every Param in document order; on a parse error
            // null is returned instead.
            response.setParameters(params);
            return response;
        } catch (XmlPullParserException ex) {
            return null;
        } catch (IOException ex) {
            return null;
        }

    }

    public String serialize(DejavooGetParamsRequest request) {
        var requestXml = new XmlElement("request");

        String tpn = request.getRegisterId();
        // RegisterId is always sent, as an empty element when the request has none.
        if (tpn == null) {
            tpn = "";
        }

        requestXml.addChild(new XmlElement("RegisterId", tpn));

        if (!StringUtils.isNullOrEmpty(request.getAuthKey())) {
            requestXml.addChild(new XmlElement("AuthKey", request.getAuthKey()));
        }

        var getParamTag = new XmlElement("GetParam");

        if (!StringUtils.isNullOrEmpty(request.getFile())) {
            getParamTag.addAttribute("File", request.getFile());
        }

        if (!StringUtils.isNullOrEmpty(request.getParams())) {
            getParamTag.addAttribute("params", request.getParams());
        }

        requestXml.addChild(getParamTag);

        return requestXml.toXml();
    }

}
