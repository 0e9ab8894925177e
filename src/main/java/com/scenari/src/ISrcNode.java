package com.scenari.src;

/** A node of the source tree, a folder or an item. */
public interface ISrcNode {

  /** null at the root. */
  ISrcNode getParent();

  /** null when there is no child of that name. */
  ISrcNode getChild(String pName);

  /** The node's id, which a rename does not change. */
  String getSrcId();

}
