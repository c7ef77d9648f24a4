/* Stand-in for the SAS library (com.cytevia.sas), which no registry serves: only what SWAF calls. */
package com.cytevia.sas.util;

import java.io.Serializable;

/**
 * Filter operators.
 */
public class Operator implements Serializable
{
  public static final Operator FROM_DATE             = new Operator("FromDate");
  public static final Operator TO_DATE               = new Operator("ToDate");
  public static final Operator EQUAL_DATE            = new Operator("EqualDate");
  public static final Operator BETWEEN_DATE          = new Operator("BetweenDate");
  public static final Operator LESS_OR_EQUAL_NUMERIC = new Operator("LessOrEqualNumeric");
  public static final Operator MORE_OR_EQUAL_NUMERIC = new Operator("MoreOrEqualNumeric");
  public static final Operator EQUAL_NUMERIC         = new Operator("EqualNumeric");

  private final String         m_id;

  private Operator(String pm_id)
  {
    m_id = pm_id;
  }

  public String getId()
  {
    return m_id;
  }

  public boolean equals(Object pm_other)
  {
    return pm_other instanceof Operator && ((Operator) pm_other).m_id.equals(m_id);
  }

  public int hashCode()
  {
    return m_id.hashCode();
  }
}
