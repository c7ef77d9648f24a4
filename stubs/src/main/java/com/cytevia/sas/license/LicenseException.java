/* Stand-in for the SAS library (com.cytevia.sas), which no registry serves: only what SWAF calls. */
package com.cytevia.sas.license;

import com.cytevia.sas.BaseException;
import com.cytevia.sas.event.Event;

public class LicenseException extends BaseException
{
  public LicenseException(Event pm_event)
  {
    super(pm_event);
  }
}
