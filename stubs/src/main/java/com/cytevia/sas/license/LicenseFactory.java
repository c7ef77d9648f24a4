/* Stand-in for the SAS library (com.cytevia.sas), which no registry serves: only what SWAF calls. */
package com.cytevia.sas.license;

public class LicenseFactory
{
  public static License create()
  {
    return new License();
  }
}
