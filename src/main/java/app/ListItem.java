package app;
import o.OCRResult;
import o.AppUtils;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class ListItem implements Comparable {
    private static char[] alphabet = {};
    private static int lifecycleCounter;
    private static int savedStateCounter = 1;
    private static char radix = '\u0003';
    public java.lang.String firstText;
    public java.lang.String ninthText;
    public java.lang.String secondText;
    public Double ninthValue;
    public Double tenthValue;
    public Double eighthValue;
    public java.lang.String fifthText;
    public boolean flag;
    public java.lang.String thirdText;
    public int count;
    public java.lang.String fourthText;
    public Double seventhValue;

    public ListItem() {
        java.lang.String str = "";
        decode((byte) (78 - TextUtils.getOffsetAfter("", 0)), new char[]{}, ExpandableListView.getPackedPositionChild(0L) + 9).intern();
        this.fourthText = str;
        this.fifthText = str;
        this.ninthText = str;
        Double zero = Double.valueOf(0.0d);
        this.seventhValue = zero;
        this.count = 0;
        this.eighthValue = zero;
        this.ninthValue = Double.valueOf(1.0d);
        this.tenthValue = zero;
        this.flag = false;
    }

    ListItem(ListItem other) {
        java.lang.String str = "";
        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        decode((byte) (78 - (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1)), new char[]{}, (ViewConfiguration.getFadingEdgeLength() >> 16) + 8).intern();
        this.fourthText = str;
        this.fifthText = str;
        this.ninthText = str;
        Double zero = Double.valueOf(0.0d);
        this.seventhValue = zero;
        this.count = 0;
        this.eighthValue = zero;
        this.ninthValue = Double.valueOf(1.0d);
        this.tenthValue = zero;
        this.flag = false;
        this.secondText = other.secondText;
        this.firstText = other.firstText;
        this.thirdText = other.thirdText;
        this.fourthText = other.fourthText;
        this.fifthText = other.fifthText;
        this.seventhValue = other.seventhValue;
        this.count = other.count;
        this.eighthValue = other.eighthValue;
        this.ninthValue = other.ninthValue;
        this.ninthText = other.ninthText;
        this.tenthValue = other.tenthValue;
        this.flag = other.flag;
    }

    ListItem(java.lang.String line) {
        java.lang.String str = "";
        decode((byte) (77 - TextUtils.lastIndexOf("", '0', 0, 0)), new char[]{}, Color.red(0) + 8).intern();
        this.fourthText = str;
        this.fifthText = str;
        this.ninthText = str;
        Double zero = Double.valueOf(0.0d);
        this.seventhValue = zero;
        this.count = 0;
        this.eighthValue = zero;
        this.ninthValue = Double.valueOf(1.0d);
        this.tenthValue = zero;
        this.flag = false;
        if (AppUtils.isEmpty(line)) {
            int counter = savedStateCounter + 69;
            lifecycleCounter = counter % 128;
            if (counter % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return;
        }
        try {
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            java.lang.String[] split = line.split(decode((byte) (108 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)), new char[]{}, View.getDefaultSize(0, 0) + 1).intern());
            this.firstText = split[0];
            this.secondText = split[1];
            this.thirdText = split[2];
            this.fourthText = split[3];
            this.fifthText = split[4];
            this.seventhValue = AppUtils.toDouble(split[5]);
            this.count = Integer.parseInt(split[6]);
            this.eighthValue = AppUtils.toDouble(split[7]);
            this.ninthValue = AppUtils.toDouble(split[8]);
            this.ninthText = split[9];
            this.tenthValue = AppUtils.toDouble(split[10]);
            this.flag = Boolean.parseBoolean(split[11]);
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder("Get list item exception");
            sb.append(e.getMessage());
            AppUtils.log(true, decode((byte) (78 - Color.green(0)), new char[]{}, 8 - KeyEvent.normalizeMetaState(0)).intern(), sb.toString());
            return;
        }
        int counter = savedStateCounter + 29;
        lifecycleCounter = counter % 128;
        if (counter % 2 != 0) {
            int quotient = 93 / 0;
        }
    }

    private int compareWith(ListItem other) {
        int i = 1;
        try {
            if (!AppUtils.isEqual(other.seventhValue, this.seventhValue).booleanValue()) {
                if (!(other.seventhValue.doubleValue() < this.seventhValue.doubleValue())) {
                    i = -1;
                }
                savedStateCounter = (lifecycleCounter + 115) % 128;
                return i;
            }
            lifecycleCounter = (savedStateCounter + 49) % 128;
            return 0;
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder("compareTo exception");
            sb.append(e.getMessage());
            AppUtils.printLog(true, decode((byte) (ExpandableListView.getPackedPositionType(0L) + 78), new char[]{}, TextUtils.lastIndexOf("", '0') + 9).intern(), sb.toString());
            return 0;
        }
    }

    @Override
    public final Object clone() {
        ListItem copy = new ListItem(this);
        int counter = lifecycleCounter + 61;
        savedStateCounter = counter % 128;
        if (counter % 2 == 0) {
            ((ListItem) null).superHashCode();
        }
        return copy;
    }

    public final java.lang.String toLine() {
        java.lang.String separator = decode((byte) (107 - (ViewConfiguration.getScrollBarSize() >> 8)), new char[]{}, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1).intern();
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(!AppUtils.isEmpty(this.firstText) ? this.firstText.trim() : "");
            sb.append(separator);
            java.lang.String second = "";
            if (!AppUtils.isEmpty(this.secondText)) {
                second = this.secondText.trim();
            } else {
                lifecycleCounter = (savedStateCounter + 81) % 128;
            }
            sb.append(second);
            sb.append(separator);
            sb.append(!AppUtils.isEmpty(this.thirdText) ? this.thirdText.trim() : "");
            sb.append(separator);
            java.lang.String fourth = "";
            if (!AppUtils.isEmpty(this.fourthText)) {
                fourth = this.fourthText.trim();
            } else {
                savedStateCounter = (lifecycleCounter + 83) % 128;
            }
            sb.append(fourth);
            sb.append(separator);
            sb.append(!AppUtils.isEmpty(this.fifthText) ? this.fifthText.trim() : "");
            sb.append(separator);
            sb.append(this.seventhValue);
            sb.append(separator);
            sb.append(this.count);
            sb.append(separator);
            sb.append(this.eighthValue);
            sb.append(separator);
            sb.append(this.ninthValue);
            sb.append(separator);
            sb.append(!AppUtils.isEmpty(this.ninthText) ? this.ninthText.trim() : "");
            sb.append(separator);
            sb.append(this.tenthValue);
            sb.append(separator);
            sb.append(this.flag);
            sb.append("\n");
        } catch (Exception e) {
            StringBuilder error = new StringBuilder("to row exception");
            error.append(e.getMessage());
            float minVolume = AudioTrack.getMinVolume();
            AppUtils.log(true, decode((byte) (TextUtils.lastIndexOf("", '0', 0) + 79), new char[]{}, 8 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1)).intern(), error.toString());
        }
        return sb.toString();
    }

    @Override
    public final int compareTo(Object obj) {
        int compareWith;
        savedStateCounter = (lifecycleCounter + 59) % 128;
        try {
            compareWith = compareWith((ListItem) obj);
        } catch (Exception e) {
            throw e;
        }
        int counter = lifecycleCounter + 39;
        savedStateCounter = counter % 128;
        if (counter % 2 != 0) {
            return compareWith;
        }
        ((ListItem) null).superHashCode();
        return compareWith;
    }

    // Decodes a string by pairwise substitution in the character table.
    private static java.lang.String decode(byte key, char[] input, int length) {
        java.lang.String result;
        synchronized (OCRResult.lock) {
            char[] table = alphabet;
            char size = radix;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (input[length] - key);
            }
            if (length > 1) {
                OCRResult.index = 0;
                while (OCRResult.index < length) {
                    OCRResult.firstChar = input[OCRResult.index];
                    OCRResult.secondChar = input[OCRResult.index + 1];
                    if (OCRResult.firstChar == OCRResult.secondChar) {
                        output[OCRResult.index] = (char) (OCRResult.firstChar - key);
                        output[OCRResult.index + 1] = (char) (OCRResult.secondChar - key);
                    } else {
                        OCRResult.firstRow = OCRResult.firstChar / size;
                        OCRResult.firstColumn = OCRResult.firstChar % size;
                        OCRResult.secondRow = OCRResult.secondChar / size;
                        OCRResult.secondColumn = OCRResult.secondChar % size;
                        if (OCRResult.firstColumn == OCRResult.secondColumn) {
                            OCRResult.firstRow = (OCRResult.firstRow + size - 1) % size;
                            OCRResult.secondRow = (OCRResult.secondRow + size - 1) % size;
                            int first = OCRResult.firstRow * size + OCRResult.firstColumn;
                            int second = OCRResult.secondRow * size + OCRResult.secondColumn;
                            output[OCRResult.index] = table[first];
                            output[OCRResult.index + 1] = table[second];
                        } else if (OCRResult.firstRow == OCRResult.secondRow) {
                            OCRResult.firstColumn = (OCRResult.firstColumn + size - 1) % size;
                            OCRResult.secondColumn = (OCRResult.secondColumn + size - 1) % size;
                            int first = OCRResult.firstRow * size + OCRResult.firstColumn;
                            int second = OCRResult.secondRow * size + OCRResult.secondColumn;
                            output[OCRResult.index] = table[first];
                            output[OCRResult.index + 1] = table[second];
                        } else {
                            int first = OCRResult.firstRow * size + OCRResult.secondColumn;
                            int second = OCRResult.secondRow * size + OCRResult.firstColumn;
                            output[OCRResult.index] = table[first];
                            output[OCRResult.index + 1] = table[second];
                        }
                    }
                    OCRResult.index += 2;
                }
            }
            result = new java.lang.String(output);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
