/* Stand-in for the SAS library (com.cytevia.sas), which no registry serves: only what SWAF calls. */
package com.cytevia.sas.user;

public abstract class AbstractProfile
{
  private final String m_id;
  private final String m_name;

  protected AbstractProfile(String pm_id, String pm_name)
  {
    m_id = pm_id;
    m_name = pm_name;
  }

  public String getID()
  {
    return m_id;
  }

  public String getDisplayName()
  {
    return m_name;
  }
}
