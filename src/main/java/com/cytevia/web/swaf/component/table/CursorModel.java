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
		// Page 0 means no page is shown yet; nextPage below moves to page 1 and reads its rows.
		m_selectedPage = 0;
		if (m_recordSet != null)
		{
			nextPage();
		}
	}

	/**
	 * Reads the final rows, so the last page is always a full page when enough rows exist.
	 */
	public void lastPage()
	{
		m_selectedPage = m_pageCount;
		readPage(Math.max(0, m_rowCount - m_maximumPageSize));
	}

	/**
	 * Does nothing on the last page. Otherwise it reads the rows of the following page.
	 */
	public void nextPage()
	{
		if (m_selectedPage == m_pageCount)
		{
			return;
		}
		m_selectedPage++;
		readPage((m_selectedPage - 1) * m_maximumPageSize);
	}

	/**
	 * Does nothing on page 1 or earlier. Otherwise it reads the rows of the page before.
	 */
	public void previousPage()
	{
		if (m_selectedPage <= 1)
		{
			return;
		}
		m_selectedPage--;
		readPage((m_selectedPage - 1) * m_maximumPageSize);
	}

	/**
	 * Shows at most one page of the rows that follow row pm_row (0 starts at the first row). An
	 * SQLException is only printed, so the page may be left empty or partly filled.
	 */
	private void readPage(int pm_row)
	{
		newPage();
		if (m_recordSet != null)
		{
			try
			{
				ResultSet rs = m_recordSet.getResultSet();
				rs.absolute(pm_row);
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

	////////////////
	// Properties //
	////////////////

	public boolean getHasNextPage()
	{
		return m_selectedPage != m_pageCount;
	}

	public boolean getHasPreviousPage()
	{
		return m_selectedPage > 1;
	}

	/**
	 * Counts the rows by jumping to the last one. The result set must be scrollable.
	 */
	public void setData(RecordSet pm_recordSet) throws SQLException
	{
		m_recordSet = pm_recordSet;
		ResultSet rs = m_recordSet.getResultSet();
		rs.last();
		setRowCount(rs.getRow());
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
