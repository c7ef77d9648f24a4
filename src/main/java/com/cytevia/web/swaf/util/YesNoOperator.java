package com.cytevia.web.swaf.util;

import com.cytevia.web.swaf.SWAF;

import java.io.Serializable;

public class YesNoOperator implements Serializable
{
	static public final YesNoOperator YES = new YesNoOperator("Y", "1", "YesItem");
	static public final YesNoOperator NO = new YesNoOperator("N", "0", "NoItem");

	private String m_id;
	private String m_numericId;
	private String m_nameKey;


	/**
	 * Constructor for the YesNoOperator object
	 *
	 * @param pm_id The id
	 * @param pm_numericId The numeric id
	 * @param pm_nameKey The message key of the display name
	 */
	private YesNoOperator(String pm_id, String pm_numericId, String pm_nameKey)
	{
		m_id = pm_id;
		m_numericId = pm_numericId;
		m_nameKey = pm_nameKey;
	}


	/**
	 * Method getId
	 *
	 * @return String
	 */
	public String getId()
	{
		return m_id;
	}

	/**
	 * Method getNumericId
	 *
	 * @return String
	 */
	public String getNumericId()
	{
		return m_numericId;
	}

	
	/**
	 * Method getLocalName
	 *
	 * @return the name
	 */
	public String getLocalName()
	{
		return SWAF.getDisplayMessage(m_nameKey);
	}


	/**
	 * Based on an id (Y or N), returns one of the instance objects.
	 *
	 * @param pm_id Id to check.
	 * @return The instance.
	 */
	public static YesNoOperator get(String pm_id)
	{
		// Matching ignores case, so "y" gives YES, and every other value gives NO. A null id
		// throws NullPointerException.
		return YES.getId().equals(pm_id.toUpperCase()) ? YES : NO;
	}

	/**
	 * Based on an id (1 or 0), returns one of the instance objects.
	 *
	 * @param pm_id Id to check.
	 * @return The instance.
	 */
	public static YesNoOperator get(Integer pm_id)
	{
		// Only 1 gives YES; 0, 2 or any other value gives NO. A null id throws
		// NullPointerException.
		return YES.getNumericId().equals(pm_id.toString()) ? YES : NO;
	}

}
