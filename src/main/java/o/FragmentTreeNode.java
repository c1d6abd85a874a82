package o;

/** A node of the tree of lifecycle fragments (Glide's request-manager tree node that o.LifecycleFragment.TreeNode is); the first commit calls no member of it. */
public interface FragmentTreeNode {
}
