/*
 * Top of the chain RootNode, MiddleNode, LeafNode, BranchNode, TerminalNode; declares nothing.
 */
package o;

public class RootNode {
}
