/*
 * Holds the variables visible to one XPath evaluation, keyed by QName.
 */
package eu.velvevo.xml.xpath;

import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

import eu.velvevo.xml.xpath.objects.XObject;

/** The variables of one evaluation. */
public class XPathContext {

  protected final Map<QName, XObject> fVariables = new HashMap<>();

  public XObject getVariable(QName pName) {
    return fVariables.get(pName);
  }

  /**
   * Setting a name again replaces its value, and getVariable returns null for a name never set.
   */
  public void setVariable(QName pName, XObject pValue) {
    fVariables.put(pName, pValue);
  }

}
