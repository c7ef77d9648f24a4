package com.cytevia.web.swaf;

import java.io.Serializable;

/**
 * Pairs a JSF navigation outcome with the managed-bean name of its backing bean. WebModule looks
 * these up by view id to return to a module's last view.
 */
public class ModuleOutcome implements Serializable
{
  private String m_outcome;
  private String m_beanName;

  /**
   * Default constructor
   */
  public ModuleOutcome()
  {
  }

  /**
   * Constructor
   * 
   * @param pm_outcome
   *          The navigation outcome.
   * @param pm_beanName
   *          The managed bean name.
   */
  public ModuleOutcome(String pm_outcome, String pm_beanName)
  {
    m_outcome = pm_outcome;
    m_beanName = pm_beanName;
  }

  /**
   * Gets the navigation outcome
   * 
   * @return the navigation outcome
   */
  public String getOutcome()
  {
    return m_outcome;
  }

  /**
   * Gets the name of the associated backing bean
   * 
   * @return the managed bean name of the associated backing bean
   */
  public String getBeanName()
  {
    return m_beanName;
  }

}
