package o;

/**
 * Decodes single bytes through a fixed 256-entry table. Every byte value has an entry, so no input
 * byte is left unmapped.
 */
public final class Windows1252Charset extends SingleByteCharset {

    public Windows1252Charset() {
        // Every name in the list refers to this same charset. The assignment after super stores a
        // reference to the one static array, so all instances share the table and nothing is
        // copied.
        super("windows-1252", new java.lang.String[] {"Windows1252", "ibm-5348_P100-1997", "ibm-5348", "windows-1252", "cp1252", "cp-1252"});
        // hand the byte-to-char table to the base charset
        charTable = decodingTable;
    }

    /**
     * The table is indexed by the unsigned byte value 0..255 and holds the UTF-16 char for that
     * byte. The static block below fills it during class initialisation, which is finished before
     * any constructor can run.
     */
    private static final char[] decodingTable = new char[256];

    static {
        // Entry 0x00 is never assigned. It keeps the char array default of zero, so byte 0x00
        // still decodes to U+0000, consistent with the identity mapping of 0x01..0x7F that
        // follows. Those 128 entries decode to the same code point, so ASCII input passes through
        // unchanged.
        decodingTable[0x0001] = 0x0001;
        decodingTable[0x0002] = 0x0002;
        decodingTable[0x0003] = 0x0003;
        decodingTable[0x0004] = 0x0004;
        decodingTable[0x0005] = 0x0005;
        decodingTable[0x0006] = 0x0006;
        decodingTable[0x0007] = 0x0007;
        decodingTable[0x0008] = 0x0008;
        decodingTable[0x0009] = 0x0009;
        decodingTable[0x000A] = 0x000A;
        decodingTable[0x000B] = 0x000B;
        decodingTable[0x000C] = 0x000C;
        decodingTable[0x000D] = 0x000D;
        decodingTable[0x000E] = 0x000E;
        decodingTable[0x000F] = 0x000F;
        decodingTable[0x0010] = 0x0010;
        decodingTable[0x0011] = 0x0011;
        decodingTable[0x0012] = 0x0012;
        decodingTable[0x0013] = 0x0013;
        decodingTable[0x0014] = 0x0014;
        decodingTable[0x0015] = 0x0015;
        decodingTable[0x0016] = 0x0016;
        decodingTable[0x0017] = 0x0017;
        decodingTable[0x0018] = 0x0018;
        decodingTable[0x0019] = 0x0019;
        decodingTable[0x001A] = 0x001A;
        decodingTable[0x001B] = 0x001B;
        decodingTable[0x001C] = 0x001C;
        decodingTable[0x001D] = 0x001D;
        decodingTable[0x001E] = 0x001E;
        decodingTable[0x001F] = 0x001F;
        decodingTable[0x0020] = 0x0020;
        decodingTable[0x0021] = 0x0021;
        decodingTable[0x0022] = 0x0022;
        decodingTable[0x0023] = 0x0023;
        decodingTable[0x0024] = 0x0024;
        decodingTable[0x0025] = 0x0025;
        decodingTable[0x0026] = 0x0026;
        decodingTable[0x0027] = 0x0027;
        decodingTable[0x0028] = 0x0028;
        decodingTable[0x0029] = 0x0029;
        decodingTable[0x002A] = 0x002A;
        decodingTable[0x002B] = 0x002B;
        decodingTable[0x002C] = 0x002C;
        decodingTable[0x002D] = 0x002D;
        decodingTable[0x002E] = 0x002E;
        decodingTable[0x002F] = 0x002F;
        decodingTable[0x0030] = 0x0030;
        decodingTable[0x0031] = 0x0031;
        decodingTable[0x0032] = 0x0032;
        decodingTable[0x0033] = 0x0033;
        decodingTable[0x0034] = 0x0034;
        decodingTable[0x0035] = 0x0035;
        decodingTable[0x0036] = 0x0036;
        decodingTable[0x0037] = 0x0037;
        decodingTable[0x0038] = 0x0038;
        decodingTable[0x0039] = 0x0039;
        decodingTable[0x003A] = 0x003A;
        decodingTable[0x003B] = 0x003B;
        decodingTable[0x003C] = 0x003C;
        decodingTable[0x003D] = 0x003D;
        decodingTable[0x003E] = 0x003E;
        decodingTable[0x003F] = 0x003F;
        decodingTable[0x0040] = 0x0040;
        decodingTable[0x0041] = 0x0041;
        decodingTable[0x0042] = 0x0042;
        decodingTable[0x0043] = 0x0043;
        decodingTable[0x0044] = 0x0044;
        decodingTable[0x0045] = 0x0045;
        decodingTable[0x0046] = 0x0046;
        decodingTable[0x0047] = 0x0047;
        decodingTable[0x0048] = 0x0048;
        decodingTable[0x0049] = 0x0049;
        decodingTable[0x004A] = 0x004A;
        decodingTable[0x004B] = 0x004B;
        decodingTable[0x004C] = 0x004C;
        decodingTable[0x004D] = 0x004D;
        decodingTable[0x004E] = 0x004E;
        decodingTable[0x004F] = 0x004F;
        decodingTable[0x0050] = 0x0050;
        decodingTable[0x0051] = 0x0051;
        decodingTable[0x0052] = 0x0052;
        decodingTable[0x0053] = 0x0053;
        decodingTable[0x0054] = 0x0054;
        decodingTable[0x0055] = 0x0055;
        decodingTable[0x0056] = 0x0056;
        decodingTable[0x0057] = 0x0057;
        decodingTable[0x0058] = 0x0058;
        decodingTable[0x0059] = 0x0059;
        decodingTable[0x005A] = 0x005A;
        decodingTable[0x005B] = 0x005B;
        decodingTable[0x005C] = 0x005C;
        decodingTable[0x005D] = 0x005D;
        decodingTable[0x005E] = 0x005E;
        decodingTable[0x005F] = 0x005F;
        decodingTable[0x0060] = 0x0060;
        decodingTable[0x0061] = 0x0061;
        decodingTable[0x0062] = 0x0062;
        decodingTable[0x0063] = 0x0063;
        decodingTable[0x0064] = 0x0064;
        decodingTable[0x0065] = 0x0065;
        decodingTable[0x0066] = 0x0066;
        decodingTable[0x0067] = 0x0067;
        decodingTable[0x0068] = 0x0068;
        decodingTable[0x0069] = 0x0069;
        decodingTable[0x006A] = 0x006A;
        decodingTable[0x006B] = 0x006B;
        decodingTable[0x006C] = 0x006C;
        decodingTable[0x006D] = 0x006D;
        decodingTable[0x006E] = 0x006E;
        decodingTable[0x006F] = 0x006F;
        decodingTable[0x0070] = 0x0070;
        decodingTable[0x0071] = 0x0071;
        decodingTable[0x0072] = 0x0072;
        decodingTable[0x0073] = 0x0073;
        decodingTable[0x0074] = 0x0074;
        decodingTable[0x0075] = 0x0075;
        decodingTable[0x0076] = 0x0076;
        decodingTable[0x0077] = 0x0077;
        decodingTable[0x0078] = 0x0078;
        decodingTable[0x0079] = 0x0079;
        decodingTable[0x007A] = 0x007A;
        decodingTable[0x007B] = 0x007B;
        decodingTable[0x007C] = 0x007C;
        decodingTable[0x007D] = 0x007D;
        decodingTable[0x007E] = 0x007E;
        decodingTable[0x007F] = 0x007F;

        // In 0x80..0x9F the table does not follow the byte value. Most of these bytes map to
        // punctuation and letters outside the Latin-1 block, for example 0x80 to U+20AC and 0x99
        // to U+2122. Code that assumes byte value equals char value breaks here and only here.
        decodingTable[0x0080] = 0x20AC;   // EURO SIGN
        // The five unassigned bytes 0x81, 0x8D, 0x8F, 0x90 and 0x9D decode to U+FFFD, the Unicode
        // replacement character, rather than to a C1 control. Decoding therefore never fails, but
        // those bytes cannot be told apart once decoded.
        decodingTable[0x0081] = 0xFFFD;   // <undefined>
        decodingTable[0x0082] = 0x201A;   // SINGLE LOW-9 QUOTATION MARK
        decodingTable[0x0083] = 0x0192;   // LATIN SMALL LETTER F WITH HOOK
        decodingTable[0x0084] = 0x201E;   // DOUBLE LOW-9 QUOTATION MARK
        decodingTable[0x0085] = 0x2026;   // HORIZONTAL ELLIPSIS
        decodingTable[0x0086] = 0x2020;   // DAGGER
        decodingTable[0x0087] = 0x2021;   // DOUBLE DAGGER
        decodingTable[0x0088] = 0x02C6;   // MODIFIER LETTER CIRCUMFLEX ACCENT
        decodingTable[0x0089] = 0x2030;   // PER MILLE SIGN
        decodingTable[0x008A] = 0x0160;   // LATIN CAPITAL LETTER S WITH CARON
        decodingTable[0x008B] = 0x2039;   // SINGLE LEFT-POINTING ANGLE QUOTATION MARK
        decodingTable[0x008C] = 0x0152;   // LATIN CAPITAL LIGATURE OE
        decodingTable[0x008D] = 0xFFFD;   // <undefined>
        decodingTable[0x008E] = 0x017D;   // LATIN CAPITAL LETTER Z WITH CARON
        decodingTable[0x008F] = 0xFFFD;   // <undefined>
        decodingTable[0x0090] = 0xFFFD;   // <undefined>
        decodingTable[0x0091] = 0x2018;   // LEFT SINGLE QUOTATION MARK
        decodingTable[0x0092] = 0x2019;   // RIGHT SINGLE QUOTATION MARK
        decodingTable[0x0093] = 0x201C;   // LEFT DOUBLE QUOTATION MARK
        decodingTable[0x0094] = 0x201D;   // RIGHT DOUBLE QUOTATION MARK
        decodingTable[0x0095] = 0x2022;   // BULLET
        decodingTable[0x0096] = 0x2013;   // EN DASH
        decodingTable[0x0097] = 0x2014;   // EM DASH
        decodingTable[0x0098] = 0x02DC;   // SMALL TILDE
        decodingTable[0x0099] = 0x2122;   // TRADE MARK SIGN
        decodingTable[0x009A] = 0x0161;   // LATIN SMALL LETTER S WITH CARON
        decodingTable[0x009B] = 0x203A;   // SINGLE RIGHT-POINTING ANGLE QUOTATION MARK
        decodingTable[0x009C] = 0x0153;   // LATIN SMALL LIGATURE OE
        decodingTable[0x009D] = 0xFFFD;   // <undefined>
        decodingTable[0x009E] = 0x017E;   // LATIN SMALL LETTER Z WITH CARON
        decodingTable[0x009F] = 0x0178;   // LATIN CAPITAL LETTER Y WITH DIAERESIS

        // From 0xA0 to 0xFF each byte again maps to the char with the same value. This upper half
        // matches ISO-8859-1, so only the 0x80..0x9F rows separate the two charsets.
        decodingTable[0x00A0] = 0x00A0;   // NO-BREAK SPACE
        decodingTable[0x00A1] = 0x00A1;   // INVERTED EXCLAMATION MARK
        decodingTable[0x00A2] = 0x00A2;   // CENT SIGN
        decodingTable[0x00A3] = 0x00A3;   // POUND SIGN
        decodingTable[0x00A4] = 0x00A4;   // CURRENCY SIGN
        decodingTable[0x00A5] = 0x00A5;   // YEN SIGN
        decodingTable[0x00A6] = 0x00A6;   // BROKEN BAR
        decodingTable[0x00A7] = 0x00A7;   // SECTION SIGN
        decodingTable[0x00A8] = 0x00A8;   // DIAERESIS
        decodingTable[0x00A9] = 0x00A9;   // COPYRIGHT SIGN
        decodingTable[0x00AA] = 0x00AA;   // FEMININE ORDINAL INDICATOR
        decodingTable[0x00AB] = 0x00AB;   // LEFT-POINTING DOUBLE ANGLE QUOTATION MARK
        decodingTable[0x00AC] = 0x00AC;   // NOT SIGN
        decodingTable[0x00AD] = 0x00AD;   // SOFT HYPHEN
        decodingTable[0x00AE] = 0x00AE;   // REGISTERED SIGN
        decodingTable[0x00AF] = 0x00AF;   // MACRON
        decodingTable[0x00B0] = 0x00B0;   // DEGREE SIGN
        decodingTable[0x00B1] = 0x00B1;   // PLUS-MINUS SIGN
        decodingTable[0x00B2] = 0x00B2;   // SUPERSCRIPT TWO
        decodingTable[0x00B3] = 0x00B3;   // SUPERSCRIPT THREE
        decodingTable[0x00B4] = 0x00B4;   // ACUTE ACCENT
        decodingTable[0x00B5] = 0x00B5;   // MICRO SIGN
        decodingTable[0x00B6] = 0x00B6;   // PILCROW SIGN
        decodingTable[0x00B7] = 0x00B7;   // MIDDLE DOT
        decodingTable[0x00B8] = 0x00B8;   // CEDILLA
        decodingTable[0x00B9] = 0x00B9;   // SUPERSCRIPT ONE
        decodingTable[0x00BA] = 0x00BA;   // MASCULINE ORDINAL INDICATOR
        decodingTable[0x00BB] = 0x00BB;   // RIGHT-POINTING DOUBLE ANGLE QUOTATION MARK
        decodingTable[0x00BC] = 0x00BC;   // VULGAR FRACTION ONE QUARTER
        decodingTable[0x00BD] = 0x00BD;   // VULGAR FRACTION ONE HALF
        decodingTable[0x00BE] = 0x00BE;   // VULGAR FRACTION THREE QUARTERS
        decodingTable[0x00BF] = 0x00BF;   // INVERTED QUESTION MARK
        decodingTable[0x00C0] = 0x00C0;   // LATIN CAPITAL LETTER A WITH GRAVE
        decodingTable[0x00C1] = 0x00C1;   // LATIN CAPITAL LETTER A WITH ACUTE
        decodingTable[0x00C2] = 0x00C2;   // LATIN CAPITAL LETTER A WITH CIRCUMFLEX
        decodingTable[0x00C3] = 0x00C3;   // LATIN CAPITAL LETTER A WITH TILDE
        decodingTable[0x00C4] = 0x00C4;   // LATIN CAPITAL LETTER A WITH DIAERESIS
        decodingTable[0x00C5] = 0x00C5;   // LATIN CAPITAL LETTER A WITH RING ABOVE
        decodingTable[0x00C6] = 0x00C6;   // LATIN CAPITAL LETTER AE
        decodingTable[0x00C7] = 0x00C7;   // LATIN CAPITAL LETTER C WITH CEDILLA
        decodingTable[0x00C8] = 0x00C8;   // LATIN CAPITAL LETTER E WITH GRAVE
        decodingTable[0x00C9] = 0x00C9;   // LATIN CAPITAL LETTER E WITH ACUTE
        decodingTable[0x00CA] = 0x00CA;   // LATIN CAPITAL LETTER E WITH CIRCUMFLEX
        decodingTable[0x00CB] = 0x00CB;   // LATIN CAPITAL LETTER E WITH DIAERESIS
        decodingTable[0x00CC] = 0x00CC;   // LATIN CAPITAL LETTER I WITH GRAVE
        decodingTable[0x00CD] = 0x00CD;   // LATIN CAPITAL LETTER I WITH ACUTE
        decodingTable[0x00CE] = 0x00CE;   // LATIN CAPITAL LETTER I WITH CIRCUMFLEX
        decodingTable[0x00CF] = 0x00CF;   // LATIN CAPITAL LETTER I WITH DIAERESIS
        decodingTable[0x00D0] = 0x00D0;   // latin capital letter eth
        decodingTable[0x00D1] = 0x00D1;   // LATIN CAPITAL LETTER N WITH TILDE
        decodingTable[0x00D2] = 0x00D2;   // LATIN CAPITAL LETTER O WITH GRAVE
        decodingTable[0x00D3] = 0x00D3;   // LATIN CAPITAL LETTER O WITH ACUTE
        decodingTable[0x00D4] = 0x00D4;   // LATIN CAPITAL LETTER O WITH CIRCUMFLEX
        decodingTable[0x00D5] = 0x00D5;   // LATIN CAPITAL LETTER O WITH TILDE
        decodingTable[0x00D6] = 0x00D6;   // LATIN CAPITAL LETTER O WITH DIAERESIS
        decodingTable[0x00D7] = 0x00D7;   // MULTIPLICATION SIGN
        decodingTable[0x00D8] = 0x00D8;   // LATIN CAPITAL LETTER O WITH STROKE
        decodingTable[0x00D9] = 0x00D9;   // LATIN CAPITAL LETTER U WITH GRAVE
        decodingTable[0x00DA] = 0x00DA;   // LATIN CAPITAL LETTER U WITH ACUTE
        decodingTable[0x00DB] = 0x00DB;   // LATIN CAPITAL LETTER U WITH CIRCUMFLEX
        decodingTable[0x00DC] = 0x00DC;   // LATIN CAPITAL LETTER U WITH DIAERESIS
        decodingTable[0x00DD] = 0x00DD;   // LATIN CAPITAL LETTER Y WITH ACUTE
        decodingTable[0x00DE] = 0x00DE;   // LATIN CAPITAL LETTER THORN
        decodingTable[0x00DF] = 0x00DF;   // SMALL SHARP s
        decodingTable[0x00E0] = 0x00E0;   // LATIN SMALL LETTER A WITH GRAVE
        decodingTable[0x00E1] = 0x00E1;   // LATIN SMALL LETTER A WITH ACUTE
        decodingTable[0x00E2] = 0x00E2;   // LATIN SMALL LETTER A WITH CIRCUMFLEX
        decodingTable[0x00E3] = 0x00E3;   // LATIN SMALL LETTER A WITH TILDE
        decodingTable[0x00E4] = 0x00E4;   // LATIN SMALL LETTER A WITH DIAERESIS
        decodingTable[0x00E5] = 0x00E5;   // LATIN SMALL LETTER A WITH RING ABOVE
        decodingTable[0x00E6] = 0x00E6;   // LATIN SMALL LETTER AE
        decodingTable[0x00E7] = 0x00E7;   // LATIN SMALL LETTER C WITH CEDILLA
        decodingTable[0x00E8] = 0x00E8;   // LATIN SMALL LETTER E WITH GRAVE
        decodingTable[0x00E9] = 0x00E9;   // LATIN SMALL LETTER E WITH ACUTE
        decodingTable[0x00EA] = 0x00EA;   // LATIN SMALL LETTER E WITH CIRCUMFLEX
        decodingTable[0x00EB] = 0x00EB;   // LATIN SMALL LETTER E WITH DIAERESIS
        decodingTable[0x00EC] = 0x00EC;   // LATIN SMALL LETTER I WITH GRAVE
        decodingTable[0x00ED] = 0x00ED;   // LATIN SMALL LETTER I WITH acute
        decodingTable[0x00EE] = 0x00EE;   // LATIN SMALL LETTER I WITH CIRCUMFLEX
        decodingTable[0x00EF] = 0x00EF;   // LATIN SMALL LETTER I WITH DIAERESIS
        decodingTable[0x00F0] = 0x00F0;   // latin small letter eth
        decodingTable[0x00F1] = 0x00F1;   // LATIN SMALL LETTER N WITH TILDE
        decodingTable[0x00F2] = 0x00F2;   // LATIN SMALL LETTER O WITH GRAVE
        decodingTable[0x00F3] = 0x00F3;   // LATIN SMALL LETTER O WITH ACUTE
        decodingTable[0x00F4] = 0x00F4;   // LATIN SMALL LETTER O WITH CIRCUMFLEX
        decodingTable[0x00F5] = 0x00F5;   // LATIN SMALL LETTER O WITH TILDE
        decodingTable[0x00F6] = 0x00F6;   // LATIN SMALL LETTER O WITH DIAERESIS
        decodingTable[0x00F7] = 0x00F7;   // DIVISION SIGN
        decodingTable[0x00F8] = 0x00F8;   // LATIN SMALL LETTER O WITH STROKE
        decodingTable[0x00F9] = 0x00F9;   // LATIN SMALL LETTER U WITH GRAVE
        decodingTable[0x00FA] = 0x00FA;   // LATIN SMALL LETTER U WITH ACUTE
        decodingTable[0x00FB] = 0x00FB;   // LATIN SMALL LETTER U WITH CIRCUMFLEX
        decodingTable[0x00FC] = 0x00FC;   // LATIN SMALL LETTER U WITH DIAERESIS
        decodingTable[0x00FD] = 0x00FD;   // LATIN SMALL LETTER Y WITH ACUTE
        decodingTable[0x00FE] = 0x00FE;   // LATIN SMALL LETTER THORN
        decodingTable[0x00FF] = 0x00FF;   // LATIN SMALL LETTER Y WITH DIAERESIS
    }
}
