package com.pax.dal.entity;

/** Stand-in for the PAX DAL's ASCII font sizes. */
public enum EFontTypeAscii { FONT_8_16, FONT_12_24, FONT_16_24, FONT_24_24 }
