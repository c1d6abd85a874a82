package com.pax.dal.impl;

import android.graphics.Bitmap;

import com.pax.dal.IPrinter;
import com.pax.dal.entity.EFontTypeAscii;
import com.pax.dal.entity.EFontTypeExtCode;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a PAX terminal's built-in printer (no device here). Text and images are put in the
 * buffer as the printer does; start() moves the buffer to {@link #printed}, what came out on paper.
 * With no paper (setPaper(false)) the status is 2 and start() prints nothing.
 */
public class PrinterImpl implements IPrinter {
    /** What each start() printed: text lines and "[bitmap WxH]" for images. */
    public final List<String> printed = new ArrayList<>();
    private final List<String> buffer = new ArrayList<>();
    private boolean paper = true;
    private String fontPath;

    public synchronized void setPaper(boolean loaded) {
        paper = loaded;
    }

    @Override
    public synchronized void init() {
        buffer.clear();
    }

    @Override
    public synchronized void setFontPath(String path) {
        fontPath = path;
    }

    @Override
    public synchronized int getStatus() {
        return paper ? 0 : 2;
    }

    @Override
    public void fontSet(EFontTypeAscii ascii, EFontTypeExtCode extCode) {
    }

    @Override
    public void doubleHeight(boolean ascii, boolean extCode) {
    }

    @Override
    public void doubleWidth(boolean ascii, boolean extCode) {
    }

    @Override
    public void setGray(int level) {
    }

    @Override
    public synchronized void printStr(String text, String charset) {
        for (String line : text.split("\n")) {
            buffer.add(line);
        }
    }

    @Override
    public synchronized void printBitmap(Bitmap bitmap) {
        buffer.add("[bitmap " + bitmap.getWidth() + "x" + bitmap.getHeight() + "]");
    }

    @Override
    public synchronized void step(int pixels) {
        buffer.add("");
    }

    @Override
    public synchronized int start() {
        if (!paper) {
            return 2;
        }
        printed.addAll(buffer);
        buffer.clear();
        return 0;
    }
}
