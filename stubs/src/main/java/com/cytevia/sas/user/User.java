/* Stand-in for the SAS library (com.cytevia.sas), which no registry serves: only what SWAF calls. */
package com.cytevia.sas.user;

import java.io.Serializable;

/**
 * A signed-in user.
 */
public class User implements Serializable
{
  private final String m_loginName;

  public User(String pm_loginName)
  {
    m_loginName = pm_loginName;
  }

  public String getLoginName()
  {
    return m_loginName;
  }
}
