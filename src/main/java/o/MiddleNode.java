/*
 * Empty subclass of RootNode with only a public no-argument constructor.
 */
package o;

class MiddleNode extends RootNode {
    public MiddleNode() {
    }
}
