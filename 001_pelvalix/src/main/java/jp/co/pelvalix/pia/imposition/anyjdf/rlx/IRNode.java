package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

/**
 * A node of a binding tree: its parent binding and its child bindings.
 */
public interface IRNode {

    IRNode rGetParentRNode();

    void rSetParentRNode(IRNode parent);

    IRNode[] rGetRNodes();
}
