package eu.velvevo.xml.xpath;

import eu.velvevo.xml.xpath.objects.XObject;

public abstract class Expression {

  public abstract XObject execute(XPathContext pCtx) throws Exception;

  /** Writes this expression as XPath text. */
  public abstract void serialize(StringBuilder pOut);

}
