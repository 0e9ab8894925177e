package com.scenari.src.feature.paths;

import com.scenari.src.ISrcNode;

public class SrcFeaturePaths {

  /**
   * Resolves pPath, names separated by "/": from the root when it starts with "/", else from the
   * folder holding pFrom when pFromParent is true, from pFrom itself otherwise. "." and empty names
   * stay, ".." goes up. Returns null where no node is.
   */
  public static ISrcNode findNodeByPath(ISrcNode pFrom, String pPath, boolean pFromParent) {
    ISrcNode vNode = pFrom;
    if (pPath.startsWith("/")) {
      while (vNode.getParent() != null) vNode = vNode.getParent();
    } else if (pFromParent) {
      vNode = pFrom.getParent();
    }
    String[] vNames = pPath.split("/");
    for (int i = 0; i < vNames.length && vNode != null; i++) {
      if (vNames[i].equals("..")) vNode = vNode.getParent();
      else if (!vNames[i].isEmpty() && !vNames[i].equals(".")) vNode = vNode.getChild(vNames[i]);
    }
    return vNode;
  }

}
