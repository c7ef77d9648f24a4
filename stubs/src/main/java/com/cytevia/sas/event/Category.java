/* Stand-in for the SAS library (com.cytevia.sas), which no registry serves: only what SWAF calls. */
package com.cytevia.sas.event;

import java.util.Locale;

/**
 * An event category: the four-letter prefix of event ids.
 */
public class Category
{
  private final String m_id;

  public Category(String pm_id)
  {
    m_id = pm_id;
  }

  public String getId()
  {
    return m_id;
  }

  public String getName(Locale pm_locale)
  {
    return m_id;
  }

  public boolean isDebug()
  {
    return "Dbug".equals(m_id);
  }
}
