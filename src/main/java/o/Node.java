/*
 * Element holding a NodeSource and a delegate; copy shares the source but deep-copies the
 * delegate, which must be set first, and accept calls the Node overload of Visitor.
 */
package o;

public final class Node implements Element {
    NodeSource source;
    public Element delegate;

    public Node(NodeSource bufferedSource) {
        this.source = bufferedSource;
    }

    @Override
    public final Element copy() {
        Node clone = new Node(source);
        clone.delegate = delegate.copy();
        return clone;
    }

    @Override
    public final <T> T accept(Visitor<T> visitor) {
        return visitor.visit(this);
    }
}
