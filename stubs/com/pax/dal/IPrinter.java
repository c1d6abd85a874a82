package com.pax.dal;

import android.graphics.Bitmap;

import com.pax.dal.entity.EFontTypeAscii;
import com.pax.dal.entity.EFontTypeExtCode;

/** Stand-in for the PAX DAL's built-in printer interface: the members the app calls. */
public interface IPrinter {
    void init();

    void setFontPath(String path);

    /** 0 ready, 1 busy/error, 2 out of paper, 5 cover open... */
    int getStatus();

    void fontSet(EFontTypeAscii ascii, EFontTypeExtCode extCode);

    void doubleHeight(boolean ascii, boolean extCode);

    void doubleWidth(boolean ascii, boolean extCode);

    void setGray(int level);

    void printStr(String text, String charset);

    void printBitmap(Bitmap bitmap);

    void step(int pixels);

    /** Prints what was put in the buffer; returns the status. */
    int start();
}
