/*
 * Builds an in-memory tree of /doc/page.xml, /doc/intro.xml and /img/logo.png, and binds page.xml
 * as the source node of an XPath context. It then prints ssSrcRef, in its serialized form and with
 * its value, for three paths. Next it looks one path up through a renaming plan started on the
 * current thread, then ends the plan. Last, it prints several Math coordinate helpers on one
 * polygon.
 */
package eu.velvevo.modeling.example;

import com.scenari.m.bdp.item.fs.WspSrcUtil;
import com.scenari.m.co.xpath.dom.ZXPath;
import com.scenari.src.SrcNodeMem;

import eu.velvevo.modeling.util.Math;
import eu.velvevo.modeling.xpath.XPathSsSrcRef;
import eu.velvevo.xml.xpath.XPathContext;
import eu.velvevo.xml.xpath.objects.XObject;
import eu.velvevo.xml.xpath.objects.XString;

/** Does the XPath engine's part: binds a source node, then evaluates ssSrcRef. */
public class Example {

  public static void main(String[] pArgs) throws Exception {
    SrcNodeMem vRoot = new SrcNodeMem(null, "", "root");
    SrcNodeMem vDoc = new SrcNodeMem(vRoot, "doc", "doc");
    SrcNodeMem vPage = new SrcNodeMem(vDoc, "page.xml", "page");
    new SrcNodeMem(vDoc, "intro.xml", "intro");
    new SrcNodeMem(new SrcNodeMem(vRoot, "img", "img"), "logo.png", "logo");

    XPathContext vCtx = new XPathContext();
    // The node must be bound under QNAME_vSrcNode before evaluation, since relative paths resolve
    // from it.
    vCtx.setVariable(ZXPath.QNAME_vSrcNode, new XObject(vPage));
    System.out.println("source node: /doc/page.xml");
    print("../img/logo.png", vCtx);
    print("/doc/intro.xml", vCtx);
    print("missing.xml", vCtx);

    // A refactoring in progress: about.xml is being renamed intro.xml.
    WspSrcUtil.setCurrentRenamingPlan(pPath -> pPath.equals("about.xml") ? "intro.xml" : pPath);
    System.out.println("renaming plan about.xml -> intro.xml:");
    print("about.xml", vCtx);
    // The plan is held per thread, so it stays in force for every later call on this thread until
    // it is cleared.
    WspSrcUtil.setCurrentRenamingPlan(null);

    // Six values are three vertices, (6,5), (10,1) and (4,8), so the helpers treat them as a
    // polygon.
    String vCoords = "6,5,10,1,4,8";
    System.out.println("coordinates " + vCoords + ": topLeft " + Math.coordsTopLeft(vCoords)
        + ", bottomRight " + Math.coordsBottomRight(vCoords) + ", dims " + Math.coordsDims(vCoords)
        + ", centroid " + Math.coordsCentroid(vCoords) + ", anchor " + Math.coordsAnchor(vCoords));
  }

  protected static void print(String pPath, XPathContext pCtx) throws Exception {
    XPathSsSrcRef vFunc = new XPathSsSrcRef();
    vFunc.checkNumberArgs(1);
    vFunc.setArg(new XString(pPath), 0);
    StringBuilder vOut = new StringBuilder("  ");
    vFunc.serialize(vOut);
    System.out.println(vOut + " = \"" + vFunc.execute(pCtx).str() + "\"");
  }

}
