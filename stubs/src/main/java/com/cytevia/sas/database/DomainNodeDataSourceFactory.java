/* Stand-in for the SAS library (com.cytevia.sas), which no registry serves: only what SWAF calls. */
package com.cytevia.sas.database;

import org.apache.cayenne.conf.DriverDataSourceFactory;

/**
 * Cayenne data source factory of the domain nodes; Cayenne's DriverDataSourceFactory does the work.
 */
public class DomainNodeDataSourceFactory extends DriverDataSourceFactory
{
  public DomainNodeDataSourceFactory() throws Exception
  {
    super();
  }
}
