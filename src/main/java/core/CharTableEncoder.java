/*
 * Encodes a Java string into one byte per UTF-16 code unit by searching one of two fixed 256-entry
 * tables, where the slot index is the output byte and the entry is the code unit it stands for.
 * The instance initializer fills both tables before any constructor body runs, and the
 * constructors only store the ByteOutput that receives the result. Each encode method serializes
 * the text in the platform's native byte order, rebuilds each code unit from its two bytes, scans
 * its table for it and collects the matching index. The byte array goes to the owner in a single
 * write call, and only after every code unit has matched; the first unmatched one ends the call
 * with 2 and nothing is written. Apart from the owner reference, the methods share no state beyond
 * the tables, which nothing here changes after the initializer.
 */
package core;

import java.io.UnsupportedEncodingException;
import java.nio.ByteOrder;

//
//  Converts strings to single-byte code pages by looking every UTF-16 code unit up
//  in a 256-entry table (byte value -> Unicode code point).
//


final class CharTableEncoder
{
    //
    // Vietnamese single-byte code page (VISCII) to Unicode
    //
    private final int vietnamesetable[] = new int[256];

    //
    // Persian single-byte code page with box drawing characters to Unicode
    //
    private final int legacyTable[] = new int[256];

    {
            // Each entry is the code unit for the byte equal to its index; 0 through 127 map to
            // themselves except slots 2, 5, 6, 20, 25 and 30, which hold letters from the 7xxx
            // range instead, and those six small values appear in no other slot, so text
            // containing code unit 2, 5, 6, 20, 25 or 30 makes encodeWithVietnameseTable return 2.
            vietnamesetable[0]=0;
            vietnamesetable[1]=1; vietnamesetable[2]=7858; vietnamesetable[3]=3; vietnamesetable[4]=4;
            vietnamesetable[5]=7860; vietnamesetable[6]=7850; vietnamesetable[7]=7; vietnamesetable[8]=8; vietnamesetable[9]=9;
            vietnamesetable[10]=10; vietnamesetable[11]=11; vietnamesetable[12]=12; vietnamesetable[13]=13; vietnamesetable[14]=14;
            vietnamesetable[15]=15; vietnamesetable[16]=16; vietnamesetable[17]=17; vietnamesetable[18]=18; vietnamesetable[19]=19;
            vietnamesetable[20]=7926; vietnamesetable[21]=21; vietnamesetable[22]=22; vietnamesetable[23]=23;
            vietnamesetable[24]=24; vietnamesetable[25]=7928; vietnamesetable[26]=26; vietnamesetable[27]=27;
            vietnamesetable[28]=28; vietnamesetable[29]=29; vietnamesetable[30]=7924; vietnamesetable[31]=31;
            vietnamesetable[32]=32; vietnamesetable[33]=33; vietnamesetable[34]=34; vietnamesetable[35]=35;
            vietnamesetable[36]=36; vietnamesetable[37]=37; vietnamesetable[38]=38; vietnamesetable[39]=39;
            vietnamesetable[40]=40; vietnamesetable[41]=41; vietnamesetable[42]=42; vietnamesetable[43]=43;
            vietnamesetable[44]=44; vietnamesetable[45]=45; vietnamesetable[46]=46; vietnamesetable[47]=47;
            vietnamesetable[48]=48; vietnamesetable[49]=49; vietnamesetable[50]=50; vietnamesetable[51]=51;
            vietnamesetable[52]=52; vietnamesetable[53]=53; vietnamesetable[54]=54; vietnamesetable[55]=55;
            vietnamesetable[56]=56; vietnamesetable[57]=57; vietnamesetable[58]=58; vietnamesetable[59]=59;
            vietnamesetable[60]=60; vietnamesetable[61]=61; vietnamesetable[62]=62; vietnamesetable[63]=63;
            vietnamesetable[64]=64; vietnamesetable[65]=65; vietnamesetable[66]=66; vietnamesetable[67]=67;
            vietnamesetable[68]=68; vietnamesetable[69]=69; vietnamesetable[70]=70; vietnamesetable[71]=71;
            vietnamesetable[72]=72; vietnamesetable[73]=73; vietnamesetable[74]=74; vietnamesetable[75]=75;
            vietnamesetable[76]=76; vietnamesetable[77]=77; vietnamesetable[78]=78; vietnamesetable[79]=79;
            vietnamesetable[80]=80; vietnamesetable[81]=81; vietnamesetable[82]=82; vietnamesetable[83]=83;
            vietnamesetable[84]=84; vietnamesetable[85]=85; vietnamesetable[86]=86; vietnamesetable[87]=87;
            vietnamesetable[88]=88; vietnamesetable[89]=89; vietnamesetable[90]=90; vietnamesetable[91]=91;
            vietnamesetable[92]=92; vietnamesetable[93]=93; vietnamesetable[94]=94; vietnamesetable[95]=95;
            vietnamesetable[96]=96; vietnamesetable[97]=97; vietnamesetable[98]=98; vietnamesetable[99]=99;
            vietnamesetable[100]=100; vietnamesetable[101]=101; vietnamesetable[102]=102; vietnamesetable[103]=103;
            vietnamesetable[104]=104; vietnamesetable[105]=105; vietnamesetable[106]=106; vietnamesetable[107]=107;
            vietnamesetable[108]=108; vietnamesetable[109]=109; vietnamesetable[110]=110; vietnamesetable[111]=111;
            vietnamesetable[112]=112; vietnamesetable[113]=113; vietnamesetable[114]=114; vietnamesetable[115]=115;
            vietnamesetable[116]=116; vietnamesetable[117]=117; vietnamesetable[118]=118; vietnamesetable[119]=119;
            vietnamesetable[120]=120; vietnamesetable[121]=121; vietnamesetable[122]=122; vietnamesetable[123]=123;
            vietnamesetable[124]=124; vietnamesetable[125]=125; vietnamesetable[126]=126; vietnamesetable[127]=127;
            vietnamesetable[128]=7840; vietnamesetable[129]=7854; vietnamesetable[130]=7856; vietnamesetable[131]=7862;
            vietnamesetable[132]=7844; vietnamesetable[133]=7846; vietnamesetable[134]=7848; vietnamesetable[135]=7852;
            vietnamesetable[136]=7868; vietnamesetable[137]=7864; vietnamesetable[138]=7870; vietnamesetable[139]=7872;
            vietnamesetable[140]=7874; vietnamesetable[141]=7876; vietnamesetable[142]=7878; vietnamesetable[143]=7888;
            vietnamesetable[144]=7890; vietnamesetable[145]=7892; vietnamesetable[146]=7894; vietnamesetable[147]=7896;
            vietnamesetable[148]=7906; vietnamesetable[149]=7898; vietnamesetable[150]=7900; vietnamesetable[151]=7902;
            vietnamesetable[152]=7882; vietnamesetable[153]=7886; vietnamesetable[154]=7884; vietnamesetable[155]=7880;
            vietnamesetable[156]=7910; vietnamesetable[157]=360; vietnamesetable[158]=7908; vietnamesetable[159]=7922;
            vietnamesetable[160]=213; vietnamesetable[161]=7855; vietnamesetable[162]=7857; vietnamesetable[163]=7863;
            vietnamesetable[164]=7845; vietnamesetable[165]=7847; vietnamesetable[166]=7849; vietnamesetable[167]=7853;
            vietnamesetable[168]=7869; vietnamesetable[169]=7865; vietnamesetable[170]=7871; vietnamesetable[171]=7873;
            vietnamesetable[172]=7875; vietnamesetable[173]=7877; vietnamesetable[174]=7879; vietnamesetable[175]=7889;
            vietnamesetable[176]=7891; vietnamesetable[177]=7893; vietnamesetable[178]=7895; vietnamesetable[179]=7904;
            vietnamesetable[180]=416; vietnamesetable[181]=7897; vietnamesetable[182]=7901; vietnamesetable[183]=7903;
            vietnamesetable[184]=7883; vietnamesetable[185]=7920; vietnamesetable[186]=7912; vietnamesetable[187]=7914;
            vietnamesetable[188]=7916; vietnamesetable[189]=417; vietnamesetable[190]=7899; vietnamesetable[191]=431;
            vietnamesetable[192]=192; vietnamesetable[193]=193; vietnamesetable[194]=194; vietnamesetable[195]=195;
            vietnamesetable[196]=7842; vietnamesetable[197]=258; vietnamesetable[198]=7859; vietnamesetable[199]=7861;
            vietnamesetable[200]=200; vietnamesetable[201]=201; vietnamesetable[202]=202; vietnamesetable[203]=7866;
            vietnamesetable[204]=204; vietnamesetable[205]=205; vietnamesetable[206]=296; vietnamesetable[207]=7923;
            vietnamesetable[208]=272; vietnamesetable[209]=7913; vietnamesetable[210]=210; vietnamesetable[211]=211;
            vietnamesetable[212]=212; vietnamesetable[213]=7841; vietnamesetable[214]=7927; vietnamesetable[215]=7915;
            vietnamesetable[216]=7917; vietnamesetable[217]=217; vietnamesetable[218]=218; vietnamesetable[219]=7929;
            vietnamesetable[220]=7925; vietnamesetable[221]=221; vietnamesetable[222]=7905; vietnamesetable[223]=432;
            vietnamesetable[224]=224; vietnamesetable[225]=225; vietnamesetable[226]=226; vietnamesetable[227]=227;
            vietnamesetable[228]=7843; vietnamesetable[229]=259; vietnamesetable[230]=7919; vietnamesetable[231]=7851;
            vietnamesetable[232]=232; vietnamesetable[233]=233; vietnamesetable[234]=234; vietnamesetable[235]=7867;
            vietnamesetable[236]=236; vietnamesetable[237]=237; vietnamesetable[238]=297; vietnamesetable[239]=7881;
            vietnamesetable[240]=273; vietnamesetable[241]=7921; vietnamesetable[242]=242; vietnamesetable[243]=243;
            vietnamesetable[244]=244; vietnamesetable[245]=245; vietnamesetable[246]=7887; vietnamesetable[247]=7885;
            vietnamesetable[248]=7909; vietnamesetable[249]=249; vietnamesetable[250]=250; vietnamesetable[251]=361;
            vietnamesetable[252]=7911; vietnamesetable[253]=253; vietnamesetable[254]=7907; vietnamesetable[255]=7918;


            // Bytes 0 through 127 map to themselves, so plain ASCII passes through unchanged,
            // while 128 through 254 hold values from 1548 upward and 255 holds 160. Worked
            // example: code unit 1776 is found at index 128 and becomes byte 0x80.
            legacyTable[0]=0;
            legacyTable[1]=1; legacyTable[2]=2; legacyTable[3]=3; legacyTable[4]=4; legacyTable[5]=5;legacyTable[6]=6; legacyTable[7]=7; legacyTable[8]=8; legacyTable[9]=9;
            legacyTable[10]=10;legacyTable[11]=11;legacyTable[12]=12;legacyTable[13]=13;legacyTable[14]=14;legacyTable[15]=15;legacyTable[16]=16;legacyTable[17]=17;legacyTable[18]=18;legacyTable[19]=19;
            legacyTable[20]=20;legacyTable[21]=21;legacyTable[22]=22;legacyTable[23]=23;legacyTable[24]=24;legacyTable[25]=25;legacyTable[26]=26;legacyTable[27]=27;legacyTable[28]=28;legacyTable[29]=29;
            legacyTable[30]=30;legacyTable[31]=31;legacyTable[32]=32;legacyTable[33]=33;legacyTable[34]=34;legacyTable[35]=35;legacyTable[36]=36;legacyTable[37]=37;legacyTable[38]=38;legacyTable[39]=39;
            legacyTable[40]=40;legacyTable[41]=41;legacyTable[42]=42;legacyTable[43]=43;legacyTable[44]=44;legacyTable[45]=45;legacyTable[46]=46;legacyTable[47]=47;legacyTable[48]=48;legacyTable[49]=49;
            legacyTable[50]=50;legacyTable[51]=51;legacyTable[52]=52;legacyTable[53]=53;legacyTable[54]=54;legacyTable[55]=55;legacyTable[56]=56;legacyTable[57]=57;legacyTable[58]=58;legacyTable[59]=59;
            legacyTable[60]=60;legacyTable[61]=61;legacyTable[62]=62;legacyTable[63]=63;legacyTable[64]=64;legacyTable[65]=65;legacyTable[66]=66;legacyTable[67]=67;legacyTable[68]=68;legacyTable[69]=69;
            legacyTable[70]=70;legacyTable[71]=71;legacyTable[72]=72;legacyTable[73]=73;legacyTable[74]=74;legacyTable[75]=75;legacyTable[76]=76;legacyTable[77]=77;legacyTable[78]=78;legacyTable[79]=79;
            legacyTable[80]=80;legacyTable[81]=81;legacyTable[82]=82;legacyTable[83]=83;legacyTable[84]=84;legacyTable[85]=85;legacyTable[86]=86;legacyTable[87]=87;legacyTable[88]=88;legacyTable[89]=89;
            legacyTable[90]=90;legacyTable[91]=91;legacyTable[92]=92;legacyTable[93]=93;legacyTable[94]=94;legacyTable[95]=95;legacyTable[96]=96;legacyTable[97]=97;legacyTable[98]=98;legacyTable[99]=99;
            legacyTable[100]=100;legacyTable[101]=101;legacyTable[102]=102;legacyTable[103]=103;legacyTable[104]=104;legacyTable[105]=105;legacyTable[106]=106;legacyTable[107]=107;legacyTable[108]=108;legacyTable[109]=109;
            legacyTable[110]=110;legacyTable[111]=111;legacyTable[112]=112;legacyTable[113]=113;legacyTable[114]=114;legacyTable[115]=115;legacyTable[116]=116;legacyTable[117]=117;legacyTable[118]=118;legacyTable[119]=119;
            legacyTable[120]=120;legacyTable[121]=121;legacyTable[122]=122;legacyTable[123]=123;legacyTable[124]=124;legacyTable[125]=125;legacyTable[126]=126;legacyTable[127]=127;legacyTable[128]=1776;legacyTable[129]=1777;
            legacyTable[130]=1778;legacyTable[131]=1779;legacyTable[132]=1780;legacyTable[133]=1781;legacyTable[134]=1782;legacyTable[135]=1783;legacyTable[136]=1784;legacyTable[137]=1785;legacyTable[138]=1548;legacyTable[139]=1600;
            legacyTable[140]=1567;legacyTable[141]=65153;legacyTable[142]=65163;legacyTable[143]=65152;legacyTable[144]=65165;legacyTable[145]=65166;legacyTable[146]=65167;legacyTable[147]=65169;legacyTable[148]=64342;legacyTable[149]=64344;
            legacyTable[150]=65173;legacyTable[151]=65175;legacyTable[152]=65177;legacyTable[153]=65179;legacyTable[154]=65181;legacyTable[155]=65183;legacyTable[156]=64378;legacyTable[157]=64380;legacyTable[158]=65185;legacyTable[159]=65187;
            legacyTable[160]=65189;legacyTable[161]=65191;legacyTable[162]=65193;legacyTable[163]=65195;legacyTable[164]=65197;legacyTable[165]=65199;legacyTable[166]=64394;legacyTable[167]=65201;legacyTable[168]=65203;legacyTable[169]=65205;
            legacyTable[170]=65207;legacyTable[171]=65209;legacyTable[172]=65211;legacyTable[173]=65213;legacyTable[174]=65215;legacyTable[175]=65217;legacyTable[176]=9617;legacyTable[177]=9618;legacyTable[178]=9619;legacyTable[179]=9474;
            legacyTable[180]=9508;legacyTable[181]=9569;legacyTable[182]=9570;legacyTable[183]=9558;legacyTable[184]=9557;legacyTable[185]=9571;legacyTable[186]=9553;legacyTable[187]=9559;legacyTable[188]=9565;legacyTable[189]=9564;
            legacyTable[190]=9563;legacyTable[191]=9488;legacyTable[192]=9492;legacyTable[193]=9524;legacyTable[194]=9516;legacyTable[195]=9500;legacyTable[196]=9472;legacyTable[197]=9532;legacyTable[198]=9566;legacyTable[199]=9567;
            legacyTable[200]=9562;legacyTable[201]=9556;legacyTable[202]=9577;legacyTable[203]=9574;legacyTable[204]=9568;legacyTable[205]=9552;legacyTable[206]=9580;legacyTable[207]=9575;legacyTable[208]=9576;legacyTable[209]=9572;
            legacyTable[210]=9573;legacyTable[211]=9561;legacyTable[212]=9560;legacyTable[213]=9554;legacyTable[214]=9555;legacyTable[215]=9579;legacyTable[216]=9578;legacyTable[217]=9496;legacyTable[218]=9484;legacyTable[219]=9608;
            legacyTable[220]=9604;legacyTable[221]=9612;legacyTable[222]=9616;legacyTable[223]=9600;legacyTable[224]=65221;legacyTable[225]=65225;legacyTable[226]=65226;legacyTable[227]=65228;legacyTable[228]=65227;legacyTable[229]=65229;
            legacyTable[230]=65230;legacyTable[231]=65232;legacyTable[232]=65231;legacyTable[233]=65233;legacyTable[234]=65235;legacyTable[235]=65237;legacyTable[236]=65239;legacyTable[237]=64398;legacyTable[238]=64400;legacyTable[239]=64402;
            legacyTable[240]=64404;legacyTable[241]=65245;legacyTable[242]=65275;legacyTable[243]=65247;legacyTable[244]=65249;legacyTable[245]=65251;legacyTable[246]=65253;legacyTable[247]=65255;legacyTable[248]=65261;legacyTable[249]=65257;
            legacyTable[250]=65260;legacyTable[251]=65259;legacyTable[252]=64509;legacyTable[253]=64508;legacyTable[254]=64510;legacyTable[255]=160;
    }

    /**
     * Sink for the encoded bytes; it is assigned only by the constructors and read by both encode
     * methods once a whole string has matched.
     */
    private ByteOutput owner;

    /**
     * Only stores the sink; both tables are already filled because the instance initializer runs
     * before this body.
     */
    protected CharTableEncoder(ByteOutput owner)
    {
        this.owner = owner;
    }

    // The second parameter is ignored.
    protected CharTableEncoder(ByteOutput owner, byte flag)
    {
        this.owner = owner;
    }

    //
    // Encodes the text with the Vietnamese table and hands the bytes to the owner.
    // Returns 0 on success, or 2 if a character has no entry in the table.
    //
    protected final int encodeWithVietnameseTable(String text)
    {
        byte[] utf16 = null;
        try
        {
            // The text is serialized in native order and the loop below reads each pair in that
            // same order, so the rebuilt value equals the code unit on either platform; the
            // UTF-16BE and UTF-16LE charsets write no byte order mark, so every pair is text.
            if (ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN)
            {
                utf16 = text.getBytes("UTF-16BE");
            }
            else
            {
                utf16 = text.getBytes("UTF-16LE");
            }
        }
        catch (UnsupportedEncodingException e)
        {
            // Both UTF-16 variants are always available.
        }
        // One output byte per code unit: utf16.length is twice text.length(), so a five-character
        // string gets a five-byte array, and because each pass either stores a byte or returns,
        // count ends at exactly that length. An empty string gives an empty array, which is still
        // written, and the method returns 0.
        byte[] encoded = new byte[utf16.length / 2];
        int count = 0;
        // Characters outside the Basic Multilingual Plane arrive as two surrogate code units, and
        // neither table holds any value from 0xD800 to 0xDFFF, so such text always returns 2.
        for (int i = 0; i < utf16.length; i += 2)
        {
            int high;
            byte low;
            // Picks the high and low halves to match the order getBytes used; little-endian puts
            // the low half first. Example: 'A' on a little-endian machine gives bytes 0x41, 0x00,
            // so high is 0 and low is 0x41.
            if (ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN)
            {
                high = utf16[i] & 0xff;
                low = utf16[i + 1];
            }
            else
            {
                high = utf16[i + 1] & 0xff;
                low = utf16[i];
            }
            // Masking low with 0xff undoes Java's signed byte: a low half of 0xA0 is read as -96
            // and would otherwise be subtracted from the high part. With high 0x1E and low 0xA0
            // the code is 7680 plus 160, which is 7840, the entry at index 128.
            int code = ((high << 8) + (low & 0xff)) & 0xffff;
            boolean found = false;
            // Linear search over all 256 slots for every code unit, so the cost grows with text
            // length times 256; the first matching index wins, and if a value ever sat in two
            // slots the lower byte would be produced.
            for (int j = 0; j < 256; j++)
            {
                // Every table entry is below 65536, so the 0xffff mask leaves it unchanged and the
                // comparison is an exact match on the code unit.
                if (code == (0xffff & vietnamesetable[j]))
                {
                    encoded[count] = (byte) j;
                    count++;
                    found = true;
                    break;
                }
            }
            // Returning here drops the bytes gathered so far and skips owner.write, so a failed
            // call leaves the owner untouched.
            if (!found)
            {
                return 2;
            }
        }
        // Reached only when every code unit matched; the whole array is handed over as one block.
        owner.write(encoded, true);
        return 0;
    }

    //
    // Encodes the text with the Persian table and hands the bytes to the owner.
    // Returns 0 on success, or 2 if a character has no entry in the table.
    //
    protected final int encodeWithLegacyTable(String text)
    {
        byte[] utf16 = null;
        try
        {
            // Same native-order round trip as the Vietnamese method; only the table searched below
            // differs.
            if (ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN)
            {
                utf16 = text.getBytes("UTF-16BE");
            }
            else
            {
                utf16 = text.getBytes("UTF-16LE");
            }
        }
        catch (UnsupportedEncodingException e)
        {
            // Both UTF-16 variants are always available.
        }
        // As above, one byte per code unit; with this table an ASCII string such as "AB" becomes
        // bytes 65 and 66 unchanged.
        byte[] encoded = new byte[utf16.length / 2];
        int count = 0;
        for (int i = 0; i < utf16.length; i += 2)
        {
            int high;
            byte low;
            // High code units are common here: 0xFE81 splits into high 0xFE and low 0x81, and that
            // low byte is negative in Java until it is masked below.
            if (ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN)
            {
                high = utf16[i] & 0xff;
                low = utf16[i + 1];
            }
            else
            {
                high = utf16[i + 1] & 0xff;
                low = utf16[i];
            }
            // Continuing the example, 0xFE00 plus 0x81 gives 65153, which sits at index 141, so
            // that code unit becomes byte 0x8D.
            int code = ((high << 8) + (low & 0xff)) & 0xffff;
            boolean found = false;
            for (int j = 0; j < 256; j++)
            {
                // Mask and first-match rule are as in the Vietnamese method; box drawing values
                // such as 9472 at index 196 fall between the two script ranges, so the table is
                // not sorted and the search cannot stop early.
                if (code == (0xffff & legacyTable[j]))
                {
                    encoded[count] = (byte) j;
                    count++;
                    found = true;
                    break;
                }
            }
            // Any code unit missing from the table ends the call here with 2; for example 233 is
            // absent, because apart from 160 every entry above index 127 is at least 1548, so
            // accented Latin letters cannot be encoded.
            if (!found)
            {
                return 2;
            }
        }
        // Same single write as the Vietnamese method, so the owner never receives part of a string
        // from either method.
        owner.write(encoded, true);
        return 0;
    }
}
