/* Stand-in for the SAS library (com.cytevia.sas), which no registry serves: only what SWAF calls. */
package com.cytevia.sas.event.logging;

import com.cytevia.sas.configuration.Configuration;
import com.cytevia.sas.event.ClientLocaleFinder;
import com.cytevia.sas.event.Event;
import com.cytevia.sas.util.resource.ResourceAccess;
import com.cytevia.sas.util.xml.XmlNode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Locale;

/**
 * Logs events, one line each, to the console or to the file of the &lt;event-logging&gt; node.
 */
public class Logger
{
  /**
   * Null while logging to the console.
   */
  private static PrintStream m_file;

  public static synchronized void initialize()
  {
    destroy();
  }

  /**
   * Logs to the node's "file", opened through the configured resource access (a plain file without
   * one); to the console when the node names no file.
   */
  public static synchronized void initialize(XmlNode pm_node) throws IOException
  {
    destroy();
    String file = pm_node.getAttribute("file");
    if (file == null)
    {
      return;
    }
    ResourceAccess access = (ResourceAccess) Configuration.getImplementation("resource-access-class");
    OutputStream os = access != null ? access.toOutputStream(file) : new FileOutputStream(file, true);
    if (os == null)
    {
      throw new IOException("Cannot open the event log " + file);
    }
    m_file = new PrintStream(os, true, "UTF-8");
    Console.log("Events are logged to " + file, Logger.class);
  }

  /**
   * Writes the severity, the id, the attributes and the message, in the client's locale.
   */
  public static synchronized void log(Event pm_event)
  {
    StringBuilder sb = new StringBuilder();
    sb.append('[').append(pm_event.getSeverity().getId()).append("] ").append(pm_event.getId());
    sb.append(" application=").append(pm_event.getApplicationId());
    sb.append(" module=").append(pm_event.getModuleId());
    sb.append(" session=").append(pm_event.getSessionId());
    sb.append(" user=").append(pm_event.getUserName());
    sb.append(" zone=").append(pm_event.getUserZone());
    sb.append(": ").append(pm_event.getMessage(getClientLocale()));
    if (pm_event.getException() != null)
    {
      sb.append(" (").append(pm_event.getException()).append(')');
    }
    (m_file != null ? m_file : System.out).println(sb.toString());
  }

  /**
   * Closes the log file; logging goes back to the console.
   */
  public static synchronized void destroy()
  {
    if (m_file != null)
    {
      m_file.close();
      m_file = null;
    }
  }

  /**
   * The locale of the configured client-locale finder, or the default one when it has none or
   * fails (as it does outside a request).
   */
  private static Locale getClientLocale()
  {
    try
    {
      ClientLocaleFinder finder = (ClientLocaleFinder) Configuration.getImplementation("client-locale-finder-class");
      Locale locale = finder != null ? finder.getClientLocale() : null;
      return locale != null ? locale : Locale.getDefault();
    }
    catch (RuntimeException e)
    {
      return Locale.getDefault();
    }
  }
}
