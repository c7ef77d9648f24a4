package com.cytevia.web.swaf.component.table.dynamic;

import java.util.List;

/**
 * A column of data going across a TableModel instance. The values of the Columns are the data of
 * one Record accross the model
 */
public class Column
{
	private final int m_position;
	private final String m_name;
	private final AbstractTableModel m_model;
	private boolean m_isStyled = false;
	
	public Column(int pm_position, String pm_name, AbstractTableModel pm_model)
	{
		m_position = pm_position;
		m_name = pm_name;
		m_model = pm_model;
	}
	
	public Column(int pm_position, String pm_name, AbstractTableModel pm_model, boolean pm_isStyled)
	{
		this(pm_position, pm_name, pm_model);
		m_isStyled = pm_isStyled;
	}
	
	public int getPosition()
	{
		return m_position;
	}
	
	public String getName()
	{
		return m_name;
	}
	
	/**
	 * The cell at this 0-based position in the model's current row. The row must be a List of
	 * Strings. A missing row or a short row gives null.
	 */
	public String getValue()
	{
		Object rowData = m_model.getRowData();
		if (rowData != null)
		{
			List row = (List) rowData;
			if (row.size() <= m_position)
			{
				return null;
			}
			return (String) row.get(m_position);
		}
		return null;
	}
	
	public boolean isStyled()
	{
		return m_isStyled;
	}
}
