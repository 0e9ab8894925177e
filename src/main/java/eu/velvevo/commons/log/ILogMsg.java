/*
 * Defines the message types; Warning is the only one.
 */
package eu.velvevo.commons.log;

public interface ILogMsg {

  enum LogType {Warning}

}
