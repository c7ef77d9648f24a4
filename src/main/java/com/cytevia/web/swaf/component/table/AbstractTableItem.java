/*
 * Base for a table row: a selection flag, a new-item flag, a load hook to fill the row from the
 * current ResultSet row, and a static helper that sets selection across a list using the three
 * code constants.
 */
package com.cytevia.web.swaf.component.table;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

public abstract class AbstractTableItem implements Serializable
{
	public static final int INVERT_SELECTED = 2;
	public static final int ALL_SELECTED = 1;
	public static final int NONE_SELECTED = 0;

	protected boolean m_selected;
	protected boolean m_isNew;
	
	public boolean getSelected()
	{
		return m_selected;
	}

	public void setSelected(boolean pm_selected)
	{
		m_selected = pm_selected;
	}
	
	public boolean getIsNew()
	{
		return m_isNew;
	}

	public void setIsNew(boolean pm_isNew)
	{
		m_isNew = pm_isNew;
	}
	
	/**
	 * CacheModel.setData calls this once per row, so subclasses used there must override it; this
	 * version throws IllegalStateException.
	 */
	public void load(ResultSet pm_resultSet) throws SQLException
	{
		throw new IllegalStateException("This method should be re-defined.");
	}
	
	/**
	 * Every element must be an AbstractTableItem.
	 */
	public static void selection(List pm_list, int pm_value)
	{
		for(int i = 0; i < pm_list.size(); i++)
		{
			AbstractTableItem tableItem = (AbstractTableItem)pm_list.get(i);
			if(pm_value == INVERT_SELECTED)
			{
				tableItem.setSelected(!tableItem.getSelected());
			}
			else
			{
				// Any code other than INVERT_SELECTED or NONE_SELECTED selects, so unknown codes act like
				// ALL_SELECTED.
				tableItem.setSelected(pm_value != NONE_SELECTED);
			}
		}
	}
}
