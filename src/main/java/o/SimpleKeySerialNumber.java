package o;

/** The KeySerialNumber that KeySerialNumber.create makes: a serial number and the model it belongs to. */
final class SimpleKeySerialNumber extends KeySerialNumber {
    private final java.lang.String first;
    private final java.lang.String second;

    SimpleKeySerialNumber(java.lang.String first, java.lang.String second) {
        if (first == null) throw new NullPointerException("Null first");
        if (second == null) throw new NullPointerException("Null second");
        this.first = first;
        this.second = second;
    }

    @Override
    public java.lang.String getFirst() {
        return first;
    }

    @Override
    public java.lang.String getSecond() {
        return second;
    }
}
