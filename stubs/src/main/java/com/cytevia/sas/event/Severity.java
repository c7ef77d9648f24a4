/* Stand-in for the SAS library (com.cytevia.sas), which no registry serves: only what SWAF calls. */
package com.cytevia.sas.event;

import java.util.Locale;

/**
 * Event severities, from DEBUG (lowest) to SEVERE.
 */
public class Severity
{
  public static final Severity    DEBUG   = new Severity("DEBUG", "Debug", 0);
  public static final Severity    INFO    = new Severity("INFO", "Information", 1);
  public static final Severity    WARNING = new Severity("WARNING", "Warning", 2);
  public static final Severity    ERROR   = new Severity("ERROR", "Error", 3);
  public static final Severity    SEVERE  = new Severity("SEVERE", "Severe", 4);
  private static final Severity[] ALL     = { DEBUG, INFO, WARNING, ERROR, SEVERE };

  private final String            m_id;
  private final String            m_name;
  private final int               m_value;

  private Severity(String pm_id, String pm_name, int pm_value)
  {
    m_id = pm_id;
    m_name = pm_name;
    m_value = pm_value;
  }

  /**
   * The severity of that id, or null.
   */
  public static Severity get(String pm_id)
  {
    for (int i = 0; i < ALL.length; i++)
    {
      if (ALL[i].m_id.equalsIgnoreCase(String.valueOf(pm_id)))
      {
        return ALL[i];
      }
    }
    return null;
  }

  /**
   * The severity of that id; without one, DEBUG for a debug event ("Dbug...") and INFO for another.
   */
  public static Severity forEvent(String pm_eventId, String pm_severityId)
  {
    Severity severity = get(pm_severityId);
    return severity != null ? severity : pm_eventId.startsWith("Dbug") ? DEBUG : INFO;
  }

  public String getId()
  {
    return m_id;
  }

  public String getName(Locale pm_locale)
  {
    return m_name;
  }

  public int intValue()
  {
    return m_value;
  }
}
