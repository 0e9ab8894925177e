/*
 * Wraps any object as an XPath value that evaluates to itself.
 */
package eu.velvevo.xml.xpath.objects;

import eu.velvevo.xml.xpath.Expression;
import eu.velvevo.xml.xpath.XPathContext;

/** A value of an XPath evaluation, holding one object. */
public class XObject extends Expression {

  protected final Object fObj;

  public XObject(Object pObj) {
    fObj = pObj;
  }

  public Object object() {
    return fObj;
  }

  /**
   * A null object reads as the empty string.
   */
  public String str() {
    return fObj == null ? "" : fObj.toString();
  }

  @Override
  public XObject execute(XPathContext pCtx) {
    return this;
  }

  /**
   * Wraps the text in single quotes, as an XPath string literal.
   */
  @Override
  public void serialize(StringBuilder pOut) {
    pOut.append('\'').append(str()).append('\'');
  }

}
