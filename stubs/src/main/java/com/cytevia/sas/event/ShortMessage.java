/* Stand-in for the SAS library (com.cytevia.sas), which no registry serves: only what SWAF calls. */
package com.cytevia.sas.event;

import java.util.Locale;

/**
 * One event definition: its id, its message as name, and its severity.
 */
public class ShortMessage
{
  private final String   m_id;
  private final String   m_name;
  private final Severity m_severity;

  public ShortMessage(String pm_id, String pm_name, Severity pm_severity)
  {
    m_id = pm_id;
    m_name = pm_name;
    m_severity = pm_severity;
  }

  public String getId()
  {
    return m_id;
  }

  public String getName(Locale pm_locale)
  {
    return m_name;
  }

  public Severity getSeverity()
  {
    return m_severity;
  }
}
