/*
 * Parses XML text into an in-memory tree of XmlField nodes and answers typed lookups by
 * slash-separated element path. fromText walks pull-parser events with a stack of open elements. A
 * start tag pushes a new node with its attributes, text sets the top node's data, and an end tag
 * pops the node onto its parent's children or, at the outermost level, onto the document's list.
 * Every getter resolves its path through findField and then converts the node's data, falling back
 * to null or a caller default when the path or the conversion fails.
 */
package com.welrador.dejapay.terminals

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap
import java.util.Stack

class XmlDocument(
    private val fields: List<XmlField>
) {
    companion object {
        /**
         * The file is read whole as UTF-8 and passed to fromText. An IOException, for example from
         * a missing file, yields null instead of propagating.
         */
        fun fromFile(path: String): XmlDocument? {
            return try {
                fromText(File(path).readText(Charsets.UTF_8))
            } catch (e: IOException) {
                null
            }
        }

        fun fromText(text: String): XmlDocument? {
            // Whitespace between adjacent tags is removed so that indentation cannot produce text
            // events that overwrite an element's data. For example "<a>\n  <b>1</b>\n</a>" becomes
            // "<a><b>1</b></a>", and a keeps its empty data.
            val xmlText: String = text.replace(Regex(">\\s*<"), "><")
            return try {
                val fields = ArrayList<XmlField>()
                val factory: XmlPullParserFactory = XmlPullParserFactory.newInstance()
                val parser: XmlPullParser = factory.newPullParser()
                // Kotlin's `toByteArray()` encodes as UTF-8, and the parser is told so rather than
                // trusting any charset named in the XML declaration.
                val stream = ByteArrayInputStream(xmlText.toByteArray())
                parser.setInput(stream, "UTF-8")

                // Holds the open elements from the outermost down to the current one; the top is
                // the element whose text and children are being read.
                val path = Stack<XmlField>()
                var eventType = parser.eventType
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    val name = parser.name
                    when (eventType) {
                        XmlPullParser.START_TAG -> {
                            val attributes = HashMap<String, String>()
                            val newFields = ArrayList<XmlField>()
                            // Every element starts with empty data, so an element with no text
                            // reads back as an empty string, not null.
                            val newField = XmlField(name, "", attributes, newFields)
                            for (i in 0 until parser.attributeCount) {
                                val attrName = parser.getAttributeName(i)
                                val attrValue = parser.getAttributeValue(i)
                                newField.attributes[attrName] = attrValue
                            }
                            path.add(newField)
                        }

                        XmlPullParser.TEXT -> {
                            val field = path.peek()
                            // Text is assigned, not appended, so with mixed content such as
                            // "<a>x<b/>y</a>" the data of a ends as "y".
                            field?.data = parser.text
                        }

                        XmlPullParser.END_TAG -> {
                            // A finished element is attached to its parent only when it closes,
                            // which keeps siblings in document order.
                            val field = path.pop()
                            if (field != null) {
                                if (!path.empty()) {
                                    path.peek().fields.add(field)
                                } else {
                                    fields.add(field)
                                }
                            }
                        }
                    }

                    eventType = parser.next()
                }

                XmlDocument(fields)
            } catch (e: XmlPullParserException) {
                null
            } catch (e: IOException) {
                null
            }

        }
    }

    /**
     * Descends one level per segment, and the first case-insensitive name match wins. For example,
     * "Root/Amount" returns the first Amount under the first Root. Gives null if any segment
     * matches nothing.
     */
    private fun findField(path: String): XmlField? {
        val stackedPath: Stack<String> = path.splitPath()
        var currFields = fields
        while (!stackedPath.isEmpty()) {
            val s = stackedPath.pop()
            val level = currFields
            for (field in currFields) {
                if (s.equals(field.name, true)) {
                    if (stackedPath.isEmpty()) {
                        return field
                    }
                    currFields = field.fields
                    break
                }
            }
            // currFields is reassigned only on a match, so an unchanged reference means this
            // segment matched nothing. An empty segment, as in "Root//Amount", also ends the
            // lookup here unless some element has an empty name.
            if (currFields === level) {
                return null
            }
        }

        return null
    }

    // Segments are pushed in reverse so that the first one is popped first
    private fun String.splitPath() =
        Stack<String>().also {
            split("/").reversed().forEach { tag -> it.push(tag) }
        }

    /**
     * Only the digits are kept before parsing, so "12.50" gives 1250 and "-7" gives 7. A missing
     * element, empty text, text with no digits, or more digits than an Int can hold all give
     * default.
     */
    fun getFieldAmountValue(path: String, default: Int): Int {
        val s = this.getFieldValueOrDefault(path, "")
        return if (s.isEmpty()) default else try {
            s.replace(Regex("[^0-9]"), "").toInt()
        } catch (e: NumberFormatException) {
            default
        }
    }

    fun getFieldAttributeValue(path: String, attr: String, defaultValue: String): String {
        return this.findField(path)?.getAttr(attr, defaultValue) ?: defaultValue
    }

    /**
     * Unlike getFieldAmountValue, the text is parsed as it stands, so surrounding spaces or a
     * decimal point fall back to default. A missing element also falls back, because its empty
     * string fails toInt.
     */
    fun getFieldIntValue(path: String, default: Int): Int {
        val s = this.getFieldValueOrDefault(path, "")
        return try {
            s.toInt()
        } catch (e: NumberFormatException) {
            default
        }
    }

    /**
     * Empty or non-numeric data gives null, the same as a missing element, while "12.50" keeps its
     * scale of 2.
     */
    fun getFieldValueBigDecimal(path: String): BigDecimal? {
        return this.findField(path)?.let {
            try {
                BigDecimal(it.data)
            } catch (e: NumberFormatException) {
                null
            }
        }
    }

    /**
     * The match is exact and case-sensitive: "true" gives true, while "TRUE", "1" or empty text
     * give false. Only a missing element gives null.
     */
    fun getFieldValueBoolean(path: String): Boolean? {
        return this.findField(path)?.let { it.data == "true" }
    }

    /**
     * Gives null both when the element is missing and when its text is not a whole number within
     * Int range.
     */
    fun getFieldValueInt(path: String): Int? {
        return this.findField(path)?.let {
            try {
                it.data.toInt()
            } catch (e: NumberFormatException) {
                null
            }
        }
    }

    /**
     * Works like getFieldValueInt but over the Long range.
     */
    fun getFieldValueLong(path: String): Long? {
        return this.findField(path)?.let {
            try {
                it.data.toLong()
            } catch (e: NumberFormatException) {
                null
            }
        }
    }

    /**
     * An element that exists but has no text returns the empty string, not defaultValue.
     */
    fun getFieldValueOrDefault(path: String, defaultValue: String): String {
        return this.findField(path)?.data ?: defaultValue
    }

    fun getFieldValueString(path: String): String? = this.findField(path)?.data

    /**
     * Returns the matched element's children as a separate list, or an empty list when the path
     * matches nothing.
     */
    fun getFields(path: String): List<XmlField> {
        return this.findField(path)?.fields?.toList() ?: emptyList()
    }

    /**
     * True for any matched element, even one with no text and no children.
     */
    fun isContains(path: String): Boolean {
        return this.findField(path) != null
    }
}
