/*
 * Defines a single-byte charset named "Cp863" with the alias "Cp-863". Its decoding data is a
 * 256-entry byte-to-char table. A static initializer fills the table once, and every instance
 * shares it. The constructor passes the names to SingleByteCharset and then points the inherited
 * charTable field at the shared table. The static block always runs before any constructor, so the
 * table is complete before any instance can see it.
 */
package o;

public final class Cp863Charset extends SingleByteCharset {
    // Byte-to-char table for code page 863.
    private static final char[] BYTE_TO_CHAR = new char[256];

    /**
     * Every instance gets the same array reference, not a copy, so writing into charTable through
     * one instance changes the mapping for all of them.
     */
    public Cp863Charset() {
        // Passes the primary name and a one-element alias array up; a new alias array is built for
        // each instance.
        super("Cp863", new java.lang.String[]{"Cp-863"});
        // Assigned only after super returns, so code in the SingleByteCharset constructor runs
        // before this class sets charTable.
        this.charTable = BYTE_TO_CHAR;
    }

    static {
        // Index 0 is never assigned and keeps Java's default char value 0. With the entries below,
        // every index from 0 to 127 maps to the char of equal value; for example, byte 65 decodes
        // to 'A', which is 65.
        BYTE_TO_CHAR[1] = 1;
        BYTE_TO_CHAR[2] = 2;
        BYTE_TO_CHAR[3] = 3;
        BYTE_TO_CHAR[4] = 4;
        BYTE_TO_CHAR[5] = 5;
        BYTE_TO_CHAR[6] = 6;
        BYTE_TO_CHAR[7] = 7;
        BYTE_TO_CHAR[8] = 8;
        BYTE_TO_CHAR[9] = 9;
        BYTE_TO_CHAR[10] = 10;
        BYTE_TO_CHAR[11] = 11;
        BYTE_TO_CHAR[12] = 12;
        BYTE_TO_CHAR[13] = 13;
        BYTE_TO_CHAR[14] = 14;
        BYTE_TO_CHAR[15] = 15;
        BYTE_TO_CHAR[16] = 16;
        BYTE_TO_CHAR[17] = 17;
        BYTE_TO_CHAR[18] = 18;
        BYTE_TO_CHAR[19] = 19;
        BYTE_TO_CHAR[20] = 20;
        BYTE_TO_CHAR[21] = 21;
        BYTE_TO_CHAR[22] = 22;
        BYTE_TO_CHAR[23] = 23;
        BYTE_TO_CHAR[24] = 24;
        BYTE_TO_CHAR[25] = 25;
        BYTE_TO_CHAR[26] = 26;
        BYTE_TO_CHAR[27] = 27;
        BYTE_TO_CHAR[28] = 28;
        BYTE_TO_CHAR[29] = 29;
        BYTE_TO_CHAR[30] = 30;
        BYTE_TO_CHAR[31] = 31;
        // The printable range is written as char literals, and each literal's code equals its
        // index: ' ' is 32, '0' is 48 and 'z' is 122.
        BYTE_TO_CHAR[32] = ' ';
        BYTE_TO_CHAR[33] = '!';
        BYTE_TO_CHAR[34] = '\"';
        BYTE_TO_CHAR[35] = '#';
        BYTE_TO_CHAR[36] = '$';
        BYTE_TO_CHAR[37] = '%';
        BYTE_TO_CHAR[38] = '&';
        BYTE_TO_CHAR[39] = '\'';
        BYTE_TO_CHAR[40] = '(';
        BYTE_TO_CHAR[41] = ')';
        BYTE_TO_CHAR[42] = '*';
        BYTE_TO_CHAR[43] = '+';
        BYTE_TO_CHAR[44] = ',';
        BYTE_TO_CHAR[45] = '-';
        BYTE_TO_CHAR[46] = '.';
        BYTE_TO_CHAR[47] = '/';
        BYTE_TO_CHAR[48] = '0';
        BYTE_TO_CHAR[49] = '1';
        BYTE_TO_CHAR[50] = '2';
        BYTE_TO_CHAR[51] = '3';
        BYTE_TO_CHAR[52] = '4';
        BYTE_TO_CHAR[53] = '5';
        BYTE_TO_CHAR[54] = '6';
        BYTE_TO_CHAR[55] = '7';
        BYTE_TO_CHAR[56] = '8';
        BYTE_TO_CHAR[57] = '9';
        BYTE_TO_CHAR[58] = ':';
        BYTE_TO_CHAR[59] = ';';
        BYTE_TO_CHAR[60] = '<';
        BYTE_TO_CHAR[61] = '=';
        BYTE_TO_CHAR[62] = '>';
        BYTE_TO_CHAR[63] = '?';
        BYTE_TO_CHAR[64] = '@';
        BYTE_TO_CHAR[65] = 'A';
        BYTE_TO_CHAR[66] = 'B';
        BYTE_TO_CHAR[67] = 'C';
        BYTE_TO_CHAR[68] = 'D';
        BYTE_TO_CHAR[69] = 'E';
        BYTE_TO_CHAR[70] = 'F';
        BYTE_TO_CHAR[71] = 'G';
        BYTE_TO_CHAR[72] = 'H';
        BYTE_TO_CHAR[73] = 'I';
        BYTE_TO_CHAR[74] = 'J';
        BYTE_TO_CHAR[75] = 'K';
        BYTE_TO_CHAR[76] = 'L';
        BYTE_TO_CHAR[77] = 'M';
        BYTE_TO_CHAR[78] = 'N';
        BYTE_TO_CHAR[79] = 'O';
        BYTE_TO_CHAR[80] = 'P';
        BYTE_TO_CHAR[81] = 'Q';
        BYTE_TO_CHAR[82] = 'R';
        BYTE_TO_CHAR[83] = 'S';
        BYTE_TO_CHAR[84] = 'T';
        BYTE_TO_CHAR[85] = 'U';
        BYTE_TO_CHAR[86] = 'V';
        BYTE_TO_CHAR[87] = 'W';
        BYTE_TO_CHAR[88] = 'X';
        BYTE_TO_CHAR[89] = 'Y';
        BYTE_TO_CHAR[90] = 'Z';
        BYTE_TO_CHAR[91] = '[';
        BYTE_TO_CHAR[92] = '\\';
        BYTE_TO_CHAR[93] = ']';
        BYTE_TO_CHAR[94] = '^';
        BYTE_TO_CHAR[95] = '_';
        BYTE_TO_CHAR[96] = '`';
        BYTE_TO_CHAR[97] = 'a';
        BYTE_TO_CHAR[98] = 'b';
        BYTE_TO_CHAR[99] = 'c';
        BYTE_TO_CHAR[100] = 'd';
        BYTE_TO_CHAR[101] = 'e';
        BYTE_TO_CHAR[102] = 'f';
        BYTE_TO_CHAR[103] = 'g';
        BYTE_TO_CHAR[104] = 'h';
        BYTE_TO_CHAR[105] = 'i';
        BYTE_TO_CHAR[106] = 'j';
        BYTE_TO_CHAR[107] = 'k';
        BYTE_TO_CHAR[108] = 'l';
        BYTE_TO_CHAR[109] = 'm';
        BYTE_TO_CHAR[110] = 'n';
        BYTE_TO_CHAR[111] = 'o';
        BYTE_TO_CHAR[112] = 'p';
        BYTE_TO_CHAR[113] = 'q';
        BYTE_TO_CHAR[114] = 'r';
        BYTE_TO_CHAR[115] = 's';
        BYTE_TO_CHAR[116] = 't';
        BYTE_TO_CHAR[117] = 'u';
        BYTE_TO_CHAR[118] = 'v';
        BYTE_TO_CHAR[119] = 'w';
        BYTE_TO_CHAR[120] = 'x';
        BYTE_TO_CHAR[121] = 'y';
        BYTE_TO_CHAR[122] = 'z';
        BYTE_TO_CHAR[123] = '{';
        BYTE_TO_CHAR[124] = '|';
        BYTE_TO_CHAR[125] = '}';
        BYTE_TO_CHAR[126] = '~';
        // 127 ends the identity half; from 128 on, no entry holds a value equal to its index.
        BYTE_TO_CHAR[127] = 127;
        // The upper half holds values that differ from the index, so widening a byte to char gives
        // the wrong result; only a table lookup gives the right one. Every value is below 65536,
        // so each byte decodes to exactly one char.
        BYTE_TO_CHAR[128] = 199;
        BYTE_TO_CHAR[129] = 252;
        BYTE_TO_CHAR[130] = 233;
        BYTE_TO_CHAR[131] = 226;
        BYTE_TO_CHAR[132] = 194;
        BYTE_TO_CHAR[133] = 224;
        BYTE_TO_CHAR[134] = 182;
        BYTE_TO_CHAR[135] = 231;
        BYTE_TO_CHAR[136] = 234;
        BYTE_TO_CHAR[137] = 235;
        BYTE_TO_CHAR[138] = 232;
        BYTE_TO_CHAR[139] = 239;
        BYTE_TO_CHAR[140] = 238;
        // 141 is the first slot whose value (8215) is above 255; every entry from 128 to 140 fits
        // below 256.
        BYTE_TO_CHAR[141] = 8215;
        BYTE_TO_CHAR[142] = 192;
        BYTE_TO_CHAR[143] = 167;
        BYTE_TO_CHAR[144] = 201;
        BYTE_TO_CHAR[145] = 200;
        BYTE_TO_CHAR[146] = 202;
        BYTE_TO_CHAR[147] = 244;
        BYTE_TO_CHAR[148] = 203;
        BYTE_TO_CHAR[149] = 207;
        BYTE_TO_CHAR[150] = 251;
        BYTE_TO_CHAR[151] = 249;
        BYTE_TO_CHAR[152] = 164;
        BYTE_TO_CHAR[153] = 212;
        BYTE_TO_CHAR[154] = 220;
        BYTE_TO_CHAR[155] = 162;
        BYTE_TO_CHAR[156] = 163;
        BYTE_TO_CHAR[157] = 217;
        BYTE_TO_CHAR[158] = 219;
        BYTE_TO_CHAR[159] = 402;
        BYTE_TO_CHAR[160] = 166;
        BYTE_TO_CHAR[161] = 180;
        BYTE_TO_CHAR[162] = 243;
        BYTE_TO_CHAR[163] = 250;
        BYTE_TO_CHAR[164] = 168;
        BYTE_TO_CHAR[165] = 184;
        BYTE_TO_CHAR[166] = 179;
        BYTE_TO_CHAR[167] = 175;
        BYTE_TO_CHAR[168] = 206;
        // 169 holds 8976, another value above 255 within a stretch where most values lie below
        // 256.
        BYTE_TO_CHAR[169] = 8976;
        BYTE_TO_CHAR[170] = 172;
        BYTE_TO_CHAR[171] = 189;
        BYTE_TO_CHAR[172] = 188;
        BYTE_TO_CHAR[173] = 190;
        BYTE_TO_CHAR[174] = 171;
        BYTE_TO_CHAR[175] = 187;
        // Every slot from 176 to 223 holds a value between 9472 and 9619, so a change anywhere in
        // this block should stay inside that range.
        BYTE_TO_CHAR[176] = 9617;
        BYTE_TO_CHAR[177] = 9618;
        BYTE_TO_CHAR[178] = 9619;
        BYTE_TO_CHAR[179] = 9474;
        BYTE_TO_CHAR[180] = 9508;
        BYTE_TO_CHAR[181] = 9569;
        BYTE_TO_CHAR[182] = 9570;
        BYTE_TO_CHAR[183] = 9558;
        BYTE_TO_CHAR[184] = 9557;
        BYTE_TO_CHAR[185] = 9571;
        BYTE_TO_CHAR[186] = 9553;
        BYTE_TO_CHAR[187] = 9559;
        BYTE_TO_CHAR[188] = 9565;
        BYTE_TO_CHAR[189] = 9564;
        BYTE_TO_CHAR[190] = 9563;
        BYTE_TO_CHAR[191] = 9488;
        BYTE_TO_CHAR[192] = 9492;
        BYTE_TO_CHAR[193] = 9524;
        BYTE_TO_CHAR[194] = 9516;
        BYTE_TO_CHAR[195] = 9500;
        BYTE_TO_CHAR[196] = 9472;
        BYTE_TO_CHAR[197] = 9532;
        BYTE_TO_CHAR[198] = 9566;
        BYTE_TO_CHAR[199] = 9567;
        BYTE_TO_CHAR[200] = 9562;
        BYTE_TO_CHAR[201] = 9556;
        BYTE_TO_CHAR[202] = 9577;
        BYTE_TO_CHAR[203] = 9574;
        BYTE_TO_CHAR[204] = 9568;
        BYTE_TO_CHAR[205] = 9552;
        BYTE_TO_CHAR[206] = 9580;
        BYTE_TO_CHAR[207] = 9575;
        BYTE_TO_CHAR[208] = 9576;
        BYTE_TO_CHAR[209] = 9572;
        BYTE_TO_CHAR[210] = 9573;
        BYTE_TO_CHAR[211] = 9561;
        BYTE_TO_CHAR[212] = 9560;
        BYTE_TO_CHAR[213] = 9554;
        BYTE_TO_CHAR[214] = 9555;
        BYTE_TO_CHAR[215] = 9579;
        BYTE_TO_CHAR[216] = 9578;
        BYTE_TO_CHAR[217] = 9496;
        BYTE_TO_CHAR[218] = 9484;
        BYTE_TO_CHAR[219] = 9608;
        BYTE_TO_CHAR[220] = 9604;
        BYTE_TO_CHAR[221] = 9612;
        BYTE_TO_CHAR[222] = 9616;
        BYTE_TO_CHAR[223] = 9600;
        // Slots 224 to 255 mix values below 256 with larger ones; for example, 225 holds 223, 236
        // holds 8734 and 254 holds 9632.
        BYTE_TO_CHAR[224] = 945;
        BYTE_TO_CHAR[225] = 223;
        BYTE_TO_CHAR[226] = 915;
        BYTE_TO_CHAR[227] = 960;
        BYTE_TO_CHAR[228] = 931;
        BYTE_TO_CHAR[229] = 963;
        BYTE_TO_CHAR[230] = 181;
        BYTE_TO_CHAR[231] = 964;
        BYTE_TO_CHAR[232] = 934;
        BYTE_TO_CHAR[233] = 920;
        BYTE_TO_CHAR[234] = 937;
        BYTE_TO_CHAR[235] = 948;
        BYTE_TO_CHAR[236] = 8734;
        BYTE_TO_CHAR[237] = 966;
        BYTE_TO_CHAR[238] = 949;
        BYTE_TO_CHAR[239] = 8745;
        BYTE_TO_CHAR[240] = 8801;
        BYTE_TO_CHAR[241] = 177;
        BYTE_TO_CHAR[242] = 8805;
        BYTE_TO_CHAR[243] = 8804;
        BYTE_TO_CHAR[244] = 8992;
        BYTE_TO_CHAR[245] = 8993;
        BYTE_TO_CHAR[246] = 247;
        BYTE_TO_CHAR[247] = 8776;
        BYTE_TO_CHAR[248] = 176;
        BYTE_TO_CHAR[249] = 8729;
        BYTE_TO_CHAR[250] = 183;
        BYTE_TO_CHAR[251] = 8730;
        BYTE_TO_CHAR[252] = 8319;
        BYTE_TO_CHAR[253] = 178;
        BYTE_TO_CHAR[254] = 9632;
        // The last slot. The table has exactly 256 entries, so a signed Java byte must be read as
        // b & 0xFF before it is used as an index (-1 becomes 255). A raw negative index would
        // throw ArrayIndexOutOfBoundsException.
        BYTE_TO_CHAR[255] = 160;
    }
}
