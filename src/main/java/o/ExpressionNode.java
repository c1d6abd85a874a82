package o;

/**
 * A Node holding a Token and a left and a right child Node.
 */
public final class ExpressionNode implements Element {
    public Element left;
    Element right;
    Token token;

    /**
     * @param token the Token of the node
     */
    public ExpressionNode(Token token) {
        this.token = token;
    }

    @Override
    public final Element copy() {
        // Deep copy. Both children must be non-null, and the token is shared rather than copied.
        final ExpressionNode node = new ExpressionNode(token);
        node.right = this.right.copy();
        node.left = this.left.copy();
        return node;
    }
    
    @Override
    public final <T> T accept(Visitor<T> nodeVisitor) {
        return nodeVisitor.visit(this);
    }
}
