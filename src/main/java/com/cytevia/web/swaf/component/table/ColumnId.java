/*
 * Serializable wrapper around one column identifier string, fixed at construction.
 */
package com.cytevia.web.swaf.component.table;

import java.io.Serializable;

public class ColumnId implements Serializable
{
	private String m_id;

	public ColumnId(String pm_id)
	{
		m_id = pm_id;
	}

	public String getId() 
	{
		return m_id;
	}
}
