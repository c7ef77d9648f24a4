/* Stand-in for the SAS library (com.cytevia.sas), which no registry serves: only what SWAF calls. */
package com.cytevia.sas.service.authorization;

import java.io.Serializable;

public class Module implements Serializable
{
  private final String      m_name;
  private final Application m_application;

  public Module(String pm_name, Application pm_application)
  {
    m_name = pm_name;
    m_application = pm_application;
  }

  public String getId()
  {
    return m_name;
  }

  public String getLocalName()
  {
    return m_name;
  }

  public Application getApplication()
  {
    return m_application;
  }
}
