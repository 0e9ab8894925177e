package com.scenari.src.feature.ids;

import com.scenari.src.ISrcNode;

public class SrcFeatureIds {

  /** The node's reference, "id:" and its id; "" for null. */
  public static String getRefUri(ISrcNode pNode) {
    return pNode == null ? "" : "id:" + pNode.getSrcId();
  }

}
