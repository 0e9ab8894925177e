package eu.velvevo.xml.xpath.functions;

public class WrongNumberArgsException extends Exception {

  /** pArgsExpected: the number of arguments the function takes. */
  public WrongNumberArgsException(String pArgsExpected) {
    super(pArgsExpected);
  }

}
