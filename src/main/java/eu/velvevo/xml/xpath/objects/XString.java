/*
 * A string-valued XObject; EMPTYSTRING is a shared empty one.
 */
package eu.velvevo.xml.xpath.objects;

public class XString extends XObject {

  public static final XString EMPTYSTRING = new XString("");

  public XString(String pVal) {
    super(pVal);
  }

}
