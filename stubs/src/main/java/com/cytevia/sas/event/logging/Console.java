/* Stand-in for the SAS library (com.cytevia.sas), which no registry serves: only what SWAF calls. */
package com.cytevia.sas.event.logging;

/**
 * Writes lines to standard output.
 */
public class Console
{
  public static void log(String pm_text, Class pm_class)
  {
    System.out.println("[" + (pm_class != null ? pm_class.getName() : "-") + "] " + pm_text);
  }
}
