/*
 * Base of the XPath functions: subclasses check their argument count, take their arguments by
 * index and compute their value in xExecute, which execute forwards to unchanged.
 */
package com.scenari.m.co.xpath.dom;

import javax.xml.namespace.QName;

import eu.velvevo.xml.xpath.Expression;
import eu.velvevo.xml.xpath.XPathContext;
import eu.velvevo.xml.xpath.functions.WrongNumberArgsException;
import eu.velvevo.xml.xpath.objects.XObject;

/** Base of the XPath functions. */
public abstract class ZXPath extends Expression {

  /** The variable that holds the source node being processed. */
  public static final QName QNAME_vSrcNode = new QName("vSrcNode");

  public abstract void checkNumberArgs(int pArgNum) throws WrongNumberArgsException;

  public abstract void setArg(Expression pArg, int pArgNum) throws WrongNumberArgsException;

  /**
   * Subclasses evaluate here, and callers go through execute.
   */
  public abstract XObject xExecute(XPathContext pCtx) throws Exception;

  @Override
  public XObject execute(XPathContext pCtx) throws Exception {
    return xExecute(pCtx);
  }

}
