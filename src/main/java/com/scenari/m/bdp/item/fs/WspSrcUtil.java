package com.scenari.m.bdp.item.fs;

import com.scenari.m.bdp.module.rename.IHRenamingPlan;

public class WspSrcUtil {

  protected static final ThreadLocal<IHRenamingPlan> fCurrentRenamingPlan = new ThreadLocal<>();

  /** The renaming plan in progress on the current thread, null when there is none. */
  public static IHRenamingPlan getCurrentRenamingPlan() {
    return fCurrentRenamingPlan.get();
  }

  /** Starts pPlan on the current thread; null ends the plan in progress. */
  public static void setCurrentRenamingPlan(IHRenamingPlan pPlan) {
    fCurrentRenamingPlan.set(pPlan);
  }

}
