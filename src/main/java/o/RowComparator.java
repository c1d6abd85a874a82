/*
 * Orders rows of strings by one column, reading it as text, a number, a date or a date-time
 * according to type, ascending or descending. Null rows, rows too short, an unknown type and
 * values that fail to parse all compare as equal. A failure is logged through AppUtils instead of
 * thrown.
 */
package o;

import java.util.Comparator;

public final class RowComparator implements Comparator<java.lang.String[]> {
    private int columnNo = 0;
    private Boolean ascending = true;
    /**
     * 0 compares text, 1 numbers, 2 dates and 3 date-times. Any other value makes every pair
     * equal.
     */
    private int type;

    public RowComparator(int columnNo, Boolean ascending, int type) {
        this.columnNo = columnNo;
        this.ascending = ascending;
        this.type = type;
    }

    private int compareRows(java.lang.String[] row1, java.lang.String[] row2) {
        int result = 1;
        if (row1 == null || row2 == null) {
            return 0;
        }
        try {
            // columnNo must fall inside both rows; otherwise the pair counts as equal.
            if (this.columnNo < row1.length && this.columnNo < row2.length) {
                switch (this.type) {
                    case 0:
                        // A null cell sorts as the empty string, and surrounding whitespace is
                        // ignored.
                        java.lang.String value1 = row1[this.columnNo] == null ? "" : row1[this.columnNo].trim();
                        java.lang.String value2 = row2[this.columnNo] == null ? "" : row2[this.columnNo].trim();
                        if (this.ascending.booleanValue()) {
                            return value1.compareToIgnoreCase(value2);
                        }
                        return value2.compareToIgnoreCase(value1);
                    case 1:
                        Double number1 = AppUtils.parseDouble(row1[this.columnNo]);
                        Double number2 = AppUtils.parseDouble(row2[this.columnNo]);
                        // Equal numbers return 0 first, so the branches below only see distinct
                        // values. For 2 and 5, ascending returns -1 and descending returns 1. If a
                        // parsed value is null and not equal to the other, doubleValue throws and
                        // the catch returns 0.
                        if (AppUtils.areEqual(number1, number2)) {
                            return 0;
                        }
                        if (this.ascending.booleanValue()) {
                            if (!(number2.doubleValue() < number1.doubleValue())) {
                                result = -1;
                            }
                            return result;
                        }
                        if (number2.doubleValue() < number1.doubleValue()) {
                            result = -1;
                        }
                        return result;
                    case 2:
                    case 3:
                        // Type 2 parses with the date format and type 3 with the date-time format.
                        // A cell that does not parse throws, and the pair counts as equal.
                        long time1 = (this.type == 2 ? AppUtils.getDateFormat().parse(row1[this.columnNo]) : AppUtils.getDateTimeFormat().parse(row1[this.columnNo])).getTime();
                        long time2 = (this.type == 2 ? AppUtils.getDateFormat().parse(row2[this.columnNo]) : AppUtils.getDateTimeFormat().parse(row2[this.columnNo])).getTime();
                        if (time1 == time2) {
                            return 0;
                        }
                        // Ascending returns -1 when time1 is earlier; descending returns -1 when
                        // it is later.
                        if (this.ascending.booleanValue()) {
                            if (time2 >= time1) {
                                result = -1;
                            }
                            return result;
                        }
                        if (time2 < time1) {
                            result = -1;
                        }
                        return result;
                    default:
                        return 0;
                }
            }
            return 0;
        } catch (Exception e) {
            AppUtils.log(true, "List Sorter", "sort exception " + e.getMessage());
            return 0;
        }
    }

    @Override
    public final int compare(java.lang.String[] row1, java.lang.String[] row2) {
        return compareRows(row1, row2);
    }
}
