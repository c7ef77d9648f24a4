/*
 * Pairs a library Operator with a message key. The id comes from the wrapped operator. Both name
 * getters resolve the key through SWAF's display messages, so the label shown is the looked-up
 * text, not the key.
 */
package com.cytevia.web.swaf.util;

import com.cytevia.sas.util.Operator;
import com.cytevia.web.swaf.SWAF;

import java.io.Serializable;

public abstract class AbstractOperator
  implements Serializable
{
  protected Operator m_operator;
  protected String m_name;
  
  protected AbstractOperator(Operator pm_operator, String pm_name)
  {
    this.m_operator = pm_operator;
    this.m_name = pm_name;
  }
  
  public Operator getOperator()
  {
    return this.m_operator;
  }
  
  public String getId()
  {
    return getOperator().getId();
  }
  
  public String getName()
  {
    return getLocalName();
  }
  
  public String getLocalName()
  {
    return SWAF.getDisplayMessage(this.m_name);
  }
}
