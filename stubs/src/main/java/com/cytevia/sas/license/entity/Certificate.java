/* Stand-in for the SAS library (com.cytevia.sas), which no registry serves: only what SWAF calls. */
package com.cytevia.sas.license.entity;

/**
 * Plain stand-in: grants no application and no module.
 */
public class Certificate
{
  public boolean isGranted(String pm_applicationId)
  {
    return false;
  }

  public boolean isGranted(String pm_applicationId, String pm_moduleName)
  {
    return false;
  }
}
