/*
 * Empty public subclass of BranchNode, adding no fields or methods.
 */
package o;

public class TerminalNode extends BranchNode {
}
