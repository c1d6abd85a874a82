/*
 * Holds a shared lookup table from one-character strings to single bytes. An anonymous HashMap
 * subclass fills it once at class initialization, calling put for each pair in its instance
 * initializer. Its 128 entries use every byte from 0x80 to 0xFF exactly once, so the table is
 * one-to-one and can be inverted. The field is a raw HashMap, so get returns Object and callers
 * must cast to Byte. A key absent from the table, including any plain ASCII character, yields
 * null.
 */
package o;

import java.util.HashMap;

public final class IsoFingerPrintInterface {
    // Maps characters to their single-byte code page values.
    public static HashMap CHAR_TO_BYTE = new HashMap<java.lang.String, Byte>() {{
        // Values above 0x7F wrap when cast to byte: 0x80 is stored as -128 and 0xFF as -1, so a
        // caller needing the unsigned code must mask with 0xFF. Keys are Strings, so a lookup with
        // a char or Character finds nothing; convert it with String.valueOf first.
        put ("А", (byte)(0x80));
        put ("Б", (byte)(0x81));
        put ("В", (byte)(0x82));
        put ("Г", (byte)(0x83));
        put ("Д", (byte)(0x84));
        put ("Е", (byte)(0x85));
        put ("Ж", (byte)(0x86));
        put ("З", (byte)(0x87));
        put ("И", (byte)(0x88));
        put ("Й", (byte)(0x89));
        put ("К", (byte)(0x8A));
        put ("Л", (byte)(0x8B));
        put ("М", (byte)(0x8C));
        put ("Н", (byte)(0x8D));
        put ("О", (byte)(0x8E));
        put ("П", (byte)(0x8F));
        put ("Р", (byte)(0x90));
        put ("С", (byte)(0x91));
        put ("Т", (byte)(0x92));
        put ("У", (byte)(0x93));
        put ("Ф", (byte)(0x94));
        put ("Х", (byte)(0x95));
        put ("Ц", (byte)(0x96));
        put ("Ч", (byte)(0x97));
        put ("Ш", (byte)(0x98));
        put ("Щ", (byte)(0x99));
        put ("Ъ", (byte)(0x9A));
        put ("Ы", (byte)(0x9B));
        put ("Ь", (byte)(0x9C));
        put ("Э", (byte)(0x9D));
        put ("Ю", (byte)(0x9E));
        put ("Я", (byte)(0x9F));
        // Lowercase letters split into two runs: the first sixteen here take 0xA0 to 0xAF, and the
        // rest resume at 0xE0 after the drawing characters.
        put ("а", (byte)(0xA0));
        put ("б", (byte)(0xA1));
        put ("в", (byte)(0xA2));
        put ("г", (byte)(0xA3));
        put ("д", (byte)(0xA4));
        put ("е", (byte)(0xA5));
        put ("ж", (byte)(0xA6));
        put ("з", (byte)(0xA7));
        put ("и", (byte)(0xA8));
        put ("й", (byte)(0xA9));
        put ("к", (byte)(0xAA));
        put ("л", (byte)(0xAB));
        put ("м", (byte)(0xAC));
        put ("н", (byte)(0xAD));
        put ("о", (byte)(0xAE));
        put ("п", (byte)(0xAF));

        // Shade and box-drawing characters fill the 48 codes from 0xB0 to 0xDF in one unbroken
        // run.
        put ("░", (byte)(0xB0));
        put ("▒", (byte)(0xB1));
        put ("▓", (byte)(0xB2));
        put ("│", (byte)(0xB3));
        put ("┤", (byte)(0xB4));
        put ("╡", (byte)(0xB5));
        put ("╢", (byte)(0xB6));
        put ("╖", (byte)(0xB7));
        put ("╕", (byte)(0xB8));
        put ("╣", (byte)(0xB9));
        put ("║", (byte)(0xBA));
        put ("╗", (byte)(0xBB));
        put ("╝", (byte)(0xBC));
        put ("╜", (byte)(0xBD));
        put ("╛", (byte)(0xBE));
        put ("┐", (byte)(0xBF));
        put ("└", (byte)(0xC0));
        put ("┴", (byte)(0xC1));
        put ("┬", (byte)(0xC2));
        put ("├", (byte)(0xC3));
        put ("─", (byte)(0xC4));
        put ("┼", (byte)(0xC5));
        put ("╞", (byte)(0xC6));
        put ("╟", (byte)(0xC7));
        put ("╚", (byte)(0xC8));
        put ("╔", (byte)(0xC9));
        put ("╩", (byte)(0xCA));
        put ("╦", (byte)(0xCB));
        put ("╠", (byte)(0xCC));
        put ("═", (byte)(0xCD));
        put ("╬", (byte)(0xCE));
        put ("╧", (byte)(0xCF));
        put ("╨", (byte)(0xD0));
        put ("╤", (byte)(0xD1));
        put ("╥", (byte)(0xD2));
        put ("╙", (byte)(0xD3));
        put ("╘", (byte)(0xD4));
        put ("╒", (byte)(0xD5));
        put ("╓", (byte)(0xD6));
        put ("╫", (byte)(0xD7));
        put ("╪", (byte)(0xD8));
        put ("┘", (byte)(0xD9));
        put ("┌", (byte)(0xDA));
        put ("█", (byte)(0xDB));
        put ("▄", (byte)(0xDC));
        put ("▌", (byte)(0xDD));
        put ("▐", (byte)(0xDE));
        put ("▀", (byte)(0xDF));

        put ("р", (byte)(0xE0));
        put ("с", (byte)(0xE1));
        put ("т", (byte)(0xE2));
        put ("у", (byte)(0xE3));
        put ("ф", (byte)(0xE4));
        put ("х", (byte)(0xE5));
        put ("ц", (byte)(0xE6));
        put ("ч", (byte)(0xE7));
        put ("ш", (byte)(0xE8));
        put ("щ", (byte)(0xE9));
        put ("ъ", (byte)(0xEA));
        put ("ы", (byte)(0xEB));
        put ("ь", (byte)(0xEC));
        put ("э", (byte)(0xED));
        put ("ю", (byte)(0xEE));
        put ("я", (byte)(0xEF));
        // The last sixteen codes hold further letters, each capital directly followed by its
        // lowercase form, and then symbols.
        put ("Ё", (byte)(0xF0));
        put ("ё", (byte)(0xF1));
        put ("Є", (byte)(0xF2));
        put ("є", (byte)(0xF3));
        put ("Ї", (byte)(0xF4));
        put ("ї", (byte)(0xF5));
        put ("Ў", (byte)(0xF6));
        put ("ў", (byte)(0xF7));
        put ("°", (byte)(0xF8));
        put ("∙", (byte)(0xF9));
        put ("·", (byte)(0xFA));
        put ("√", (byte)(0xFB));
        put ("№", (byte)(0xFC));
        put ("¤", (byte)(0xFD));
        put ("■", (byte)(0xFE));
        // The non-breaking space character U+00A0.
        put ("\u00A0", (byte)(0xFF));
    }};
}
