/* Stand-in for the SAS library (com.cytevia.sas), which no registry serves: only what SWAF calls. */
package com.cytevia.sas.event.resource.system;

import com.cytevia.sas.event.Event;
import com.cytevia.sas.event.logging.Logger;

/**
 * Event: module not found. Logged when built.
 */
public class EventSysm1020 extends Event
{
  public EventSysm1020(String pm_moduleName)
  {
    super(new String[] { pm_moduleName });
    Logger.log(this);
  }
}
