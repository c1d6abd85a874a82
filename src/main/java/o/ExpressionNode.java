package o;

/**
 * A Node holding a Token and a left and a right child Node.
 */
public final class ExpressionNode implements Node {
    public Node left;
    Node right;
    Token token;

    /**
     * @param token the Token of the node
     */
    public ExpressionNode(Token token) {
        this.token = token;
    }

    @Override
    public final Node copy() {
        // Deep copy. Both children must be non-null, and the token is shared rather than copied.
        final ExpressionNode node = new ExpressionNode(token);
        node.right = this.right.copy();
        node.left = this.left.copy();
        return node;
    }
    
    @Override
    public final <T> T accept(NodeVisitor<T> nodeVisitor) {
        return nodeVisitor.visit(this);
    }
}
