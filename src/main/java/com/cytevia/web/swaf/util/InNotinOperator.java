/*
 * Two shared constants pair an id with a message key for the "in" and "not in" choices. Lookups by
 * id return one of them, and the display name is resolved from the key each time it is asked for.
 */
package com.cytevia.web.swaf.util;

import com.cytevia.web.swaf.SWAF;

import java.io.Serializable;

public class InNotinOperator implements Serializable
{
	static public final InNotinOperator IN = new InNotinOperator("1", "InItem");
	static public final InNotinOperator NOT_IN = new InNotinOperator("0", "NotInItem");

	private String m_id;
	private String m_nameKey;

	public InNotinOperator(String pm_id, String pm_nameKey)
	{
		m_id = pm_id;
		m_nameKey = pm_nameKey;
	}

	public String getId()
	{
		return m_id;
	}

	/**
	 *  Method getLocalName
	 *
	 *@return   String
	 *
	 */
	public String getLocalName()
	{
		return SWAF.getDisplayMessage(m_nameKey);
	}

	public static InNotinOperator get(Integer pm_id)
	{
		if (pm_id == null)
		{
			return null;
		}
		else
		{
			// Integer 1 becomes "1" and maps to IN; every other value goes through the string
			// rule.
			return get(pm_id.toString());
		}
	}

	public static InNotinOperator get(String pm_id)
	{
		if (pm_id == null)
		{
			return null;
		}
		else
		{
			// Any non-null id other than "1" gives NOT_IN, so "0", "2" and "" all map there.
			return (IN.getId().equals(pm_id) ? IN : NOT_IN);
		}
	}
}
