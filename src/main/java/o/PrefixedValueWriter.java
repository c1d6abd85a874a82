/*
 * Formats an 84-bit field as text. parse checks the size, calls the inherited appendPrefix and
 * write, and then appends an optional date group after the suffix in parentheses. The appendHeader
 * and convert hooks split a number so that its high digits go beside the prefix.
 */
package o;

public final class PrefixedValueWriter extends CodeWriter {
    private final java.lang.String prefix;
    private final java.lang.String suffix;

    public PrefixedValueWriter(BitBuffer bitData, java.lang.String prefix, java.lang.String suffix) {
        super(bitData);
        this.suffix = suffix;
        this.prefix = prefix;
    }

    @Override
    public final java.lang.String parse() throws com.google.zxing.NotFoundException {
        // Any other bit count is rejected with zxing's shared NotFoundException instance.
        if (parser().bits.getSize() != 84) {
            throw com.google.zxing.NotFoundException.getNotFoundInstance();
        }
        StringBuilder sb = new StringBuilder();
        appendPrefix(sb, 8);
        write(sb, 48, 20);
        int dateValue = BitFields.readValue(parser().bits, 68, 16);
        // 38400 means no date is encoded
        if (dateValue != 38400) {
            sb.append('(');
            sb.append(this.suffix);
            sb.append(')');
            // The low five bits hold the day and the value divided by 32 counts months. 1234 gives
            // day 18 and 38 months, which is month 3 of year 3, printed as 030318.
            int day = dateValue % 32;
            int months = dateValue / 32;
            int month = (months % 12) + 1;
            int year = months / 12;
            // Each part is padded to two digits only when below ten, so a year of 100 or more
            // prints all of its digits.
            if (year / 10 == 0) {
                sb.append('0');
            }
            sb.append(year);
            if (month / 10 == 0) {
                sb.append('0');
            }
            sb.append(month);
            if (day / 10 == 0) {
                sb.append('0');
            }
            sb.append(day);
        }
        return sb.toString();
    }

    @Override
    protected final void appendHeader(StringBuilder sb, int i) {
        sb.append('(');
        sb.append(this.prefix);
        // The digits above the low five go in the parentheses. For 1234567 this prints 12, while
        // convert keeps 34567.
        sb.append(i / 100000);
        sb.append(')');
    }

    @Override
    protected final int convert(int i) {
        return i % 100000;
    }
}
