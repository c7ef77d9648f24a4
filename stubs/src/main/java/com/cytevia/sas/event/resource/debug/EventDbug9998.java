/* Stand-in for the SAS library (com.cytevia.sas), which no registry serves: only what SWAF calls. */
package com.cytevia.sas.event.resource.debug;

import com.cytevia.sas.event.Event;
import com.cytevia.sas.event.logging.Logger;

/**
 * Event: a debug text. Logged when built.
 */
public class EventDbug9998 extends Event
{
  public EventDbug9998(String pm_text)
  {
    super(new String[] { pm_text });
    Logger.log(this);
  }
}
