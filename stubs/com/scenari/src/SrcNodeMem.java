/*
 * Stand-in, for the tests and the example only: an in-memory source node, in place of the
 * workspace that hands its source nodes to the XPath engine. Not part of the library's jar.
 */
package com.scenari.src;

import java.util.HashMap;
import java.util.Map;

public class SrcNodeMem implements ISrcNode {

  protected final SrcNodeMem fParent;
  protected final String fId;
  protected final Map<String, SrcNodeMem> fChildren = new HashMap<>();

  /** A node made with a parent is that parent's child under pName. */
  public SrcNodeMem(SrcNodeMem pParent, String pName, String pId) {
    fParent = pParent;
    fId = pId;
    if (pParent != null) pParent.fChildren.put(pName, this);
  }

  @Override
  public ISrcNode getParent() {
    return fParent;
  }

  @Override
  public ISrcNode getChild(String pName) {
    return fChildren.get(pName);
  }

  @Override
  public String getSrcId() {
    return fId;
  }

}
