/*
 * Evaluates ssSrcRef on a fresh tree for each test, with page.xml bound as the source node, and
 * checks which node each path reaches. It also checks that a path goes through the renaming plan
 * in force on the thread, what XPath text the function serializes to and that it takes exactly one
 * argument.
 */
package eu.velvevo.modeling.xpath;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import com.scenari.m.bdp.item.fs.WspSrcUtil;
import com.scenari.m.co.xpath.dom.ZXPath;
import com.scenari.src.SrcNodeMem;

import eu.velvevo.xml.xpath.XPathContext;
import eu.velvevo.xml.xpath.functions.WrongNumberArgsException;
import eu.velvevo.xml.xpath.objects.XObject;
import eu.velvevo.xml.xpath.objects.XString;

/** Over /doc/page.xml, /doc/intro.xml and /img/logo.png, page.xml being processed. */
class XPathSsSrcRefTest {

  final SrcNodeMem fRoot = new SrcNodeMem(null, "", "root");
  final SrcNodeMem fDoc = new SrcNodeMem(fRoot, "doc", "doc");
  final SrcNodeMem fPage = new SrcNodeMem(fDoc, "page.xml", "page");

  XPathSsSrcRefTest() {
    new SrcNodeMem(fDoc, "intro.xml", "intro");
    new SrcNodeMem(new SrcNodeMem(fRoot, "img", "img"), "logo.png", "logo");
  }

  XPathSsSrcRef function(String pPath) throws WrongNumberArgsException {
    XPathSsSrcRef vFunc = new XPathSsSrcRef();
    vFunc.checkNumberArgs(1);
    vFunc.setArg(new XString(pPath), 0);
    return vFunc;
  }

  String eval(String pPath) throws Exception {
    XPathContext vCtx = new XPathContext();
    vCtx.setVariable(ZXPath.QNAME_vSrcNode, new XObject(fPage));
    return function(pPath).execute(vCtx).str();
  }

  /**
   * Relative paths start from the folder holding page.xml, and an empty name between slashes is
   * skipped. Climbing past the root reaches no node, so the result is empty, as it is for a
   * missing file.
   */
  @Test
  void references() throws Exception {
    assertEquals("id:logo", eval("../img/logo.png"));
    assertEquals("id:intro", eval("intro.xml"));
    assertEquals("id:intro", eval("./intro.xml"));
    assertEquals("id:logo", eval("/img//logo.png"));
    assertEquals("", eval("missing.xml"));
    assertEquals("", eval("../../img/logo.png"));
  }

  /**
   * The empty path gives the empty string even with no source node bound, and so does getSrcRef
   * with a null first argument.
   */
  @Test
  void emptyPathReadsNoVariable() throws Exception {
    assertEquals("", function("").execute(new XPathContext()).str());
    assertEquals("", XPathSsSrcRef.getSrcRef(null, fPage));
  }

  /**
   * The finally clears the plan even when the assertion fails, so it cannot leak into later tests
   * on the same thread; the last check shows that about.xml alone names no node.
   */
  @Test
  void renamingPlan() throws Exception {
    WspSrcUtil.setCurrentRenamingPlan(pPath -> pPath.equals("about.xml") ? "intro.xml" : pPath);
    try {
      assertEquals("id:intro", eval("about.xml"));
    } finally {
      WspSrcUtil.setCurrentRenamingPlan(null);
    }
    assertEquals("", eval("about.xml"));
  }

  @Test
  void serialize() throws Exception {
    StringBuilder vOut = new StringBuilder();
    function("../img/logo.png").serialize(vOut);
    assertEquals("ssSrcRef('../img/logo.png')", vOut.toString());
  }

  @Test
  void oneArgumentOnly() {
    XPathSsSrcRef vFunc = new XPathSsSrcRef();
    assertThrows(WrongNumberArgsException.class, () -> vFunc.checkNumberArgs(0));
    assertThrows(WrongNumberArgsException.class, () -> vFunc.checkNumberArgs(2));
    assertThrows(WrongNumberArgsException.class, () -> vFunc.setArg(new XString("a"), 1));
  }

}
