/*
 * Abstract link in a chain where each element keeps its parent and writes bytes into a bit buffer.
 */
package app;

import o.BitBuffer;

abstract class ChainElement {
    static final ChainElement EMPTY = new BasicChainElement(null, 0, 0);
    final ChainElement parent;

    ChainElement(ChainElement parent) {
        this.parent = parent;
    }

    abstract void handle(BitBuffer output, byte[] bytes);
}
