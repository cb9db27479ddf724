/*
 * Logging contract for recording exceptions, with or without a message, and informational text.
 */
package com.belveren.terminauxmobiles.proxy.log;

public interface IGestionnaireLog
{
	public void logguerException(Exception ex);
	public void logguerException(Exception ex, String message);
	public void logguerInfo(String texte);
}
