/*
 * Supplies the client locale by delegating to the SWAF class.
 */
package com.cytevia.web.swaf;

import com.cytevia.sas.event.ClientLocaleFinder;

import java.util.Locale;

public class ClientLocaleFinderImpl implements ClientLocaleFinder  {

	public Locale getClientLocale() {

		return SWAF.getClientLocale();
	}

}
