package app;

abstract class ChainElement {
    static final ChainElement EMPTY = new BasicChainElement(null, 0, 0);
    final ChainElement parent;

    ChainElement(ChainElement parent) {
        this.parent = parent;
    }

    abstract void handle(ChainOutput output, byte[] bytes);
}
