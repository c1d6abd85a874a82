/*
 * Converts between payment transaction objects and the XML text exchanged with the terminal.
 * serialize builds a request string by concatenating optional elements in a fixed order:
 * formatTextElement escapes text values, and formatElement drops null or empty strings and formats
 * Float amounts. deserialize_2 walks the reply with an XmlPullParser, keeping the text of the
 * latest element and acting on each end tag by calling setters on the response. Comma-separated
 * ExtData, TransReport and Receipt payloads are split by helper methods. The appName field links
 * those helpers: ExtData sets it, a later TransReport passes it on, and the value persists between
 * calls on the same instance.
 */
package com.welrador.dejapay;
import o.StringUtils;

import com.welrador.dejapay.models.DejavooPaymentType;
import com.welrador.dejapay.models.DejavooTransactionCardData;
import com.welrador.dejapay.models.DejavooTransactionRequest;
import com.welrador.dejapay.models.DejavooTransactionResponse;
import com.welrador.dejapay.models.DejavooTransactionType;
import com.welrador.dejapay.models.IDejavooPrintoutItem;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class TransactionConvertor {
    /**
     * Application name taken from the last parsed ExtData; it is not reset at the start of
     * deserialize_2, so a TransReport in a reply without ExtData is tagged with the name from an
     * earlier reply on this instance.
     */
    private String appName = "";
    private final Base64Coder base64Coder = new Base64Coder();

    /**
     * Splits a comma-separated list of key=value pairs into an insertion-ordered map and stores it
     * on the response under the given app name. Only items with exactly one '=' keep their value;
     * others map to an empty string, and a repeated key keeps its first position but takes the
     * last value. Example: "A= 1,B,C=x=y,D=" gives {A:"1", B:"", C:"", D:""}, since split drops
     * the trailing empty part of "D=". Any exception is swallowed, leaving the report unset.
     */
    private void parseTransReport(String appName, DejavooTransactionResponse response, String data) {
        try {
            AbstractMap<String, String> dictionary = new LinkedHashMap<String, String>();
            String[] basketSplit = data.split(",");
            List<String> basket = new ArrayList<String>(Arrays.asList(basketSplit));
            String key;
            for (String item : basket) {
                String[] itemSplit = item.split("=");
                if (itemSplit.length > 0 && itemSplit[0] != null) {
                    key = itemSplit[0].trim();
                    if (itemSplit.length == 2) {
                        if (itemSplit[1] != null) {
                            dictionary.put(key , itemSplit[1].trim());
                        }
                    } else {
                        dictionary.put(key , "");
                    }
                }
            }
            response.setTransReport(appName, dictionary);
        } catch (Exception e) {
        }

    }

    /**
     * Extracts the customer and merchant receipts, each running from its marker to the end of the
     * text, and URL-decodes them as UTF-8; only the first occurrence of each marker is located.
     */
    private void parseReceipts(DejavooTransactionResponse response, String xml) {
        // descending offsets: receipts are cut from the end so earlier offsets stay valid
        Map<Integer, String> dicCut = new TreeMap<Integer, String>(new Comparator<Integer>() {
            @Override
            public int compare(Integer obj1, Integer obj2) {
                return obj2.compareTo(obj1);
            }
        });
        Map<DejavooTransactionResponse.ReceiptType, String> dic = new HashMap<DejavooTransactionResponse.ReceiptType, String>();
        int offset = xml.indexOf("Customer=");
        if (offset != -1) {
            dicCut.put(offset, "Customer=");
        }
        offset = xml.indexOf("Merchant=");
        if (offset != -1) {
            dicCut.put(offset, "Merchant=");
        }
        // The later marker is handled first and its tail is removed from xml, so the earlier
        // receipt's substring then stops where the later one began. Example:
        // "Customer=AAMerchant=BB" finds Merchant at 11 and yields "Merchant=BB", leaving
        // "Customer=AA", from which "AA" is decoded for the customer.
        for (int position : dicCut.keySet()) {
            String value = xml.substring(position);
            String name = dicCut.get(position);
            xml = xml.replace(value, "");
            if (name.equals("Merchant=")) {
                try {
                    // replace strips every occurrence of the marker from the value, not only the
                    // leading one, before decoding.
                    dic.put(DejavooTransactionResponse.ReceiptType.Merchant, java.net.URLDecoder.decode(value.replace(name, ""), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                }
            } else if (name.equals("Customer=")) {
                try {
                    dic.put(DejavooTransactionResponse.ReceiptType.Customer, java.net.URLDecoder.decode(value.replace(name, ""), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                }
            }
        }
        // The response receives a separate HashMap copy and does not share dic; when neither
        // marker is found it still receives an empty map.
        Map<DejavooTransactionResponse.ReceiptType, String> immutableCopy = new HashMap<DejavooTransactionResponse.ReceiptType, String>(dic);
        response.setRawReceipts(immutableCopy);
    }

    /**
     * Object-typed entry point that returns the typed result of deserialize_2, which is null when
     * the XML cannot be parsed or read.
     */
    public Object deserialize(String xmlResponse) {
        return this.deserialize_2(xmlResponse);
    }

    /**
     * The cast selects the DejavooTransactionRequest overload rather than recursing; any other
     * argument type throws ClassCastException.
     */
    public String serialize(Object request) {
        return serialize((DejavooTransactionRequest) request);
    }

    /**
     * Parses a terminal reply into a response object, setting only the fields whose elements are
     * present. Unmatched tags are ignored, and an XML or I/O failure returns null instead of a
     * partial result.
     */
    public DejavooTransactionResponse deserialize_2(String xmlResponse) {
        DejavooTransactionResponse result = new DejavooTransactionResponse();
        AbstractMap<String, String> dictionary = new HashMap<String, String>();
        // Anything after the last closing xmp tag is dropped, 6 being that tag's length, so
        // trailing text never reaches the parser.
        int positionTag = xmlResponse.lastIndexOf("</xmp>");
        if (positionTag != -1) {
            xmlResponse = xmlResponse.substring(0, positionTag + 6);
        }
        // Whitespace between tags is removed, so TEXT events come from element content and not
        // from indentation.
        String xml = xmlResponse.replaceAll(">\\s*<", "><");
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            // The bytes use the platform default charset, and the null encoding leaves detection
            // to the parser; the packet stored below is the whitespace-collapsed text.
            parser.setInput(new ByteArrayInputStream(xml.getBytes()), null);
            result.setPacketRaw(xml);
            int eventType = parser.getEventType();
            String elementName = "";
            String elementValue = "";

            // elementValue holds the text of the most recent element, and a start tag resets it to
            // empty, so an element without text reports "" at its end tag. dictionary maps each
            // element name to its last text and backs the error and code lookups.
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
                        // Codes other than 0, 1 and 2 leave the result code unset.
                        if (name.equals("ResultCode")) {
                            if (elementValue.equalsIgnoreCase("0")) {
                                result.setResultCode(DejavooTransactionResponse.ResultCode.Succeded);
                            } else if (elementValue.equalsIgnoreCase("1")) {
                                result.setResultCode(DejavooTransactionResponse.ResultCode.Failed);
                            } else if (elementValue.equalsIgnoreCase("2")) {
                                result.setResultCode(DejavooTransactionResponse.ResultCode.NonTerminalFail);
                            }
                        } else if (name.equals("Message")) {
                            result.setMessage(elementValue);
                        } else if (name.equals("InvNum")) {
                            result.setInvoiceNumber(elementValue);
                        } else if (name.equals("ExtData")) {
                            // The returned app name is kept in the field for a TransReport that
                            // follows in this or a later reply.
                            appName = parseExtData(result, elementValue);
                        } else if (name.equals("TransReport")) {
                            parseTransReport(appName, result, elementValue);
                        } else if (name.equals("PNRef")) {
                            result.setPnReference(elementValue);
                        } else if (name.equals("Receipt")) {
                            parseReceipts(result, elementValue);
                        } else if (name.equals("AuthCode")) {
                            result.setAuthenticationCode(elementValue);
                        } else if (name.equals("RefId")) {
                            result.setReferenceId(elementValue);
                        } else if (name.equals("RegisterId")) {
                            result.setRegisterId(elementValue);
                        } else if (name.equals("RespMSG")) {
                            // URLDecoder.decode turns '+' into a space; its
                            // UnsupportedEncodingException is an IOException and so would end in
                            // the null return below.
                            result.setResponseMessage(java.net.URLDecoder.decode(elementValue, "UTF-8"));
                        } else if (name.equals("hostname")) {
                            result.setTetheringHost(elementValue);
                        } else if (name.equals("port")) {
                            // A non-numeric or empty port throws NumberFormatException, which is
                            // not caught here and leaves the method.
                            result.setTetheringPort(Integer.parseInt(elementValue));
                        } else if (name.equals("security")) {
                            result.setTetheringSecurity(elementValue);
                        } else if (name.equals("protocol")) {
                            result.setTetheringProtocol(elementValue);
                        } else if (name.equals("SignatureTimeout")) {
                            // An unparsable timeout, including an empty element, falls back to
                            // 120.
                            Number numeric;
                            try {
                                numeric = Double.parseDouble(elementValue);
                            } catch (NumberFormatException e) {
                                numeric = 120;
                            }
                            result.setSignatureTimeout(numeric.doubleValue());
                        } else if (name.equals("SignatureRequired")) {
                            // Only "true" in any letter case yields true; anything else, including
                            // empty text, yields false.
                            Boolean outValue = elementValue == null ? false : elementValue.equalsIgnoreCase("true");
                            result.setSignatureRequired(outValue);
                        } else if (name.equals("EMVData")) {
                            result.setEmvData(elementValue);
                        } else if (name.equals("Sign")) {
                            // Sign and msg carry Base64 text decoded by base64Coder.
                            result.setSign(base64Coder.decode(elementValue));
                        } else if (name.equals("msg")) {
                            result.setTetheringMessage(base64Coder.decode(elementValue));
                        } else if (name.equals("error")) {
                            // Unlike the other tags, error and code read the dictionary, which
                            // holds text only after a TEXT event, so an empty element sets
                            // nothing.
                            if (dictionary.containsKey(name)) {
                                result.setError(java.net.URLDecoder.decode(dictionary.get(name), "UTF-8"));
                            }
                        } else if (name.equals("code")) {
                            if (dictionary.containsKey(name)) {
                                result.setErrorCode(dictionary.get(name));
                            }
                        } else if (name.equals("Voided")) {
                            if (elementValue.equalsIgnoreCase("true")) {
                                result.setVoided(true);
                            } else {
                                result.setVoided(false);
                            }
                        }
                        // This second if chain runs after the first; no tag name appears in both
                        // chains, so at most one branch acts per end tag.
                        if (name.equals("PaymentType")) {
                            // The first enum constant whose name matches ignoring case is used; no
                            // match leaves the payment type unset.
                            for (DejavooPaymentType payment_type : DejavooPaymentType.values()) {
                                if (payment_type.name().equalsIgnoreCase(elementValue)) {
                                    result.setPaymentType(payment_type);
                                    break;
                                }
                            }
                        } else if (name.equals("TransType")) {
                            // The voucher flag is set on any case-insensitive "voucher" substring
                            // and is never cleared here.
                            if (elementValue.toUpperCase().contains("Voucher".toUpperCase())) {
                                result.setVoucher(true);
                            }
                            // startsWith is case-sensitive, so "VoidReturn" maps to Void directly,
                            // while "void" reaches the loop below and matches the Void constant by
                            // name.
                            if (elementValue.equalsIgnoreCase("Purchase Correction") || elementValue.startsWith("Void")) {
                                result.setTransactionType(DejavooTransactionType.Void);
                            } else {
                                for (DejavooTransactionType transaction_type : DejavooTransactionType.values()) {
                                    if (transaction_type.name().equalsIgnoreCase(elementValue)) {
                                        result.setTransactionType(transaction_type);
                                        break;
                                    }
                                }
                            }
                        } else if (name.equals("TID")) {
                            result.setTerminalId(elementValue);
                        } else if (name.equals("MID")) {
                            result.setMerchantId(elementValue);
                        } else if (name.equals("SN")) {
                            result.setSerialNumber(elementValue);
                        } else if (name.equals("HostSpecific")) {
                            result.setHostSpecific(elementValue);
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
     * Builds the request XML by string concatenation in a fixed element order and wraps it in a
     * request element. Text values go through formatTextElement and are escaped; null or empty
     * values produce no element, while SignCapable is always written.
     */
    public String serialize(DejavooTransactionRequest request) {
        String doc = "";
        if (request.getPaymentType() != null) {
            doc += "<PaymentType>" + request.getPaymentType().name() + "</PaymentType>\n";
        }
        if (request.getTransactionType() != null) {
            // EBT voucher types are sent as their base type plus the EBT_Voucher flag
            switch (request.getTransactionType().ordinal()) {
                // The switch keys on ordinal, so reordering the DejavooTransactionType constants
                // changes which types take these three branches.
                case 21:
                    doc += "<TransType>";
                    doc += "Sale";
                    doc += "</TransType>\n";
                    doc += "<EBT_Voucher>";
                    doc += "Yes";
                    doc += "</EBT_Voucher>\n";
                    break;
                case 22:
                    doc += "<TransType>";
                    doc += "Return";
                    doc += "</TransType>\n";
                    doc += "<EBT_Voucher>";
                    doc += "Yes";
                    doc += "</EBT_Voucher>\n";
                    break;
                case 23:
                    doc += "<TransType>";
                    doc += "Void";
                    doc += "</TransType>\n";
                    doc += "<EBT_Voucher>";
                    doc += "Yes";
                    doc += "</EBT_Voucher>\n";
                    break;
                // Every other type is sent by its enum name.
                default:
                    doc += "<TransType>" + request.getTransactionType().name() + "</TransType>\n";
                    break;
            }
        }
        doc += formatTextElement(request.getAuthenticationKey(), "AuthKey");
        doc += formatTextElement(request.getAmount(), "Amount");
        doc += formatTextElement(request.getTip(), "Tip");
        doc += formatTextElement(request.getPoints(), "Points");
        doc += formatTextElement(request.getInvoiceNumber(), "InvNum");
        doc += formatTextElement(request.getReferenceId(), "RefId");
        doc += formatTextElement(request.getAuthenticationCode(), "AuthCode");
        doc += formatTextElement(request.getClerkId(), "ClerkId");
        doc += formatTextElement(request.getTableNumber(), "TableNum");
        doc += formatTextElement(request.getTickerNumber(), "TicketNum");
        doc += formatTextElement(request.getAcntLast4(), "AcntLast4");
        doc += formatTextElement(request.getRegisterId(), "RegisterId");
        doc += formatTextElement(request.getParameter(), "Param");
        doc += formatTextElement(request.getToken(), "Token");
        doc += formatTextElement(request.getTpn(), "TPN");
        doc += formatTextElement(request.getTransNum(), "TransNum");
        // Printout items are joined one per line and passed to formatElement without escaping, so
        // their data must already be valid XML content; an empty list adds nothing.
        if (request.getExtReceiptData() != null && request.getExtReceiptData().size() > 0) {
            String extReceiptData = "";
            for (IDejavooPrintoutItem item : request.getExtReceiptData()) {
                extReceiptData += item.data() + "\n";
            }
            doc += formatElement(extReceiptData, "ExtReceiptData");
        }
        if (request.getPrintout() != null && request.getPrintout().size() > 0) {
            String printout = "";
            for (IDejavooPrintoutItem item : request.getPrintout()) {
                printout += item.data() + "\n";
            }
            doc += formatElement(printout, "Printer");
        }

        if (request.getFrequency() != null) {
            // Enum names are written unescaped, here through formatElement and below by direct
            // concatenation.
            doc += formatElement(request.getFrequency().name(), "Frequency");
        }
        if (request.getReceiptType() != null) {
            doc += "<GetReceipt>" + request.getReceiptType().name() + "</GetReceipt>\n";
        }

        if (request.getPrintReceipt()!= null) {
            doc += "<PrintReceipt>" + request.getPrintReceipt().name() + "</PrintReceipt>\n";
        }
        // SignCapable is written on every request, while SigCapture appears only when the
        // signature is bypassed.
        doc += "<SignCapable>" + (request.isSignatureCapable() ? "true" : "false") + "</SignCapable>\n";
        if (request.isBypassSignature()) {
            doc += "<SigCapture>No</SigCapture>\n";
        }

        if (request.isRepeatRequest()) {
            doc += formatElement("true", "Repeat");
        }

        // Each entry with a non-empty key and value becomes an element named Register_ plus the
        // key; the key itself is not escaped.
        if (request.getRegisterData() != null) {
            for (Map.Entry<String, String> entry : request.getRegisterData().entrySet()) {
                if (!isNullOrEmpty(entry.getKey()) && !isNullOrEmpty(entry.getValue())) {
                    doc += formatTextElement(entry.getValue(), "Register_" + entry.getKey());
                }
            }
        }

        // CardData is one element holding comma-separated key=value pairs. EntType is always
        // present, which keeps the trailing-comma trim below from running on an empty string.
        if (request.getCardData() != null) {
            DejavooTransactionCardData cardData = request.getCardData();
            Map<String, String> cardDataDict = new HashMap<String, String>();
            cardDataDict.put("EntType", cardData.getEntType().getValue());

            // Manual entry sends only the fields that are set; every other entry type sends both
            // tracks, empty when null.
            if (cardData.getEntType() == DejavooTransactionCardData.Type.Manual) {
                if (cardData.getPAN() != null) {
                    cardDataDict.put("PAN", cardData.getPAN());
                }

                if (cardData.getExpiryDate() != null) {
                    cardDataDict.put("ExpDate", String.valueOf(cardData.getExpiryDate()));
                }

                if (cardData.getAVS() != null) {
                    cardDataDict.put("AVS", nullToEmpty(cardData.getAVS()));
                }

                if (cardData.getZIP() != null) {
                    cardDataDict.put("ZIP", nullToEmpty(cardData.getZIP()));
                }

                if (cardData.getCVV() != null) {
                    cardDataDict.put("CVV", nullToEmpty(cardData.getCVV()));
                }

                if (cardData.getCardPresent() != null) {
                    if (cardData.getCardPresent()) {
                        cardDataDict.put("CardPresent", "1");
                    } else {
                        cardDataDict.put("CardPresent", "0");
                    }
                }

                if (!StringUtils.isNullOrEmpty(cardData.getTrack1())) {
                    cardDataDict.put("Track1", nullToEmpty(cardData.getTrack1()));
                }

                if (!StringUtils.isNullOrEmpty(cardData.getTrack2())) {
                    cardDataDict.put("Track2", nullToEmpty(cardData.getTrack2()));
                }
            } else {
                cardDataDict.put("Track1", nullToEmpty(cardData.getTrack1()));
                cardDataDict.put("Track2", nullToEmpty(cardData.getTrack2()));
            }

            String result = "";
            // cardDataDict is a HashMap, so the order of the pairs is not fixed; values are
            // escaped, and the keys are literals.
            for (Map.Entry<String, String> entry : cardDataDict.entrySet()) {
                result += entry.getKey() + "=" + escapeXml(entry.getValue()) + ",";
            }
            // Drops the trailing comma added by the loop.
            result = result.substring(0, result.length() - 1);
            doc += "<CardData>" + result + "</CardData>\n";
        }

        if (request.getSignature() != null) {
            // Only a non-empty encoding is written; newlines are stripped from the tethering
            // message but not from the signature.
            String sign = base64Coder.encode(request.getSignature());
            if (!isNullOrEmpty(sign)) {
                doc += "<Sign>" + sign + "</Sign>\n";
            }
        }
        if (request.getTetheringMessage() != null) {
            String message = base64Coder.encode(request.getTetheringMessage()).replace("\n", "");
            if (!isNullOrEmpty(message)) {
                doc += "<msg>" + message + "</msg>\n";
            }
        }

        // Custom fields are numbered from 1 in map iteration order, each as a CustN element for
        // the key and a CustNValue element for the value; an empty key or value omits its element
        // but still uses up the number.
        if (request.getCustomFields() != null) {
            int count = 1;
            for (Map.Entry<String, String> item : request.getCustomFields().entrySet()) {
                doc += formatTextElement(item.getKey(), String.format("Cust%d", count));
                doc += formatTextElement(item.getValue(), String.format("Cust%dValue", count));
                count++;
            }
        }

        // Each option's key becomes the element name as given, and its escaped value becomes the
        // content.
        if (request.getCustomOptions() != null) {
            for (Map.Entry<String, String> item : request.getCustomOptions().entrySet()) {
                doc += formatTextElement(item.getValue(), item.getKey());
            }
        }

        // The wrapper is added last, so until here doc holds only child elements.
        doc = "<request>" + doc + "</request>";
        return doc;
    }

    <T>String formatElement(T value, String element) {
        // Renders one element: null and empty strings give nothing, Floats get exactly two
        // decimals with a dot, e.g. 12.5f becomes "12.50", and any other value uses
        // String.valueOf. Strings are inserted as given, so escaping is up to the caller.
        if (value == null) {
            return "";
        } else if (value instanceof String) {
            String stringValue = (String) value;
            if (!isNullOrEmpty(stringValue)) {
                return "<" + element + ">" + stringValue + "</" + element + ">\n";
            } else {
                return "";
            }
        } else if (value instanceof Float) {
            DecimalFormat df = new DecimalFormat("#.##");
            df.setMaximumFractionDigits(2);
            df.setMinimumFractionDigits(2);
            // DecimalFormat follows the default locale, which may use a comma as the decimal
            // separator; the replace forces a dot.
            String numberValue = df.format(value).replace(",", ".");
            return "<" + element + ">" + numberValue + "</" + element + ">\n";
        } else {
            return "<" + element + ">" + String.valueOf(value) + "</" + element + ">\n";
        }
    }


    /**
     * Escapes String values before delegating to formatElement; values of other types pass through
     * unchanged.
     */
    private <T> String formatTextElement(T value, String element) {
        if (value instanceof String) {
            return formatElement(escapeXml((String) value), element);
        }
        return formatElement(value, element);
    }

    /**
     * & is replaced first so the entities added by the later replacements are not escaped again:
     * "<" becomes "&lt;", not "&amp;lt;". Null passes through and then yields no element.
     */
    private static String escapeXml(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&apos;");
    }

    /**
     * Parses ExtData with the same key=value splitting as parseTransReport, stores the map on the
     * response and returns its App value. Without an App key the response gets an empty name and
     * the method returns "", as it also does when parsing throws.
     */
    private  String parseExtData(DejavooTransactionResponse response, String data) {
        String appName = "";
        try {
            AbstractMap<String, String> dictionary = new LinkedHashMap<String, String>();
            String[] basketSplit = data.split(",");
            List<String> basket = new ArrayList<String>(Arrays.asList(basketSplit));
            String key = "";
            for (String item : basket ) {
                String[] itemSplit = item.split("=");
                if (itemSplit.length > 0 && itemSplit[0] != null) {
                    key = itemSplit[0].trim();
                    if (itemSplit.length == 2) {
                        if (itemSplit[1] != null) {
                            dictionary.put(key, itemSplit[1].trim());
                        }
                    } else {
                        dictionary.put(key, "");
                    }
                }
            }

            // The returned name becomes the appName field in deserialize_2.
            if (dictionary.containsKey("App")) {
                response.setExtData(dictionary.get("App"), dictionary);
                return dictionary.get("App");
            } else {
                response.setExtData("", dictionary);
            }
        } catch (Exception ignored) {
        }
        return appName;
    }

    static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * nullToEmpty maps null to "", so the card data values built above are never null.
     */
    static String nullToEmpty(String value) {
        return (value == null ? "" : value);
    }
}
