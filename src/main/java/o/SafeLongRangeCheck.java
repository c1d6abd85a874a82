/*
 * Turns a Long into a NumberValue when it lies within plus or minus 2^53 inclusive, throws
 * IllegalArgumentException outside that range, and maps null to NullValue.
 */
package o;

public final class SafeLongRangeCheck implements ValueConverter {

    @Override
    public final ConvertedValue convert(Object o1, ConversionContext context) {
        Long l2 = (Long) o1;
        // 2^53 is the bound within which a double holds every integer exactly.
        Long valueOf = 9007199254740992L;
        Long minValue = -9007199254740992L;
        if (l2 != null) {
            if (l2.longValue() <= valueOf.longValue() && l2.longValue() >= minValue.longValue()) {
                return new NumberValue(l2);
            }
            StringBuilder sb = new StringBuilder("Long value must be between ");
            sb.append(minValue);
            sb.append(" and ");
            sb.append(valueOf);
            throw new IllegalArgumentException(sb.toString());
        }
        return NullValue.INSTANCE;
    }
}
