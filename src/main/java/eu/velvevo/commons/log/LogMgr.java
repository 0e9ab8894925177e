package eu.velvevo.commons.log;

public class LogMgr {

  /** Formats pMsg with pArgs (as String.format does) and writes it, with its type, to System.err. */
  public static void publishTrace(String pMsg, ILogMsg.LogType pType, Object... pArgs) {
    System.err.println(pType + " : " + String.format(pMsg, pArgs));
  }

}
