/* Stand-in for the SAS library (com.cytevia.sas), which no registry serves: only what SWAF calls. */
package com.cytevia.sas.event.resource.system;

import com.cytevia.sas.event.Event;
import com.cytevia.sas.event.logging.Logger;

/**
 * Event: module access denied. Logged when built.
 */
public class EventSysm1026 extends Event
{
  public EventSysm1026(String pm_moduleName)
  {
    super(new String[] { pm_moduleName });
    Logger.log(this);
  }
}
