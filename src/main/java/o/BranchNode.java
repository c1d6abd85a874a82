/*
 * Empty subclass of LeafNode that adds only a public no-argument constructor.
 */
package o;

class BranchNode extends LeafNode {
    public BranchNode() {
    }
}
