package app;

import o.BitBuffer;

/** A chain step that appends a fixed value of a given bit count (ZXing Aztec's SimpleToken shape). */
final class BasicChainElement extends ChainElement {
    private final short value;
    private final short bitCount;

    BasicChainElement(ChainElement parent, int value, int bitCount) {
        super(parent);
        this.value = (short) value;
        this.bitCount = (short) bitCount;
    }

    @Override
    void handle(BitBuffer output, byte[] bytes) {
        output.write(value, bitCount);
    }
}
