/* Stand-in for the SAS library (com.cytevia.sas), which no registry serves: only what SWAF calls. */
package com.cytevia.sas;

import com.cytevia.sas.event.Event;

import java.util.Locale;

/**
 * Checked exception built from an event; its message is the event's message.
 */
public class BaseException extends Exception
{
  public BaseException(Event pm_event)
  {
    super(pm_event.getMessage(Locale.getDefault()), pm_event.getException());
  }
}
