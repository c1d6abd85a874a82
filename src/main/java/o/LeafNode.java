/*
 * Empty subclass of MiddleNode that adds only a public no-argument constructor.
 */
package o;

class LeafNode extends MiddleNode {
    public LeafNode() {
    }
}
