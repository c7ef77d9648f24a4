/* Stand-in for the SAS library (com.cytevia.sas), which no registry serves: only what SWAF calls. */
package com.cytevia.sas.event;

import java.util.Locale;

/**
 * Gives the locale of the current client; the application implements it.
 */
public interface ClientLocaleFinder
{
  Locale getClientLocale();
}
