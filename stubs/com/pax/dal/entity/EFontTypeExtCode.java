package com.pax.dal.entity;

/** Stand-in for the PAX DAL's extended-code font sizes. */
public enum EFontTypeExtCode { FONT_16_16, FONT_24_24 }
