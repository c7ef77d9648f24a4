/* Stand-in for the SAS library (com.cytevia.sas), which no registry serves: only what SWAF calls. */
package com.cytevia.sas.util.resource;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Util
{
  /**
   * The text of the key in the bundle for that locale, formatted with the parameters if any.
   */
  public static String getDisplayString(String pm_bundle, String pm_key, String[] pm_params, Locale pm_locale)
  {
    String text = ResourceBundle.getBundle(pm_bundle, pm_locale).getString(pm_key);
    return pm_params == null ? text : new MessageFormat(text, pm_locale).format(pm_params);
  }

  /**
   * False for a missing bundle or key.
   */
  public static boolean isStringDefined(String pm_bundle, String pm_key, Locale pm_locale)
  {
    try
    {
      return ResourceBundle.getBundle(pm_bundle, pm_locale).containsKey(pm_key);
    }
    catch (MissingResourceException e)
    {
      return false;
    }
  }
}
