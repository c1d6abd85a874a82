/*
 * Defines a single-byte charset named Thai42 whose 256-entry table turns each byte value into one
 * char. The static initializer fills the shared table once when the class loads. Each instance
 * points its inherited charTable at that same array, and the base class does the byte-to-char work
 * through it.
 */
package o;

/**
 * Provides access to the "Thai42" character encoding.
 */
public final class Thai42Charset extends SingleByteCharset {
    /**
     * Indexed by the unsigned byte value 0 to 255 and shared by all instances, so a write into it
     * would change every Thai42Charset.
     */
    private static final char[] CHAR_TABLE;

    public Thai42Charset() {
        super("Thai42", new java.lang.String[]{"Thai42"});
        // The instance holds a reference to the static array rather than a copy of it.
        this.charTable = CHAR_TABLE;
    }

    /*
     * Maps each byte value to its character; unassigned bytes map to U+FFFD.
     */
    static {
        // Entry 0 is never assigned below, so it keeps the default char 0 and byte 0 maps to
        // U+0000 like the rest of the lower half.
        char[] cArr = new char[256];
        CHAR_TABLE = cArr;
        // Bytes 1 to 127 map to the same code point, so ASCII text decodes unchanged; byte 0x41,
        // for example, yields 'A'.
        CHAR_TABLE[1] = 0x0001;
        CHAR_TABLE[2] = 0x0002;
        CHAR_TABLE[3] = 0x0003;
        CHAR_TABLE[4] = 0x0004;
        CHAR_TABLE[5] = 0x0005;
        CHAR_TABLE[6] = 0x0006;
        CHAR_TABLE[7] = 0x0007;
        CHAR_TABLE[8] = 0x0008;
        CHAR_TABLE[9] = 0x0009;
        CHAR_TABLE[10] = 0x000a;
        CHAR_TABLE[11] = 0x000b;
        CHAR_TABLE[12] = 0x000c;
        CHAR_TABLE[13] = 0x000d;
        CHAR_TABLE[14] = 0x000e;
        CHAR_TABLE[15] = 0x000f;
        CHAR_TABLE[16] = 0x0010;
        CHAR_TABLE[17] = 0x0011;
        CHAR_TABLE[18] = 0x0012;
        CHAR_TABLE[19] = 0x0013;
        CHAR_TABLE[20] = 0x0014;
        CHAR_TABLE[21] = 0x0015;
        CHAR_TABLE[22] = 0x0016;
        CHAR_TABLE[23] = 0x0017;
        CHAR_TABLE[24] = 0x0018;
        CHAR_TABLE[25] = 0x0019;
        CHAR_TABLE[26] = 0x001a;
        CHAR_TABLE[27] = 0x001b;
        CHAR_TABLE[28] = 0x001c;
        CHAR_TABLE[29] = 0x001d;
        CHAR_TABLE[30] = 0x001e;
        CHAR_TABLE[31] = 0x001f;
        CHAR_TABLE[32] = 0x0020;
        CHAR_TABLE[33] = 0x0021;
        CHAR_TABLE[34] = 0x0022;
        CHAR_TABLE[35] = 0x0023;
        CHAR_TABLE[36] = 0x0024;
        CHAR_TABLE[37] = 0x0025;
        CHAR_TABLE[38] = 0x0026;
        CHAR_TABLE[39] = 0x0027;
        CHAR_TABLE[40] = 0x0028;
        CHAR_TABLE[41] = 0x0029;
        CHAR_TABLE[42] = 0x002a;
        CHAR_TABLE[43] = 0x002b;
        CHAR_TABLE[44] = 0x002c;
        CHAR_TABLE[45] = 0x002d;
        CHAR_TABLE[46] = 0x002e;
        CHAR_TABLE[47] = 0x002f;
        CHAR_TABLE[48] = 0x0030;
        CHAR_TABLE[49] = 0x0031;
        CHAR_TABLE[50] = 0x0032;
        CHAR_TABLE[51] = 0x0033;
        CHAR_TABLE[52] = 0x0034;
        CHAR_TABLE[53] = 0x0035;
        CHAR_TABLE[54] = 0x0036;
        CHAR_TABLE[55] = 0x0037;
        CHAR_TABLE[56] = 0x0038;
        CHAR_TABLE[57] = 0x0039;
        CHAR_TABLE[58] = 0x003a;
        CHAR_TABLE[59] = 0x003b;
        CHAR_TABLE[60] = 0x003c;
        CHAR_TABLE[61] = 0x003d;
        CHAR_TABLE[62] = 0x003e;
        CHAR_TABLE[63] = 0x003f;
        CHAR_TABLE[64] = 0x0040;
        CHAR_TABLE[65] = 0x0041;
        CHAR_TABLE[66] = 0x0042;
        CHAR_TABLE[67] = 0x0043;
        CHAR_TABLE[68] = 0x0044;
        CHAR_TABLE[69] = 0x0045;
        CHAR_TABLE[70] = 0x0046;
        CHAR_TABLE[71] = 0x0047;
        CHAR_TABLE[72] = 0x0048;
        CHAR_TABLE[73] = 0x0049;
        CHAR_TABLE[74] = 0x004a;
        CHAR_TABLE[75] = 0x004b;
        CHAR_TABLE[76] = 0x004c;
        CHAR_TABLE[77] = 0x004d;
        CHAR_TABLE[78] = 0x004e;
        CHAR_TABLE[79] = 0x004f;
        CHAR_TABLE[80] = 0x0050;
        CHAR_TABLE[81] = 0x0051;
        CHAR_TABLE[82] = 0x0052;
        CHAR_TABLE[83] = 0x0053;
        CHAR_TABLE[84] = 0x0054;
        CHAR_TABLE[85] = 0x0055;
        CHAR_TABLE[86] = 0x0056;
        CHAR_TABLE[87] = 0x0057;
        CHAR_TABLE[88] = 0x0058;
        CHAR_TABLE[89] = 0x0059;
        CHAR_TABLE[90] = 0x005a;
        CHAR_TABLE[91] = 0x005b;
        CHAR_TABLE[92] = 0x005c;
        CHAR_TABLE[93] = 0x005d;
        CHAR_TABLE[94] = 0x005e;
        CHAR_TABLE[95] = 0x005f;
        CHAR_TABLE[96] = 0x0060;
        CHAR_TABLE[97] = 0x0061;
        CHAR_TABLE[98] = 0x0062;
        CHAR_TABLE[99] = 0x0063;
        CHAR_TABLE[100] = 0x0064;
        CHAR_TABLE[101] = 0x0065;
        CHAR_TABLE[102] = 0x0066;
        CHAR_TABLE[103] = 0x0067;
        CHAR_TABLE[104] = 0x0068;
        CHAR_TABLE[105] = 0x0069;
        CHAR_TABLE[106] = 0x006a;
        CHAR_TABLE[107] = 0x006b;
        CHAR_TABLE[108] = 0x006c;
        CHAR_TABLE[109] = 0x006d;
        CHAR_TABLE[110] = 0x006e;
        CHAR_TABLE[111] = 0x006f;
        CHAR_TABLE[112] = 0x0070;
        CHAR_TABLE[113] = 0x0071;
        CHAR_TABLE[114] = 0x0072;
        CHAR_TABLE[115] = 0x0073;
        CHAR_TABLE[116] = 0x0074;
        CHAR_TABLE[117] = 0x0075;
        CHAR_TABLE[118] = 0x0076;
        CHAR_TABLE[119] = 0x0077;
        CHAR_TABLE[120] = 0x0078;
        CHAR_TABLE[121] = 0x0079;
        CHAR_TABLE[122] = 0x007a;
        CHAR_TABLE[123] = 0x007b;
        CHAR_TABLE[124] = 0x007c;
        CHAR_TABLE[125] = 0x007d;
        CHAR_TABLE[126] = 0x007e;
        CHAR_TABLE[127] = 0x007f;
        // Bytes 128 to 139 jump to the U+25xx range instead of following on from 127, so the upper
        // half does not line up with Latin-1.
        CHAR_TABLE[128] = 0x250f;
        CHAR_TABLE[129] = 0x2513;
        CHAR_TABLE[130] = 0x2517;
        CHAR_TABLE[131] = 0x251b;
        CHAR_TABLE[132] = 0x2503;
        CHAR_TABLE[133] = 0x2501;
        CHAR_TABLE[134] = 0x2523;
        CHAR_TABLE[135] = 0x252b;
        CHAR_TABLE[136] = 0x253b;
        CHAR_TABLE[137] = 0x2533;
        CHAR_TABLE[138] = 0x254b;
        CHAR_TABLE[139] = 0x25a0;
        // Bytes 140 to 143 map to U+2190 through U+2193 in order.
        CHAR_TABLE[140] = 0x2190;
        CHAR_TABLE[141] = 0x2191;
        CHAR_TABLE[142] = 0x2192;
        CHAR_TABLE[143] = 0x2193;
        // Bytes 144 to 153 keep their order, so byte 144 + n yields U+0E50 + n for n from 0 to 9.
        CHAR_TABLE[144] = 0x0e50;
        CHAR_TABLE[145] = 0x0e51;
        CHAR_TABLE[146] = 0x0e52;
        CHAR_TABLE[147] = 0x0e53;
        CHAR_TABLE[148] = 0x0e54;
        CHAR_TABLE[149] = 0x0e55;
        CHAR_TABLE[150] = 0x0e56;
        CHAR_TABLE[151] = 0x0e57;
        CHAR_TABLE[152] = 0x0e58;
        CHAR_TABLE[153] = 0x0e59;
        // Bytes 154 and 155 carry U+0E03 and U+0E05, the two code points the run from 161 skips,
        // while 156 and 157 share their targets with bytes 210 and 211.
        CHAR_TABLE[154] = 0x0e03;
        CHAR_TABLE[155] = 0x0e05;
        CHAR_TABLE[156] = 0x0e42;
        CHAR_TABLE[157] = 0x0e43;
        // Bytes 158 and 160 have no mapping and give the replacement char, while byte 159 between
        // them gives U+0E40, the same as byte 208.
        CHAR_TABLE[158] = 0xfffd;
        CHAR_TABLE[159] = 0x0e40;
        CHAR_TABLE[160] = 0xfffd;
        // Byte 161 gives U+0E01; with U+0E03 and U+0E05 left out, each byte b from 164 to 195
        // gives U+0E06 + (b - 164), so byte 195 gives U+0E25.
        CHAR_TABLE[161] = 0x0e01;
        CHAR_TABLE[162] = 0x0e02;
        CHAR_TABLE[163] = 0x0e04;
        CHAR_TABLE[164] = 0x0e06;
        CHAR_TABLE[165] = 0x0e07;
        CHAR_TABLE[166] = 0x0e08;
        CHAR_TABLE[167] = 0x0e09;
        CHAR_TABLE[168] = 0x0e0a;
        CHAR_TABLE[169] = 0x0e0b;
        CHAR_TABLE[170] = 0x0e0c;
        CHAR_TABLE[171] = 0x0e0d;
        CHAR_TABLE[172] = 0x0e0e;
        CHAR_TABLE[173] = 0x0e0f;
        CHAR_TABLE[174] = 0x0e10;
        CHAR_TABLE[175] = 0x0e11;
        CHAR_TABLE[176] = 0x0e12;
        CHAR_TABLE[177] = 0x0e13;
        CHAR_TABLE[178] = 0x0e14;
        CHAR_TABLE[179] = 0x0e15;
        CHAR_TABLE[180] = 0x0e16;
        CHAR_TABLE[181] = 0x0e17;
        CHAR_TABLE[182] = 0x0e18;
        CHAR_TABLE[183] = 0x0e19;
        CHAR_TABLE[184] = 0x0e1a;
        CHAR_TABLE[185] = 0x0e1b;
        CHAR_TABLE[186] = 0x0e1c;
        CHAR_TABLE[187] = 0x0e1d;
        CHAR_TABLE[188] = 0x0e1e;
        CHAR_TABLE[189] = 0x0e1f;
        CHAR_TABLE[190] = 0x0e20;
        CHAR_TABLE[191] = 0x0e21;
        CHAR_TABLE[192] = 0x0e22;
        CHAR_TABLE[193] = 0x0e23;
        CHAR_TABLE[194] = 0x0e24;
        CHAR_TABLE[195] = 0x0e25;
        // U+0E26 is left out here and placed at byte 205, so bytes 196 to 203 continue at U+0E27;
        // byte 200, for example, gives U+0E2B.
        CHAR_TABLE[196] = 0x0e27;
        CHAR_TABLE[197] = 0x0e28;
        CHAR_TABLE[198] = 0x0e29;
        CHAR_TABLE[199] = 0x0e2a;
        CHAR_TABLE[200] = 0x0e2b;
        CHAR_TABLE[201] = 0x0e2c;
        CHAR_TABLE[202] = 0x0e2d;
        CHAR_TABLE[203] = 0x0e2e;
        // Byte 204 gives U+0E30 and byte 205 the displaced U+0E26; U+0E31 appears only at byte
        // 221.
        CHAR_TABLE[204] = 0x0e30;
        CHAR_TABLE[205] = 0x0e26;
        CHAR_TABLE[206] = 0x0e32;
        CHAR_TABLE[207] = 0x0e33;
        // Bytes 208 to 212 give U+0E40 to U+0E44, so 208, 210 and 211 share targets with 159, 156
        // and 157.
        CHAR_TABLE[208] = 0x0e40;
        CHAR_TABLE[209] = 0x0e41;
        CHAR_TABLE[210] = 0x0e42;
        CHAR_TABLE[211] = 0x0e43;
        CHAR_TABLE[212] = 0x0e44;
        // U+0E45 has no byte anywhere in this table, so decoding can never produce it.
        CHAR_TABLE[213] = 0x0e46;
        // U+0E2F, skipped by the run at 196 to 203, is placed here.
        CHAR_TABLE[214] = 0x0e2f;
        // Bytes 215 to 220 break code point order: U+0E38 and U+0E39 come before U+0E34 to U+0E37.
        CHAR_TABLE[215] = 0x0e38;
        CHAR_TABLE[216] = 0x0e39;
        CHAR_TABLE[217] = 0x0e34;
        CHAR_TABLE[218] = 0x0e35;
        CHAR_TABLE[219] = 0x0e36;
        CHAR_TABLE[220] = 0x0e37;
        CHAR_TABLE[221] = 0x0e31;
        // Byte 222 gives U+0E4D ahead of the run U+0E47 to U+0E4C at bytes 223 to 228.
        CHAR_TABLE[222] = 0x0e4d;
        CHAR_TABLE[223] = 0x0e47;
        CHAR_TABLE[224] = 0x0e48;
        CHAR_TABLE[225] = 0x0e49;
        CHAR_TABLE[226] = 0x0e4a;
        CHAR_TABLE[227] = 0x0e4b;
        CHAR_TABLE[228] = 0x0e4c;
        CHAR_TABLE[229] = 0x0e3a;
        // Bytes 230 to 255 all give the replacement char, so any byte in this range reads back as
        // U+FFFD.
        CHAR_TABLE[230] = 0xfffd;
        CHAR_TABLE[231] = 0xfffd;
        CHAR_TABLE[232] = 0xfffd;
        CHAR_TABLE[233] = 0xfffd;
        CHAR_TABLE[234] = 0xfffd;
        CHAR_TABLE[235] = 0xfffd;
        CHAR_TABLE[236] = 0xfffd;
        CHAR_TABLE[237] = 0xfffd;
        CHAR_TABLE[238] = 0xfffd;
        CHAR_TABLE[239] = 0xfffd;
        CHAR_TABLE[240] = 0xfffd;
        CHAR_TABLE[241] = 0xfffd;
        CHAR_TABLE[242] = 0xfffd;
        CHAR_TABLE[243] = 0xfffd;
        CHAR_TABLE[244] = 0xfffd;
        CHAR_TABLE[245] = 0xfffd;
        CHAR_TABLE[246] = 0xfffd;
        CHAR_TABLE[247] = 0xfffd;
        CHAR_TABLE[248] = 0xfffd;
        CHAR_TABLE[249] = 0xfffd;
        CHAR_TABLE[250] = 0xfffd;
        CHAR_TABLE[251] = 0xfffd;
        CHAR_TABLE[252] = 0xfffd;
        CHAR_TABLE[253] = 0xfffd;
        CHAR_TABLE[254] = 0xfffd;

        CHAR_TABLE[255] = 0xfffd;
    }
}
