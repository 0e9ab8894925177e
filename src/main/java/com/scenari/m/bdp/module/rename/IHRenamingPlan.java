package com.scenari.m.bdp.module.rename;

/** A refactoring in progress. */
public interface IHRenamingPlan {

  /** The path after the refactoring; the same path when it was not renamed. */
  String getNewRefUri(String pRefUri);

}
