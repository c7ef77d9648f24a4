/* Stand-in for the SAS library (com.cytevia.sas), which no registry serves: only what SWAF calls. */
package com.cytevia.sas.service.authorization;

import java.io.Serializable;

public class Application implements Serializable
{
  private final String m_id;

  public Application(String pm_id)
  {
    m_id = pm_id;
  }

  public String getId()
  {
    return m_id;
  }

  public String getName()
  {
    return m_id;
  }

  public String getLocalName()
  {
    return m_id;
  }
}
