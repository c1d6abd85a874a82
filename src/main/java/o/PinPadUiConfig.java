/*
 * Converts text to bytes for a numbered display page, returns the per-page byte table from
 * CodePageTable, and turns an eight-byte page code into a readable page name. The three static
 * methods share no mutable state, and they can be called in any order. encode picks a Charset
 * object for each fixed page, a Java charset name for pages 123 to 127, and otherwise a charset
 * chosen from the locale's language. pageBytes uses the same single-byte page numbers as encode's
 * fixed cases, and pageName works only from the two parallel arrays declared at the top.
 */
package o;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Locale;

/**
 * Has only static members and is never instantiated by the code shown, so callers use it as a set
 * of lookup functions.
 */
public final class PinPadUiConfig {
    /**
     * Parallel to PAGE_NAMES by index, with 33 rows in each array, so row i's name is
     * PAGE_NAMES[i]. Any row added, removed or reordered here must be matched there, or pageName
     * returns the wrong name or indexes past the end of PAGE_NAMES. Every row is distinct, so at
     * most one row can match.
     */
    private static final byte[][] PAGE_CODES = {
            {0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30},
            {0x30, 0x30, 0x30, 0x30, 0x31, 0x30, 0x30, 0x30},
            {0x30, 0x30, 0x30, 0x31, 0x30, 0x30, 0x30, 0x30},
            {0x30, 0x30, 0x30, 0x31, 0x31, 0x30, 0x30, 0x30},
            {0x30, 0x30, 0x31, 0x30, 0x30, 0x30, 0x30, 0x30},
            {0x30, 0x30, 0x31, 0x30, 0x31, 0x30, 0x30, 0x30},
            {0x30, 0x30, 0x31, 0x31, 0x30, 0x30, 0x30, 0x30},
            {0x30, 0x30, 0x31, 0x31, 0x31, 0x30, 0x30, 0x30},
            {0x30, 0x31, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30},
            {0x30, 0x31, 0x30, 0x30, 0x31, 0x30, 0x30, 0x30},
            {0x30, 0x31, 0x30, 0x31, 0x30, 0x30, 0x30, 0x30},
            {0x30, 0x31, 0x30, 0x31, 0x31, 0x30, 0x30, 0x30},
            {0x30, 0x31, 0x31, 0x30, 0x30, 0x30, 0x30, 0x30},
            {0x30, 0x31, 0x31, 0x30, 0x31, 0x30, 0x30, 0x30},
            {0x30, 0x31, 0x31, 0x31, 0x30, 0x30, 0x30, 0x30},
            {0x30, 0x31, 0x31, 0x31, 0x31, 0x30, 0x30, 0x30},
            {0x31, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30},
            {0x31, 0x30, 0x30, 0x30, 0x31, 0x30, 0x30, 0x30},
            {0x31, 0x30, 0x30, 0x31, 0x30, 0x30, 0x30, 0x30},
            {0x31, 0x30, 0x30, 0x31, 0x31, 0x30, 0x30, 0x30},
            {0x31, 0x30, 0x31, 0x30, 0x30, 0x30, 0x30, 0x30},
            {0x31, 0x30, 0x31, 0x30, 0x31, 0x30, 0x30, 0x30},
            {0x31, 0x30, 0x31, 0x31, 0x30, 0x30, 0x30, 0x30},
            {0x31, 0x30, 0x31, 0x31, 0x31, 0x30, 0x30, 0x30},
            {0x31, 0x31, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30},
            {0x31, 0x31, 0x30, 0x30, 0x31, 0x30, 0x30, 0x30},
            {0x31, 0x31, 0x30, 0x31, 0x30, 0x30, 0x30, 0x30},
            {0x31, 0x31, 0x30, 0x31, 0x31, 0x30, 0x30, 0x30},
            {0x31, 0x31, 0x31, 0x30, 0x30, 0x30, 0x30, 0x30},
            {0x31, 0x31, 0x31, 0x30, 0x31, 0x30, 0x30, 0x30},
            {0x31, 0x31, 0x31, 0x31, 0x30, 0x30, 0x30, 0x30},
            {0x31, 0x31, 0x31, 0x31, 0x31, 0x30, 0x30, 0x30},
            {0x30, 0x30, 0x31, 0x30, 0x30, 0x31, 0x30, 0x30}
    };

    /**
     * Only the position of each entry matters to pageName; the page number written inside the text
     * is never parsed or compared.
     */
    private static final java.lang.String[] PAGE_NAMES = {
            "Page 0 437(USA, standard Europe)",
            "Page 1 Katakana",
            "Page 2 850 (Multilingual)",
            "Page 3 860 (Portuguese)",
            "Page 4 863 (Canadian-French)",
            "Page 5 865 (Nordic)",
            "Page 16 1252 (Latin I)",
            "Page 17 866 (Cyrillic #2)",
            "Page 18 852 (Latin 2)",
            "Page 19 858 (Euro)",
            "Page 21 862 (Hebrew DOS code)",
            "Page 22 864 (Arabic)",
            "Page 23 Thai42",
            "Page 24 1253 (Greek)",
            "Page 25 1254 (Turkish)",
            "Page 26 1257 (Baltic)",
            "Page 27 Farsi",
            "Page 28 1251 (Cyrillic)",
            "Page 29 737 (Greek)",
            "Page 30 775 (Baltic)",
            "Page 31 Thai14",
            "Page 32 Hebrew Old code",
            "Page 33 1255 (Hebrew Newcode)",
            "Page 34 Thai11",
            "Page 35 Thai18",
            "Page 36 855 (Cyrillic)",
            "Page 37 857 (Turkish)",
            "Page 38 928 (Greek)",
            "Page 39 Thai16",
            "Page 40 1256 (ARB)",
            "Page 41 1258 (Vietnam)",
            "Page 42 Khmer (Cambodia)",
            "Page 47 1250 (Czech)"
    };

    static {
        java.lang.String[] charsets = {
                "KS5601",
                "BIG5",
                "GB2312",
                "SHIFT-JIS"
        };
    }

    private static final boolean ENABLED = false;

    /**
     * The locale is read only in the default branch, so it may be null for any type that has its
     * own case. A null result comes only from types 123 to 127; every other path either assigns
     * bytes or throws.
     */
    public static byte[] encode(java.lang.String data, Locale locale, int type) {
        byte[] result = null;
        // Each fixed case builds a new Charset instance on every call; no encoder is cached
        // between calls.
        switch (type) {
            case 0:
                result = data.getBytes(new Page0Charset());
                break;
            case 1:
                result = data.getBytes(new Page1Charset());
                break;
            case 2:
                result = data.getBytes(new Page2Charset());
                break;
            case 3:
                result = data.getBytes(new Page3Charset());
                break;
            case 4:
                result = data.getBytes(new Page4Charset());
                break;
            case 5:
                result = data.getBytes(new Page5Charset());
                break;
            case 16:
                result = data.getBytes(new Page16Charset());
                break;
            case 17:
                result = data.getBytes(new Page17Charset());
                break;
            case 18:
                result = data.getBytes(new Page18Charset());
                break;
            case 19:
                result = data.getBytes(new Page19Charset());
                break;
            case 21:
                // LEDInterface is passed to String.getBytes(Charset), so it must be a Charset
                // subclass even though it is named unlike the other page charsets.
                result = data.getBytes(new LEDInterface());
                break;
            case 22:
                result = data.getBytes(new Page22Charset());
                break;
            case 23:
                result = data.getBytes(new Page23Charset());
                break;
            case 24:
                result = data.getBytes(new Page24Charset());
                break;
            case 25:
                result = data.getBytes(new Page25Charset());
                break;
            case 26:
                result = data.getBytes(new Page26Charset());
                break;
            case 27:
                result = data.getBytes(new Page27Charset());
                break;
            case 28:
                result = data.getBytes(new Page28Charset());
                break;
            case 29:
                result = data.getBytes(new Page29Charset());
                break;
            case 30:
                result = data.getBytes(new Page30Charset());
                break;
            case 31:
                result = data.getBytes(new Page31Charset());
                break;
            case 33:
                result = data.getBytes(new Page33Charset());
                break;
            case 34:
                result = data.getBytes(new Page34Charset());
                break;
            case 35:
                result = data.getBytes(new Page35Charset());
                break;
            case 36:
                result = data.getBytes(new Page36Charset());
                break;
            case 37:
                result = data.getBytes(new Page37Charset());
                break;
            case 38:
                result = data.getBytes(new Page38Charset());
                break;
            case 39:
                result = data.getBytes(new Page39Charset());
                break;
            case 40:
                result = data.getBytes(new Page40Charset());
                break;
            case 41:
                result = data.getBytes(new Page41Charset());
                break;
            case 42:
                result = data.getBytes(new Page42Charset());
                break;
            case 47:
                result = data.getBytes(new Page47Charset());
                break;
            // an unsupported multi-byte encoding leaves result null
            case 123:
                // Unlike the default branch, a failure here does not fall back to the platform
                // charset, so callers of these five types must check for null.
                try { result = data.getBytes("GB18030"); }
                catch (UnsupportedEncodingException | NullPointerException e) { }
                break;
            case 124:
                try { result = data.getBytes("EUC_KR"); }
                catch (UnsupportedEncodingException | NullPointerException e) { }
                break;
            case 125:
                try { result = data.getBytes("BIG5"); }
                catch (UnsupportedEncodingException | NullPointerException e) { }
                break;
            case 126:
                try { result = data.getBytes("GB2312"); }
                catch (UnsupportedEncodingException | NullPointerException e) { }
                break;
            case 127:
                try { result = data.getBytes("SHIFT_JIS"); }
                catch (UnsupportedEncodingException | NullPointerException e) { }
                break;
            // Page -2 can be encoded, but pageBytes has no table for it and returns null.
            case -2:
                result = data.getBytes(new PageMinus2Charset());
                break;
            // Reached by every type without its own case, such as 20, 32, 43 or 122. A null locale
            // throws here, before the try block, so none of its catches apply.
            default:
                java.lang.String langCode = locale.getLanguage();
                java.lang.String targetLocale = locale.getCountry();
                try {
                    // Locale lowercases its language code, so comparing getLanguage() values with
                    // equals works even if the caller's locale was built as "KO".
                    Locale ko = new Locale("ko");
                    Locale zh = new Locale("zh");
                    Locale ja = new Locale("ja");
                    Locale hi = new Locale("hi");
                    if (langCode.equals(ko.getLanguage())) {
                        result = data.getBytes("EUC_KR");
                        break;
                    }
                    if (langCode.equals(ja.getLanguage())) {
                        result = data.getBytes("SHIFT_JIS");
                        break;
                    }
                    // Chinese picks EUC_CN only when the country is exactly CN, and Locale
                    // uppercases country codes. For example, zh_TW or plain zh falls through to
                    // the platform default charset.
                    if (langCode.equals(zh.getLanguage())) {
                        if (targetLocale.equals("CN")) {
                            result = data.getBytes("EUC_CN");
                            break;
                        }
                        result = data.getBytes();
                        break;
                    }
                    // UTF-16BE writes two bytes per UTF-16 unit with no byte-order mark, so "A"
                    // becomes 0x00 0x41 and the output doubles the length of the char count.
                    if (langCode.equals(hi.getLanguage()))
                        result = data.getBytes("UTF-16BE");
                    else
                        result = data.getBytes();
                    // A break inside the try leaves the switch directly, so result is not
                    // overwritten afterwards.
                    break;
                } catch (UnsupportedEncodingException e) {
                    result = data.getBytes();
                    break;
                } catch (NullPointerException e) {
                    result = data.getBytes();
                    break;
                }
        }
        // For the fixed pages, the array comes straight from String.getBytes, so the caller owns a
        // fresh array.
        return result;
    }

    /**
     * Returns the CodePageTable field itself, not a copy, so writing into the returned array
     * changes what every later caller sees. A null result means there is no table for that page in
     * the chosen mode.
     */
    public static byte[] pageBytes(int page, boolean multiByte) {
        // in multi-byte mode only pages 124 to 127 have bytes
        if (multiByte) {
            switch (page) {
                case 124:
                    return CodePageTable.MULTIBYTE_124;
                case 125:
                // Pages 125 and 126 share the MULTIBYTE_125 table, even though encode uses BIG5
                // for 125 and GB2312 for 126.
                case 126:
                    return CodePageTable.MULTIBYTE_125;
                case 127:
                    return CodePageTable.MULTIBYTE_127;
                default:
                    // Page 123 is encodable as GB18030 but has no multi-byte table, so it lands
                    // here with null.
                    return null;
            }
        }
        // The single-byte page numbers here match encode's fixed Charset cases exactly, apart from
        // -2.
        switch (page) {
            case 0:
                return CodePageTable.PAGE_0;
            case 1:
                return CodePageTable.PAGE_1;
            case 2:
                return CodePageTable.PAGE_2;
            case 3:
                return CodePageTable.PAGE_3;
            case 4:
                return CodePageTable.PAGE_4;
            case 5:
                return CodePageTable.PAGE_5;
            case 16:
                return CodePageTable.PAGE_16;
            case 17:
                return CodePageTable.PAGE_17;
            case 18:
                return CodePageTable.PAGE_18;
            case 19:
                return CodePageTable.PAGE_19;
            case 21:
                return CodePageTable.PAGE_21;
            case 22:
                return CodePageTable.PAGE_22;
            case 23:
                return CodePageTable.PAGE_23;
            case 24:
                return CodePageTable.PAGE_24;
            case 25:
                return CodePageTable.PAGE_25;
            case 26:
                return CodePageTable.PAGE_26;
            case 27:
                return CodePageTable.PAGE_27;
            case 28:
                return CodePageTable.PAGE_28;
            case 29:
                return CodePageTable.PAGE_29;
            case 30:
                return CodePageTable.PAGE_30;
            case 31:
                return CodePageTable.PAGE_31;
            case 33:
                return CodePageTable.PAGE_33;
            case 34:
                return CodePageTable.PAGE_34;
            case 35:
                return CodePageTable.PAGE_35;
            case 36:
                return CodePageTable.PAGE_36;
            case 37:
                return CodePageTable.PAGE_37;
            case 38:
                return CodePageTable.PAGE_38;
            case 39:
                return CodePageTable.PAGE_39;
            case 40:
                return CodePageTable.PAGE_40;
            case 41:
                return CodePageTable.PAGE_41;
            case 42:
                return CodePageTable.PAGE_42;
            case 47:
                return CodePageTable.PAGE_47;
            default:
                // This covers page numbers that exist only in multi-byte mode, so, for example,
                // 124 with multiByte false returns null.
                return null;
        }
    }

    /**
     * Does a linear search over PAGE_CODES and returns the name at the matching index, or null
     * when nothing matches.
     */
    public static java.lang.String pageName(byte[] pageCode) {
        java.lang.String result = null;
        for (int i = 0; i < PAGE_CODES.length; i++) {
            // Arrays.equals requires the same length and the same bytes in order, so a code of any
            // length other than eight never matches. A null pageCode also never matches, because
            // no row is null, and the method returns null rather than throwing.
            if (Arrays.equals(pageCode, PAGE_CODES[i])) {
                result = PAGE_NAMES[i];
                // Stops at the first match; since the rows are distinct, the break only saves
                // comparisons and never changes which name is returned.
                break;
            }
        }
        return result;
    }
}
