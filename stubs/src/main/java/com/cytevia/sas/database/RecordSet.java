/* Stand-in for the SAS library (com.cytevia.sas), which no registry serves: only what SWAF calls. */
package com.cytevia.sas.database;

import com.cytevia.sas.event.logging.Console;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Wraps a JDBC result set.
 */
public class RecordSet
{
  private final ResultSet m_resultSet;

  public RecordSet(ResultSet pm_resultSet)
  {
    m_resultSet = pm_resultSet;
  }

  public ResultSet getResultSet()
  {
    return m_resultSet;
  }

  /**
   * Closes the result set and its statement.
   */
  public void close()
  {
    try
    {
      Statement statement = m_resultSet.getStatement();
      m_resultSet.close();
      if (statement != null)
      {
        statement.close();
      }
    }
    catch (SQLException e)
    {
      Console.log("Cannot close the record set: " + e, RecordSet.class);
    }
  }
}
