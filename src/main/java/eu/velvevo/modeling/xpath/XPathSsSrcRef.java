/*
 * Provides an XPath function with one path argument, which it evaluates to a string and resolves
 * from the context's source node into that node's reference URI. setArg must run before xExecute
 * or serialize, as both read fPath.
 */
package eu.velvevo.modeling.xpath;

import com.scenari.m.bdp.item.fs.WspSrcUtil;
import com.scenari.m.bdp.module.rename.IHRenamingPlan;
import com.scenari.m.co.xpath.dom.ZXPath;
import com.scenari.src.ISrcNode;
import com.scenari.src.feature.ids.SrcFeatureIds;
import com.scenari.src.feature.paths.SrcFeaturePaths;

import eu.velvevo.xml.xpath.Expression;
import eu.velvevo.xml.xpath.XPathContext;
import eu.velvevo.xml.xpath.functions.WrongNumberArgsException;
import eu.velvevo.xml.xpath.objects.XObject;
import eu.velvevo.xml.xpath.objects.XString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class XPathSsSrcRef extends ZXPath {

  protected Expression fPath = null;

  public static String getSrcRef(@Nullable String pPath, @NotNull ISrcNode pFrom) {
    // A null or empty path returns an empty string before any renaming plan is read.
    if(pPath == null || pPath.isEmpty()) return "";

    // La requête doit prendre en compte un éventuel plan de refactoring en cours d'application
    // Ce plan permet de fixer les nouvelles correspondances chemin d'une ressource --> identifant
    // après un refactoring.
    IHRenamingPlan vRenamingPlan = WspSrcUtil.getCurrentRenamingPlan();
    if(vRenamingPlan != null) {
      pPath = vRenamingPlan.getNewRefUri(pPath);
    }

    // The path, possibly rewritten by the plan, is looked up relative to pFrom, and the found
    // node's reference URI is returned.
    return SrcFeatureIds.getRefUri(SrcFeaturePaths.findNodeByPath(pFrom, pPath,true));
  }

  @Override
  public void checkNumberArgs(int pArgNum) throws WrongNumberArgsException {
    if (pArgNum != 1) throw new WrongNumberArgsException("1");
  }

  @Override
  public void setArg(Expression pArg, int pArgNum) throws WrongNumberArgsException {
    // Only index 0 fills the single argument.
    if (0 == pArgNum)
      fPath = pArg;
    else
      throw new WrongNumberArgsException("1");
  }

  @Override
  public XObject xExecute(XPathContext pCtx) throws Exception {
    String vPath = fPath.execute(pCtx).str();
    if (!vPath.isEmpty()) {
      // The variable must hold an ISrcNode, otherwise this cast fails.
      final ISrcNode vSrc = (ISrcNode)pCtx.getVariable(QNAME_vSrcNode).object();
      return new XString(getSrcRef(vPath,vSrc));
    }
    return XString.EMPTYSTRING;
  }

  @Override
  public void serialize(StringBuilder pOut) {
    pOut.append("ssSrcRef(");
    fPath.serialize(pOut);
    pOut.append(")");
  }

}
