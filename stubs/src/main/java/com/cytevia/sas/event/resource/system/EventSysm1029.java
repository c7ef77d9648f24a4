/* Stand-in for the SAS library (com.cytevia.sas), which no registry serves: only what SWAF calls. */
package com.cytevia.sas.event.resource.system;

import com.cytevia.sas.event.Event;
import com.cytevia.sas.event.logging.Logger;

/**
 * Event: application not licensed. Logged when built.
 */
public class EventSysm1029 extends Event
{
  public EventSysm1029(String pm_applicationId)
  {
    super(new String[] { pm_applicationId });
    Logger.log(this);
  }
}
