package com.cytevia.web.swaf.component.table;

import com.cytevia.sas.database.RecordSet;

import java.sql.ResultSet;
import java.sql.SQLException;

public class CursorModel extends AbstractModel
{
	private RecordSet m_recordSet;

	public CursorModel(Class pm_itemClass)
	{
		super(pm_itemClass);
	}

	/////////////
	// Methods //
	/////////////

	public void firstPage()
	{
		// Page 0 means no page is shown yet; nextPage below moves to page 1 and reads the first
		// rows from the rewound cursor.
		m_selectedPage = 0;
		if (m_recordSet != null)
		{
			try
			{
				// Needs a scrollable result set. Any SQLException here or in nextPage is only
				// printed, so the page may be left empty or partly filled.
				m_recordSet.getResultSet().beforeFirst();
				nextPage();
			}
			catch (SQLException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Reads the final rows backwards from after the last row, so the last page is always a full
	 * page when enough rows exist.
	 */
	public void lastPage()
	{
		if (m_pageCount == 0)
		{
			m_selectedPage = 0;
		}
		else
		{
			m_selectedPage = m_pageCount + 1; // go to 1 page after the last page(full page handling)
		}
		if (m_recordSet != null)
		{
			try
			{
				m_recordSet.getResultSet().afterLast();
				previousPage();
			}
			catch (SQLException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Does nothing on the last page. Otherwise it continues reading forward from the current
	 * cursor position, taking at most one page of rows.
	 */
	public void nextPage()
	{
		if (m_selectedPage == m_pageCount)
		{
			return;
		}
		newPage();
		m_selectedPage++;

		if (m_recordSet != null)
		{
			try
			{
				ResultSet rs = m_recordSet.getResultSet();
				int iCount = 0;
				while (iCount < m_maximumPageSize && rs.next())
				{
					AbstractTableItem item = createItem();
					item.load(rs);
					addItem(item);
					iCount++;
				}
			}
			catch (SQLException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Does nothing on page 1 or earlier. Rows are read backwards from the current cursor position
	 * and then reversed.
	 */
	public void previousPage()
	{
		if (m_selectedPage <= 1)
		{
			return;
		}
		newPage();
		m_selectedPage--;

		// retrieve the previous elements (ordered according to sortColumn and sortOrder)
		if (m_recordSet != null)
		{
			try
			{
				ResultSet rs = m_recordSet.getResultSet();
				int iCount = 0;
				while (iCount < m_maximumPageSize && rs.previous())
				{
					AbstractTableItem item = createItem();
					item.load(rs);
					addItem(item);
					iCount++;
				}
			}
			catch (SQLException e)
			{
				e.printStackTrace();
			}
		}
		// reverse the list order to meet the requested sort
		for (int i = 0; i < m_pageItems.size() / 2; ++i)
		{
			Object item = m_pageItems.get(i);
			m_pageItems.set(i, m_pageItems.get(m_pageItems.size() - i - 1));
			m_pageItems.set(m_pageItems.size() - i - 1, item);
		}
	}

	////////////////
	// Properties //
	////////////////

	public boolean getHasNextPage()
	{
		return true;
	}

	public boolean getHasPreviousPage()
	{
		return true;
	}

	/**
	 * Counts the rows by jumping to the last one, then rewinds, so the first nextPage starts at
	 * row 1. The result set must be scrollable.
	 */
	public void setData(RecordSet pm_recordSet) throws SQLException
	{
		m_recordSet = pm_recordSet;
		ResultSet rs = m_recordSet.getResultSet();
		rs.last();
		setRowCount(rs.getRow());
		rs.beforeFirst();
		super.setData(m_recordSet);
	}
	
	/**
	 * Closes the record set before the base class clears its state.
	 */
	public void resetData()
	{
		if (m_recordSet != null)
		{
			m_recordSet.close();
		}
		super.resetData();
	}
}
