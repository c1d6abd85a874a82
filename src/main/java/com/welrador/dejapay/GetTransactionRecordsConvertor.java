/*
 * Reads transaction record listings and builds the request that asks for them. deserialize trims
 * the reply after its last </xmp> tag, pull-parses it, and uses recordTransaction to tell outer
 * response fields from fields inside a Record. Each Record gets its own builder, which is filled
 * field by field as its elements close and added to the response when the Record closes.
 * parseExtData splits a record's ExtData text into key/value pairs. serialize fills a fixed
 * request template with the caller's values.
 */
package com.welrador.dejapay;

import com.welrador.dejapay.models.DejavooCardHolderVerificationMethod;
import com.welrador.dejapay.models.DejavooPaymentType;
import com.welrador.dejapay.models.DejavooResponseExtData;
import com.welrador.dejapay.models.DejavooTransactionRecord;
import com.welrador.dejapay.models.DejavooTransactionType;
import com.welrador.dejapay.models.requests.DejavooResponseTransactionRecords;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class GetTransactionRecordsConvertor {


    /**
     * Parses comma-separated key=value pairs into an ExtData whose app is the App entry, or ""
     * when there is none. E.g. "App=A, Amt=1.00, Tip" gives app A and the map {App=A, Amt=1.00,
     * Tip=""}. Pieces with no "=" or more than one get an empty value, and keys and values are
     * trimmed.
     */
    private void parseExtData(DejavooTransactionRecord.Builder record, String value) {
        // Any exception inside is swallowed, leaving the record's ExtData unset rather than
        // failing the whole listing.
        try {

            // key, value
            LinkedHashMap<String, String> data = new LinkedHashMap<>();
            String[] values = value.split(",");
            ArrayList<String> mValues = new ArrayList<>(Arrays.asList(values));
            for (String string : mValues) {
                String[] parts = string.split("=");
                String key = parts[0].trim();


                if (parts.length == 2) {
                    String object = parts[1].trim();
                    data.put(key, object);
                } else {
                    data.put(key, "");
                }

            }

            // Create ExtData
            if (data.containsKey("App")) {
                record.setExtData(new DejavooResponseExtData(data.get("App"), data));
            } else {
                record.setExtData(new DejavooResponseExtData("", data));
            }

        } catch (Exception ex) {

        }
    }

    public DejavooResponseTransactionRecords deserialize(String xml) {

        var response = DejavooResponseTransactionRecords.builder();

        var keymap = new HashMap<String, String>();
        // Drops everything after the last </xmp>: the index is where the tag starts and 6 is the
        // tag's length, so "...</xmp>\r\n" is cut right after the ">". When there is no </xmp> the
        // text is kept whole.
        var lastXmpCloseTagEndEndIndex = xml.lastIndexOf("</xmp>");
        if (lastXmpCloseTagEndEndIndex != -1) {
            xml = xml.substring(0, lastXmpCloseTagEndEndIndex + 6);
        }

        // Collapses whitespace between tags so the text read at each END_TAG belongs to that
        // element.
        xml = xml.replaceAll(">\\s*<", "><");
        try {
            var xmlFactoryObject = XmlPullParserFactory.newInstance();
            var parser = xmlFactoryObject.newPullParser();

            parser.setInput(new ByteArrayInputStream(xml.getBytes()), null);

            var event = parser.getEventType();
            var key = "";
            var value = "";
            // Null outside a Record; set when a Record starts and cleared when it closes, so only
            // END_TAGs inside a Record are handled at record level.
            DejavooTransactionRecord.Builder recordTransaction = null;
            while (event != XmlPullParser.END_DOCUMENT) {
                var name = parser.getName();
                switch (event) {
                    case XmlPullParser.START_TAG:
                        // Opening a Record starts a fresh builder, which switches END_TAG handling
                        // to the record branch until the Record closes.
                        if (name.equalsIgnoreCase("Record")) {
                            recordTransaction = DejavooTransactionRecord.builder();
                        }

                        key = name;
                        value = "";
                        break;
                    case XmlPullParser.TEXT:
                        value = parser.getText();
                        keymap.put(key, value);
                        break;
                    case XmlPullParser.END_TAG:
                        if (recordTransaction == null) {
                            // Outert Response
                            if (name.equals("ResultCode")) {
                                // Only a non-zero outer ResultCode changes success; "0" leaves the
                                // builder's default in place.
                                if (!value.equalsIgnoreCase("0")) {
                                    response.setSuccess(false);
                                }
                            } else if (name.equals("Message")) {
                                response.setMessage(value);
                            } else if (name.equals("RespMSG")) {
                                // Decodes percent-escapes, e.g. "Not%20found" becomes "Not found";
                                // an encoding failure is an IOException and makes the method
                                // return null.
                                response.setResponseMessage(URLDecoder.decode(value, "UTF-8"));
                            }


                        } else {
                            // Inner Trans Level


                            if (name.equalsIgnoreCase("Record")) {
                                // The record is built and added when its Record closes; resetting
                                // the builder to null sends later tags back to the outer branch.
                                response.addRecord(recordTransaction.build());
                                recordTransaction = null;
                            } else if (name.equals("ResultCode")) {
                                if (value.equalsIgnoreCase("0")) {

                                    recordTransaction.setSuccess(true);
                                } else {
                                    recordTransaction.setSuccess(false);
                                }

                            } else if (name.equals("Message")) {
                                recordTransaction.setMessage(value);

                            } else if (name.equals("InvNum")) {

                                recordTransaction.setInvoiceId(value);
                            } else if (name.equals("ExtData")) {
                                // The ExtData text goes to parseExtData, which writes into the
                                // same builder.
                                parseExtData(recordTransaction, value);
                            } else if (name.equals("Receipt")) {


                            } else if (name.equals("PNRef")) {

                                recordTransaction.setPnRef(value);
                            } else if (name.equals("SN")) {

                                recordTransaction.setSn(value);
                            } else if (name.equals("ApprovalCode")) {

                                recordTransaction.setApprovalCode(value);
                            } else if (name.equals("RefId")) {

                                recordTransaction.setRefId(value);
                            } else if (name.equals("RegisterId")) {

                                recordTransaction.setRegisterId(value);
                            } else if (name.equals("RespMSG")) {

                                recordTransaction.setResponseMessage(URLDecoder.decode(value, "UTF-8"));
                            } else if (name.equals("Sign")) {

                            } else if (name.equals("CVMResult")) {

                                // Starts from the Unknown number so that an empty or non-integer
                                // CVMResult, e.g. "N/A" or " 2" with a space, maps through
                                // fromNumber as Unknown, while "2" is parsed to 2.
                                int cvmNumber = DejavooCardHolderVerificationMethod.Unknown.getNumber();

                                if (value != null && !value.isEmpty()) {
                                    try {
                                        cvmNumber = Integer.valueOf(value).intValue();
                                    } catch (NumberFormatException ex) {
                                    }
                                }

                                var cvm = DejavooCardHolderVerificationMethod.fromNumber(cvmNumber);


                                recordTransaction.setCvmResult(cvm);
                            } else if (name.equals("Voided")) {

                                // Only "true", in any case, marks the record voided; any other
                                // text, including empty, sets false.
                                if (value.equalsIgnoreCase("true")) {
                                    recordTransaction.setVoided(true);
                                } else {
                                    recordTransaction.setVoided(false);
                                }

                            } else if (name.equals("PaymentType")) {

                                // Matches the text to an enum name ignoring case; with no match
                                // the payment type is left unset.
                                for (var type : DejavooPaymentType.values()) {
                                    if (type.name().equalsIgnoreCase(value)) {
                                        recordTransaction.setPaymentType(type);
                                        break;
                                    }
                                }
                            } else if (name.equals("TransType")) {

                                // Voucher status is set independently of the type, so "Voucher
                                // Sale" sets it and still goes through the type matching below.
                                if (value.toUpperCase().contains("Voucher".toUpperCase())) {
                                    recordTransaction.setVoucher(true);
                                }

                                // "Purchase Correction" in any case, and any text starting with
                                // "Void" (case-sensitive), map to Void; e.g. "VoidSale" becomes
                                // Void, while "void" goes to the name match below.
                                if (value.equalsIgnoreCase("Purchase Correction") || value.startsWith("Void")) {
                                    recordTransaction.setTransactionType(DejavooTransactionType.Void);

                                } else {

                                    for (var type : DejavooTransactionType.values()) {
                                        if (type.name().equalsIgnoreCase(value)) {
                                            recordTransaction.setTransactionType(type);
                                            break;
                                        }
                                    }
                                }

                            }
                        }
                        break;
                }
                event = parser.next();
            }

            return response.build();
        } catch (XmlPullParserException ex) {
            return null;
        } catch (IOException ex) {
            return null;
        }
    }

    /**
     * Values are inserted without XML escaping, and a null String prints as "null"; paymentType
     * must be non-null because name() is called on it. E.g. tranNoFrom 1 and tranNoTo 10 give
     * <FromTransNo>1</FromTransNo> and <ToTransNo>10</ToTransNo>.
     */
    public String serialize(String tpn, DejavooPaymentType paymentType, String registerId,
                            String authKey, int tranNoFrom, int tranNoTo) {

        var xml = String.format("<request>\n" +
                "<PaymentType>%s</PaymentType>\n" +
                "<TransType>Get</TransType>\n" +
                "<RegisterId>%s</RegisterId>\n" +
                "<AuthKey>%s</AuthKey>\n" +
                "<FromTransNo>%d</FromTransNo>\n" +
                "<ToTransNo>%d</ToTransNo>\n" +
                "<TPN>%s</TPN>\n" +
                "</request>", paymentType.name(), registerId, authKey, tranNoFrom, tranNoTo, tpn);


        return xml;
    }
}
