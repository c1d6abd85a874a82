package app;

public final class Ai393Decoder extends Ai01Decoder {

    public Ai393Decoder(BitRow information) {
        super(information);
    }

    @Override
    public final java.lang.String parseInformation() throws ScanFormatException, ScanNotFoundException {
        if (getInformation().size < 48) {
            throw ScanNotFoundException.getInstance();
        }
        StringBuilder buffer = new StringBuilder();
        appendCompressedGtin(buffer, 8);

        int lastAIdigit =
                getDecoder().readNumber(48, 2);
        buffer.append("(393");
        buffer.append(lastAIdigit);
        buffer.append(')');

        int firstThreeDigits = getDecoder().readNumber(50, 10);
        if (firstThreeDigits / 100 == 0) {
            buffer.append('0');
        }
        if (firstThreeDigits / 10 == 0) {
            buffer.append('0');
        }
        buffer.append(firstThreeDigits);

        return buffer.append(getDecoder().decodeField(60, null).text).toString();
    }

}
