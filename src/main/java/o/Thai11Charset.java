package o;

/**
 * Decoding table for the single-byte Thai11 character set, with one entry for each of the 256
 * possible byte values.
 */
public final class Thai11Charset extends SingleByteCharset {
    public Thai11Charset() {
        // The charset is registered under the name "Thai11", and the alias array repeats that same
        // name.
        super("Thai11", new java.lang.String[]{"Thai11"});
        // Every instance shares the same static array by reference, so a write through decodeTable
        // changes decoding for all instances.
        this.charTable = DECODE_TABLE;
    }

    /**
     * Indexed by an unsigned byte value from 0 to 255. Java zero-fills a new char array, so any
     * byte not assigned below decodes to U+0000.
     */
    private static final char[] DECODE_TABLE = new char[256];
    static {
        // Byte 0x00 is never assigned and keeps the default U+0000. Bytes 0x01 to 0x7F map to the
        // same code point, so ASCII text decodes unchanged.
        DECODE_TABLE[0x01] = 0x0001; // Start of Heading
        DECODE_TABLE[0x02] = 0x0002; // Start of Text
        DECODE_TABLE[0x03] = 0x0003; // End of Text
        DECODE_TABLE[0x04] = 0x0004; // End of Transmission
        DECODE_TABLE[0x05] = 0x0005; // Enquiry
        DECODE_TABLE[0x06] = 0x0006; // Acknowledgement
        DECODE_TABLE[0x07] = 0x0007; // Bell
        DECODE_TABLE[0x08] = 0x0008; // Backspace
        DECODE_TABLE[0x09] = 0x0009; // Horizontal Tab
        DECODE_TABLE[0x0A] = 0x000A; // Line Feed
        DECODE_TABLE[0x0B] = 0x000B; // Vertical Tab
        DECODE_TABLE[0x0C] = 0x000C; // Form Feed
        DECODE_TABLE[0x0D] = 0x000D; // Carriage Return
        DECODE_TABLE[0x0E] = 0x000E; // Shift Out
        DECODE_TABLE[0x0F] = 0x000F; // Shift In
        DECODE_TABLE[0x10] = 0x0010; // Data Link Escape
        DECODE_TABLE[0x11] = 0x0011; // Device Control 1 (oft. XON)
        DECODE_TABLE[0x12] = 0x0012; // Device Control 2
        DECODE_TABLE[0x13] = 0x0013; // Device Control 3 (oft. XOFF)
        DECODE_TABLE[0x14] = 0x0014; // Device Control 4
        DECODE_TABLE[0x15] = 0x0015; // Negative Acknowledgement
        DECODE_TABLE[0x16] = 0x0016; // Synchronous Idle
        DECODE_TABLE[0x17] = 0x0017; // End of Transmit Block
        DECODE_TABLE[0x18] = 0x0018; // Cancel
        DECODE_TABLE[0x19] = 0x0019; // End of Medium
        DECODE_TABLE[0x1A] = 0x001A; // Substitute
        DECODE_TABLE[0x1B] = 0x001B; // Escape
        DECODE_TABLE[0x1C] = 0x001C; // File Separator
        DECODE_TABLE[0x1D] = 0x001D; // Group Separator
        DECODE_TABLE[0x1E] = 0x001E; // Record Separator
        DECODE_TABLE[0x1F] = 0x001F; // Unit Separator
        // Printable ASCII from 0x20 to 0x7E is an identity mapping. For example, byte 0x41 decodes
        // to U+0041.
        DECODE_TABLE[0x20] = 0x0020; // Space
        DECODE_TABLE[0x21] = 0x0021; // Exclamation Mark
        DECODE_TABLE[0x22] = 0x0022; // Quotation Mark
        DECODE_TABLE[0x23] = 0x0023; // Number Sign
        DECODE_TABLE[0x24] = 0x0024; // Dollar Sign
        DECODE_TABLE[0x25] = 0x0025; // Percent Sign
        DECODE_TABLE[0x26] = 0x0026; // Ampersand
        DECODE_TABLE[0x27] = 0x0027; // Apostrophe
        DECODE_TABLE[0x28] = 0x0028; // Left Parenthesis
        DECODE_TABLE[0x29] = 0x0029; // Right Parenthesis
        DECODE_TABLE[0x2A] = 0x002A; // Asterisk
        DECODE_TABLE[0x2B] = 0x002B; // Plus Sign
        DECODE_TABLE[0x2C] = 0x002C; // Comma
        DECODE_TABLE[0x2D] = 0x002D; // Hyphen-Minus
        DECODE_TABLE[0x2E] = 0x002E; // Full Stop
        DECODE_TABLE[0x2F] = 0x002F; // Solidus
        DECODE_TABLE[0x30] = 0x0030; // Digit Zero
        DECODE_TABLE[0x31] = 0x0031; // Digit One
        DECODE_TABLE[0x32] = 0x0032; // Digit Two
        DECODE_TABLE[0x33] = 0x0033; // Digit Three
        DECODE_TABLE[0x34] = 0x0034; // Digit Four
        DECODE_TABLE[0x35] = 0x0035; // Digit Five
        DECODE_TABLE[0x36] = 0x0036; // Digit Six
        DECODE_TABLE[0x37] = 0x0037; // Digit Seven
        DECODE_TABLE[0x38] = 0x0038; // Digit Eight
        DECODE_TABLE[0x39] = 0x0039; // Digit Nine
        DECODE_TABLE[0x3A] = 0x003A; // Colon
        DECODE_TABLE[0x3B] = 0x003B; // Semicolon
        DECODE_TABLE[0x3C] = 0x003C; // Less-Than Sign
        DECODE_TABLE[0x3D] = 0x003D; // Equals Sign
        DECODE_TABLE[0x3E] = 0x003E; // Greater-Than Sign
        DECODE_TABLE[0x3F] = 0x003F; // Question Mark
        DECODE_TABLE[0x40] = 0x0040; // Commercial At
        DECODE_TABLE[0x41] = 0x0041; // Latin Capital Letter A
        DECODE_TABLE[0x42] = 0x0042; // Latin Capital Letter B
        DECODE_TABLE[0x43] = 0x0043; // Latin Capital Letter C
        DECODE_TABLE[0x44] = 0x0044; // Latin Capital Letter D
        DECODE_TABLE[0x45] = 0x0045; // Latin Capital Letter E
        DECODE_TABLE[0x46] = 0x0046; // Latin Capital Letter F
        DECODE_TABLE[0x47] = 0x0047; // Latin Capital Letter G
        DECODE_TABLE[0x48] = 0x0048; // Latin Capital Letter H
        DECODE_TABLE[0x49] = 0x0049; // Latin Capital Letter I
        DECODE_TABLE[0x4A] = 0x004A; // Latin Capital Letter J
        DECODE_TABLE[0x4B] = 0x004B; // Latin Capital Letter K
        DECODE_TABLE[0x4C] = 0x004C; // Latin Capital Letter L
        DECODE_TABLE[0x4D] = 0x004D; // Latin Capital Letter M
        DECODE_TABLE[0x4E] = 0x004E; // Latin Capital Letter N
        DECODE_TABLE[0x4F] = 0x004F; // Latin Capital Letter O
        DECODE_TABLE[0x50] = 0x0050; // Latin Capital Letter P
        DECODE_TABLE[0x51] = 0x0051; // Latin Capital Letter Q
        DECODE_TABLE[0x52] = 0x0052; // Latin Capital Letter R
        DECODE_TABLE[0x53] = 0x0053; // Latin Capital Letter S
        DECODE_TABLE[0x54] = 0x0054; // Latin Capital Letter T
        DECODE_TABLE[0x55] = 0x0055; // Latin Capital Letter U
        DECODE_TABLE[0x56] = 0x0056; // Latin Capital Letter V
        DECODE_TABLE[0x57] = 0x0057; // Latin Capital Letter W
        DECODE_TABLE[0x58] = 0x0058; // Latin Capital Letter X
        DECODE_TABLE[0x59] = 0x0059; // Latin Capital Letter Y
        DECODE_TABLE[0x5A] = 0x005A; // Latin Capital Letter Z
        DECODE_TABLE[0x5B] = 0x005B; // Left Square Bracket
        DECODE_TABLE[0x5C] = 0x005C; // Reverse Solidus
        DECODE_TABLE[0x5D] = 0x005D; // Right Square Bracket
        DECODE_TABLE[0x5E] = 0x005E; // Circumflex Accent
        DECODE_TABLE[0x5F] = 0x005F; // Low Line
        DECODE_TABLE[0x60] = 0x0060; // Grave Accent
        DECODE_TABLE[0x61] = 0x0061; // Latin Small Letter a
        DECODE_TABLE[0x62] = 0x0062; // Latin Small Letter b
        DECODE_TABLE[0x63] = 0x0063; // Latin Small Letter c
        DECODE_TABLE[0x64] = 0x0064; // Latin Small Letter d
        DECODE_TABLE[0x65] = 0x0065; // Latin Small Letter e
        DECODE_TABLE[0x66] = 0x0066; // Latin Small Letter f
        DECODE_TABLE[0x67] = 0x0067; // Latin Small Letter g
        DECODE_TABLE[0x68] = 0x0068; // Latin Small Letter h
        DECODE_TABLE[0x69] = 0x0069; // Latin Small Letter i
        DECODE_TABLE[0x6A] = 0x006A; // Latin Small Letter j
        DECODE_TABLE[0x6B] = 0x006B; // Latin Small Letter k
        DECODE_TABLE[0x6C] = 0x006C; // Latin Small Letter l
        DECODE_TABLE[0x6D] = 0x006D; // Latin Small Letter m
        DECODE_TABLE[0x6E] = 0x006E; // Latin Small Letter n
        DECODE_TABLE[0x6F] = 0x006F; // Latin Small Letter o
        DECODE_TABLE[0x70] = 0x0070; // Latin Small Letter p
        DECODE_TABLE[0x71] = 0x0071; // Latin Small Letter q
        DECODE_TABLE[0x72] = 0x0072; // Latin Small Letter r
        DECODE_TABLE[0x73] = 0x0073; // Latin Small Letter s
        DECODE_TABLE[0x74] = 0x0074; // Latin Small Letter t
        DECODE_TABLE[0x75] = 0x0075; // Latin Small Letter u
        DECODE_TABLE[0x76] = 0x0076; // Latin Small Letter v
        DECODE_TABLE[0x77] = 0x0077; // Latin Small Letter w
        DECODE_TABLE[0x78] = 0x0078; // Latin Small Letter x
        DECODE_TABLE[0x79] = 0x0079; // Latin Small Letter y
        DECODE_TABLE[0x7A] = 0x007A; // Latin Small Letter z
        DECODE_TABLE[0x7B] = 0x007B; // Left Curly Bracket
        DECODE_TABLE[0x7C] = 0x007C; // Vertical Line
        DECODE_TABLE[0x7D] = 0x007D; // Right Curly Bracket
        DECODE_TABLE[0x7E] = 0x007E; // Tilde
        // 0x7F is the last identity entry. The high half of the table below does not follow any
        // single rule.
        DECODE_TABLE[0x7F] = 0x007F; // Delete
        // Bytes 0x80 to 0x98 have no character in this set and decode to U+FFFD. Decoding does not
        // reject them; it yields the replacement character in their place.
        DECODE_TABLE[0x80] = 0xFFFD; // Replacement Character
        DECODE_TABLE[0x81] = 0xFFFD; // Replacement Character
        DECODE_TABLE[0x82] = 0xFFFD; // Replacement Character
        DECODE_TABLE[0x83] = 0xFFFD; // Replacement Character
        DECODE_TABLE[0x84] = 0xFFFD; // Replacement Character
        DECODE_TABLE[0x85] = 0xFFFD; // Replacement Character
        DECODE_TABLE[0x86] = 0xFFFD; // Replacement Character
        DECODE_TABLE[0x87] = 0xFFFD; // Replacement Character
        DECODE_TABLE[0x88] = 0xFFFD; // Replacement Character
        DECODE_TABLE[0x89] = 0xFFFD; // Replacement Character
        DECODE_TABLE[0x8A] = 0xFFFD; // Replacement Character
        DECODE_TABLE[0x8B] = 0xFFFD; // Replacement Character
        DECODE_TABLE[0x8C] = 0xFFFD; // Replacement Character
        DECODE_TABLE[0x8D] = 0xFFFD; // Replacement Character
        DECODE_TABLE[0x8E] = 0xFFFD; // Replacement Character
        DECODE_TABLE[0x8F] = 0xFFFD; // Replacement Character
        DECODE_TABLE[0x90] = 0xFFFD; // Replacement Character
        DECODE_TABLE[0x91] = 0xFFFD; // Replacement Character
        DECODE_TABLE[0x92] = 0xFFFD; // Replacement Character
        DECODE_TABLE[0x93] = 0xFFFD; // Replacement Character
        DECODE_TABLE[0x94] = 0xFFFD; // Replacement Character
        DECODE_TABLE[0x95] = 0xFFFD; // Replacement Character
        DECODE_TABLE[0x96] = 0xFFFD; // Replacement Character
        DECODE_TABLE[0x97] = 0xFFFD; // Replacement Character
        DECODE_TABLE[0x98] = 0xFFFD; // Replacement Character
        // Bytes 0x99 to 0x9F hold heavy box-drawing pieces from the U+25xx block, not Thai
        // letters.
        DECODE_TABLE[0x99] = 0x250F; // Box Drawings Heavy Down and Right
        DECODE_TABLE[0x9A] = 0x2513; // Box Drawings Heavy Down and Left
        DECODE_TABLE[0x9B] = 0x2517; // Box Drawings Heavy Up and Right
        DECODE_TABLE[0x9C] = 0x251B; // Box Drawings Heavy Up and Left
        DECODE_TABLE[0x9D] = 0x2503; // Box Drawings Heavy Vertical
        DECODE_TABLE[0x9E] = 0x2523; // Box Drawings Heavy Vertical and Right
        DECODE_TABLE[0x9F] = 0x252B; // Box Drawings Heavy Vertical and Left
        // 0xA0 decodes to U+0E40, the same code point as 0xE0. No reverse lookup can return both
        // bytes for that character.
        DECODE_TABLE[0xA0] = 0x0E40; // THAI CHARACTER SARA E
        // From 0xA1 to 0xDA, the code point is 0x0E00 + (byte - 0xA0). For example, 0xA1 gives
        // U+0E01 and 0xDA gives U+0E3A.
        DECODE_TABLE[0xA1] = 0x0E01; // THAI CHARACTER KO KAI
        DECODE_TABLE[0xA2] = 0x0E02; // THAI CHARACTER KHO KHAI
        DECODE_TABLE[0xA3] = 0x0E03; // THAI CHARACTER KHO KHUAT
        DECODE_TABLE[0xA4] = 0x0E04; // THAI CHARACTER KHO KHWAI
        DECODE_TABLE[0xA5] = 0x0E05; // THAI CHARACTER KHO KHON
        DECODE_TABLE[0xA6] = 0x0E06; // THAI CHARACTER KHO RAKHANG
        DECODE_TABLE[0xA7] = 0x0E07; // THAI CHARACTER NGO NGU
        DECODE_TABLE[0xA8] = 0x0E08; // THAI CHARACTER CHO CHAN
        DECODE_TABLE[0xA9] = 0x0E09; // THAI CHARACTER CHO CHING
        DECODE_TABLE[0xAA] = 0x0E0A; // THAI CHARACTER CHO CHANG
        DECODE_TABLE[0xAB] = 0x0E0B; // THAI CHARACTER SO SO
        DECODE_TABLE[0xAC] = 0x0E0C; // THAI CHARACTER CHO CHOE
        DECODE_TABLE[0xAD] = 0x0E0D; // THAI CHARACTER YO YING
        DECODE_TABLE[0xAE] = 0x0E0E; // THAI CHARACTER DO CHADA
        DECODE_TABLE[0xAF] = 0x0E0F; // THAI CHARACTER TO PATAK
        DECODE_TABLE[0xB0] = 0x0E10; // THAI CHARACTER THO THAN
        DECODE_TABLE[0xB1] = 0x0E11; // THAI CHARACTER THO NANGMONTHO
        DECODE_TABLE[0xB2] = 0x0E12; // THAI CHARACTER THO PHUTHAO
        DECODE_TABLE[0xB3] = 0x0E13; // THAI CHARACTER NO NEN
        DECODE_TABLE[0xB4] = 0x0E14; // THAI CHARACTER DO DEK
        DECODE_TABLE[0xB5] = 0x0E15; // THAI CHARACTER TO TAO
        DECODE_TABLE[0xB6] = 0x0E16; // THAI CHARACTER THO THUNG
        DECODE_TABLE[0xB7] = 0x0E17; // THAI CHARACTER THO THAHAN
        DECODE_TABLE[0xB8] = 0x0E18; // THAI CHARACTER THO THONG
        DECODE_TABLE[0xB9] = 0x0E19; // THAI CHARACTER NO NU
        DECODE_TABLE[0xBA] = 0x0E1A; // THAI CHARACTER BO BAIMAI
        DECODE_TABLE[0xBB] = 0x0E1B; // THAI CHARACTER PO PLA
        DECODE_TABLE[0xBC] = 0x0E1C; // THAI CHARACTER PHO PHUNG
        DECODE_TABLE[0xBD] = 0x0E1D; // THAI CHARACTER FO FA
        DECODE_TABLE[0xBE] = 0x0E1E; // THAI CHARACTER PHO PHAN
        DECODE_TABLE[0xBF] = 0x0E1F; // THAI CHARACTER FO FAN
        DECODE_TABLE[0xC0] = 0x0E20; // THAI CHARACTER PHO SAMPHAO
        DECODE_TABLE[0xC1] = 0x0E21; // THAI CHARACTER MO MA
        DECODE_TABLE[0xC2] = 0x0E22; // THAI CHARACTER YO YAK
        DECODE_TABLE[0xC3] = 0x0E23; // THAI CHARACTER RO RUA
        DECODE_TABLE[0xC4] = 0x0E24; // THAI CHARACTER RU
        DECODE_TABLE[0xC5] = 0x0E25; // THAI CHARACTER LO LING
        DECODE_TABLE[0xC6] = 0x0E26; // THAI CHARACTER LU
        DECODE_TABLE[0xC7] = 0x0E27; // THAI CHARACTER WO WAEN
        DECODE_TABLE[0xC8] = 0x0E28; // THAI CHARACTER SO SALA
        DECODE_TABLE[0xC9] = 0x0E29; // THAI CHARACTER SO RUSI
        DECODE_TABLE[0xCA] = 0x0E2A; // THAI CHARACTER SO SUA
        DECODE_TABLE[0xCB] = 0x0E2B; // THAI CHARACTER HO HIP
        DECODE_TABLE[0xCC] = 0x0E2C; // THAI CHARACTER LO CHULA
        DECODE_TABLE[0xCD] = 0x0E2D; // THAI CHARACTER O ANG
        DECODE_TABLE[0xCE] = 0x0E2E; // THAI CHARACTER HO NOKHUK
        DECODE_TABLE[0xCF] = 0x0E2F; // THAI CHARACTER PAIYANNOI
        // Several vowel signs in this run are combining marks in Unicode, such as 0xD1 and 0xD4 to
        // 0xDA. The decoder keeps byte order, so each one follows its base consonant in the
        // output.
        DECODE_TABLE[0xD0] = 0x0E30; // THAI CHARACTER SARA A
        DECODE_TABLE[0xD1] = 0x0E31; // THAI CHARACTER MAI HAN-AKAT
        DECODE_TABLE[0xD2] = 0x0E32; // THAI CHARACTER SARA AA
        DECODE_TABLE[0xD3] = 0x0E33; // THAI CHARACTER SARA AM
        DECODE_TABLE[0xD4] = 0x0E34; // THAI CHARACTER SARA I
        DECODE_TABLE[0xD5] = 0x0E35; // THAI CHARACTER SARA II
        DECODE_TABLE[0xD6] = 0x0E36; // THAI CHARACTER SARA UE
        DECODE_TABLE[0xD7] = 0x0E37; // THAI CHARACTER SARA UEE
        DECODE_TABLE[0xD8] = 0x0E38; // THAI CHARACTER SARA U
        DECODE_TABLE[0xD9] = 0x0E39; // THAI CHARACTER SARA UU
        DECODE_TABLE[0xDA] = 0x0E3A; // THAI CHARACTER PHINTHU
        // Bytes 0xDB to 0xDE break the Thai run with four more heavy box-drawing pieces. The
        // offset rule does not apply to them.
        DECODE_TABLE[0xDB] = 0x2501; // Box Drawings Heavy Horizontal
        DECODE_TABLE[0xDC] = 0x253B; // Box Drawings Heavy Up and Horizontal
        DECODE_TABLE[0xDD] = 0x2533; // Box Drawings Heavy Down and Horizontal
        DECODE_TABLE[0xDE] = 0x254B; // Box Drawings Heavy Vertical and Horizontal
        // The offset rule resumes here: 0xDF - 0xA0 = 0x3F, giving U+0E3F.
        DECODE_TABLE[0xDF] = 0x0E3F; // THAI CURRENCY SYMBOL BAHT
        // The same offset holds from 0xDF to 0xFB. For example, 0xE0 - 0xA0 = 0x40, giving U+0E40.
        DECODE_TABLE[0xE0] = 0x0E40; // THAI CHARACTER SARA E
        DECODE_TABLE[0xE1] = 0x0E41; // THAI CHARACTER SARA AE
        DECODE_TABLE[0xE2] = 0x0E42; // THAI CHARACTER SARA O
        DECODE_TABLE[0xE3] = 0x0E43; // THAI CHARACTER SARA AI MAIMUAN
        DECODE_TABLE[0xE4] = 0x0E44; // THAI CHARACTER SARA AI MAIMALAI
        DECODE_TABLE[0xE5] = 0x0E45; // THAI CHARACTER LAKKHANGYAO
        DECODE_TABLE[0xE6] = 0x0E46; // THAI CHARACTER MAIYAMOK
        DECODE_TABLE[0xE7] = 0x0E47; // THAI CHARACTER MAITAIKHU
        // Bytes 0xE8 to 0xEB are tone marks, which are combining characters in Unicode. So are
        // 0xE7 and 0xEC to 0xEE.
        DECODE_TABLE[0xE8] = 0x0E48; // THAI CHARACTER MAI EK
        DECODE_TABLE[0xE9] = 0x0E49; // THAI CHARACTER MAI THO
        DECODE_TABLE[0xEA] = 0x0E4A; // THAI CHARACTER MAI TRI
        DECODE_TABLE[0xEB] = 0x0E4B; // THAI CHARACTER MAI CHATTAWA
        DECODE_TABLE[0xEC] = 0x0E4C; // THAI CHARACTER THANTHAKHAT
        DECODE_TABLE[0xED] = 0x0E4D; // THAI CHARACTER NIKHAHIT
        DECODE_TABLE[0xEE] = 0x0E4E; // THAI CHARACTER YAMAKKAN
        DECODE_TABLE[0xEF] = 0x0E4F; // THAI CHARACTER FONGMAN
        // Thai digits run from 0xF0 to 0xF9, and the digit value is byte - 0xF0. For example, 0xF7
        // gives U+0E57, Thai digit seven.
        DECODE_TABLE[0xF0] = 0x0E50; // THAI DIGIT ZERO
        DECODE_TABLE[0xF1] = 0x0E51; // THAI DIGIT ONE
        DECODE_TABLE[0xF2] = 0x0E52; // THAI DIGIT TWO
        DECODE_TABLE[0xF3] = 0x0E53; // THAI DIGIT THREE
        DECODE_TABLE[0xF4] = 0x0E54; // THAI DIGIT FOUR
        DECODE_TABLE[0xF5] = 0x0E55; // THAI DIGIT FIVE
        DECODE_TABLE[0xF6] = 0x0E56; // THAI DIGIT SIX
        DECODE_TABLE[0xF7] = 0x0E57; // THAI DIGIT SEVEN
        DECODE_TABLE[0xF8] = 0x0E58; // THAI DIGIT EIGHT
        DECODE_TABLE[0xF9] = 0x0E59; // THAI DIGIT NINE
        DECODE_TABLE[0xFA] = 0x0E5A; // THAI CHARACTER ANGKHANKHU
        DECODE_TABLE[0xFB] = 0x0E5B; // THAI CHARACTER KHOMUT
        // Bytes 0xFC to 0xFF have no character in this set and decode to U+FFFD, just like 0x80 to
        // 0x98.
        DECODE_TABLE[0xFC] = 0xFFFD; // Replacement Character
        DECODE_TABLE[0xFD] = 0xFFFD; // Replacement Character
        DECODE_TABLE[0xFE] = 0xFFFD; // Replacement Character
        DECODE_TABLE[0xFF] = 0xFFFD; // Replacement Character
    }
}
