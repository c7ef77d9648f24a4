/* Stand-in for the SAS library (com.cytevia.sas), which no registry serves: only what SWAF calls. */
package com.cytevia.sas.database;

import java.io.Serializable;

/**
 * The ORDER BY of a query: a column and a direction.
 */
public class OrderByParameter implements Serializable
{
  private final String  m_column;
  private final boolean m_ascending;

  public OrderByParameter(String pm_column, boolean pm_ascending)
  {
    m_column = pm_column;
    m_ascending = pm_ascending;
  }

  public String getColumn()
  {
    return m_column;
  }

  public boolean isAscending()
  {
    return m_ascending;
  }
}
