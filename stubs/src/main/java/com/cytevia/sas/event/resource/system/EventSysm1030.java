/* Stand-in for the SAS library (com.cytevia.sas), which no registry serves: only what SWAF calls. */
package com.cytevia.sas.event.resource.system;

import com.cytevia.sas.event.Event;
import com.cytevia.sas.event.logging.Logger;

/**
 * Event: licence file not found. Logged when built.
 */
public class EventSysm1030 extends Event
{
  public EventSysm1030(String pm_fileName)
  {
    super(new String[] { pm_fileName });
    Logger.log(this);
  }
}
