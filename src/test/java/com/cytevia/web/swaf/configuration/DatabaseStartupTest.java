/*
 * Checks how WebApplicationContextFilter finds the external configuration directory from the
 * configuration home and the servlet context, and that a driver file written there gives a working
 * JDBC data source. The tests depend on state that SwafTestCase prepares: the home folder, the
 * servlet context and IMPLEX_CONFIG_HOME. Two of the tests replace part of that state.
 */
package com.cytevia.web.swaf.configuration;

import static org.junit.Assert.assertEquals;

import com.cytevia.web.swaf.SWAF;
import com.cytevia.web.swaf.SwafTestCase;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;

import javax.sql.DataSource;

import org.apache.myfaces.test.mock.MockServletContext;
import org.junit.Test;

public class DatabaseStartupTest extends SwafTestCase
{
  @Test
  public void externalPathIsTheConfigurationDirectory()
  {
    // With the context SwafTestCase provides, the expected path is the "test" folder under the
    // home root.
    assertEquals(new File(home.getRoot(), "test"), WebApplicationContextFilter.createExternalFilePath());
  }

  @Test
  public void missingSubDirectoryParameterUsesTheDefault() throws Exception
  {
    // A new mock context has no sub-directory parameter, so the "smartTool" folder is expected;
    // File.equals compares the paths.
    SWAF.setServletContext(new MockServletContext());
    assertEquals(home.newFolder("smartTool"), WebApplicationContextFilter.createExternalFilePath());
  }

  @Test(expected = IllegalArgumentException.class)
  public void missingConfigurationHomeStopsTheFilter()
  {
    // An empty home counts as missing, and the filter reports it with an IllegalArgumentException.
    System.setProperty("IMPLEX_CONFIG_HOME", "");
    WebApplicationContextFilter.createExternalFilePath();
  }

  @Test
  public void driverFileIsReadFromTheConfigurationDirectory() throws Exception
  {
    // An in-memory H2 database with a one-connection pool keeps the test independent of any
    // server.
    writeConfig("node.driver.xml", "<driver project-version='2.0' class='org.h2.Driver'>"
        + "<url value='jdbc:h2:mem:startup'/><connectionPool min='1' max='1'/><login userName='sa' password=''/></driver>");
    // Only the file name is passed, so the test passes only if the factory resolves it in the
    // configuration directory.
    DataSource dataSource = new DomainNodeDataSourceFactory().getDataSource("node.driver.xml");
    Connection connection = dataSource.getConnection();
    // The result 6 * 7 = 42 shows that a real query ran over the connection.
    ResultSet rs = connection.createStatement().executeQuery("SELECT 6 * 7");
    rs.next();
    assertEquals(42, rs.getInt(1));
    connection.close();
  }
}
