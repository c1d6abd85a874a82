/*
 * Builds a small XML tree in memory and renders it as a string. Each element keeps a name, text,
 * attributes in a HashMap and children in insertion order, and toXml walks the children
 * recursively, escaping text and attribute values.
 */
package com.welrador.dejapay;
import o.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XmlElement {

    public XmlElement(String name) {
        this(name, "");
    }
    public XmlElement(String name, Integer text) {
        this(name, text == null ? "" : String.valueOf(text) );
    }
    public XmlElement(String name, String text) {
        this.name = name;
        this.text = text;
        this.children = new ArrayList<>();
        this.attributes = new HashMap<>();
    }

    public void addAttribute(String name, String value) {
        this.attributes.put(name, value);
    }
    public void addChild(XmlElement child) {
        this.children.add(child);
    }
    public void setText(String text) {
        this.text = text;
    }

    String name;

    String text;

    List<XmlElement> children;

    Map<String, String> attributes;

    /**
     * Non-empty text wins over children, which are then not rendered; empty text with no children
     * gives a self-closing tag such as "<a/>". Element and attribute names are not escaped.
     */
    public String toXml() {
        String result = "<" + name;
        for(Map.Entry<String, String> item : attributes.entrySet()) {
            result += " " + item.getKey() + "=\"" + escape(item.getValue()) + "\"";
        }

        if (!StringUtils.isEmpty(text)) {
            result += ">" + escape(text) + "</" + name + ">";
        } else if(children.size() > 0) {
            result += ">";
            for (XmlElement element : children) {
                result += element.toXml();
            }
            result += "</" + name + ">";
        } else {
            result += "/>";
        }

        return result;
    }

    /**
     * "&" is replaced first so the entities made by the later replacements are not escaped again;
     * e.g. "<" becomes "&lt;", not "&amp;lt;".
     */
    private static String escape(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }
}
