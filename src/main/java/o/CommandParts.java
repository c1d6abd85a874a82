package o;

/**
 * The fixed parts of o.CommandBuilder's frame. Their bytes are not in the first commit (as many of
 * o.CipherKeyConstants' sequences): the parts are empty, so a frame holds the two fixed values, the
 * length byte and the payload. Each slot is the size its part takes in the frame.
 */
final class CommandParts {
    static final byte[] opening = {};
    static final byte[] openingSlot = opening;
    static final byte[] firstPart = {};
    static final byte[] secondPart = {};
    static final byte[] thirdPart = {};
    static final byte[] dataPrefix = {};
    static final byte[] dataPrefixSlot = dataPrefix;

    private CommandParts() {
    }
}
