/*
 * Static checks for form values, plus an integer-parse test for strings. Only the String overload
 * looks at content; the Long, Integer and Date overloads test for null alone.
 */
package com.cytevia.web.swaf.util;

import java.util.Date;

public class FieldValidator
{
	/**
	 *  Gets the initialized attribute of the FieldValidator object
	 *
	 *@param  pm_value  Description of the Parameter
	 *@return           The initialized value
	 */
	public static boolean isInitialized(String pm_value)
	{
		// A blank such as " " is non-empty, so it counts as initialized.
		if (pm_value != null && pm_value.length() > 0)
		{
			return (true);
		}

		return (false);
	}


	public static boolean isInitialized(Long pm_value)
	{
		if (pm_value != null)
		{
			return (true);
		}

		return (false);
	}


	public static boolean isInitialized(Integer pm_value)
	{
		if (pm_value != null)
		{
			return (true);
		}

		return (false);
	}


	public static boolean isInteger(String pm_value)
	{
		if (!isInitialized(pm_value))
		{
			return (false);
		}

		try
		{
			// parseInt neither trims nor accepts overflow, so " 12" and "2147483648" both throw
			// and yield false.
			Integer.parseInt(pm_value);
		}
		catch (Exception e)
		{
			return (false);
		}

		return (true);
	}


	public static boolean isInitialized(Date pm_value)
	{
		if (pm_value != null)
		{
			return (true);
		}

		return (false);
	}
}
