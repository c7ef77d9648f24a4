/*
 * Table model that reads every row of a RecordSet into memory once, then pages, sorts and selects
 * over that cache. Pages are numbered from 1, and page 0 means nothing is shown. loadPage copies
 * the slice for m_selectedPage from m_cachedData into the page list; every navigation method sets
 * the page first and then calls it.
 */
package com.cytevia.web.swaf.component.table;

import com.cytevia.sas.database.RecordSet;
import com.cytevia.sas.event.logging.Console;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

public class CacheModel extends AbstractModel
{
	protected ArrayList      m_cachedData = new ArrayList();
	private String           m_sortColumn;
	private boolean          m_sortAscending;
	private boolean          m_newSortColumn;
	private boolean          m_newSortAscending;
	
	public CacheModel()
	{
		super();
	}
	
	public CacheModel(Class pm_itemClass)
	{
		super(pm_itemClass);
	}
	
	//! Set the recordset that contains all the items in the list.
	public void setData(RecordSet pm_recordSet) throws SQLException
	{
		m_cachedData.clear();
		ResultSet resultSet=pm_recordSet.getResultSet();
		
		while(resultSet.next())
		{
			AbstractTableItem item=createItem();
			item.load(resultSet);
			m_cachedData.add(item);
		}
		pm_recordSet.close();
		setRowCount(m_cachedData.size());
		// AbstractModel.setData only calls firstPage, which shows page 1, or page 0 when the cache
		// is empty.
		super.setData(null);
		Console.log(m_cachedData.size()+" items ("+m_pageCount+" pages) cached from ResultSet.",CacheModel.class);
	}
	
	public void resetData()
	{
		m_cachedData.clear();
		super.resetData();
	}

	public synchronized void firstPage()
	{
		m_targetPage = 0;
		m_selectedPage = 0;
		nextPage();
	}
	
	public synchronized void lastPage()
	{
		m_selectedPage = m_targetPage = m_pageCount;
		loadPage();
	}

	public synchronized void nextPage()
	{
		// Clamped to the last page: with 23 rows and page size 10 there are 3 pages, and next from
		// page 3 stays at 3.
		m_selectedPage = m_targetPage = Math.min(m_pageCount,m_selectedPage+1);
		loadPage();
	}
	
	public synchronized void previousPage()
	{
		m_selectedPage = m_targetPage = Math.max(0,m_selectedPage-1);
		// Back from page 1 stays at 1 unless there are no pages.
		if(m_selectedPage == 0 && m_pageCount != 0)
		{
			m_targetPage = 1;
			m_selectedPage = 1;
		}
		loadPage();
	}
	
	public synchronized boolean getHasNextPage()
	{
		if(m_selectedPage != m_pageCount)
		{
			return true;
		}
		return false;
	}
	
	public synchronized boolean getHasPreviousPage()
	{
		if(m_selectedPage > 1)
		{
			return true;
		}
		return false;
	}

	protected void loadPage()
	{
		newPage();
		if(m_selectedPage == 0 || m_selectedPage > m_pageCount)
		{
			return;
		}

		// Page 3 with size 10 starts at index 20; with 23 cached items the loop stops at the cache
		// end after 3 items.
		int iCursor = (m_selectedPage-1)*m_maximumPageSize;
		
		int iCount;
		for(iCount = 0; iCount < m_maximumPageSize && iCursor < m_cachedData.size(); iCount++,iCursor++)
		{
			addItem((AbstractTableItem)m_cachedData.get(iCursor));
		}
	}
	
	/**
	 * Covers the whole cache, unlike selectAll, which touches only the current page.
	 */
	public void setAllSelectedStatus(boolean pm_status)
	{
		Iterator iter = m_cachedData.iterator();
		while(iter.hasNext())
		{
			AbstractTableItem item = (AbstractTableItem)iter.next();
			item.setSelected(pm_status);
		}
	}

	public String getSort()
	{
		return m_sortColumn;
	}
	
	public void setSort(String pm_column)
	{
		if(m_sortColumn != null && m_sortColumn.equals(pm_column))
		{
			m_newSortColumn = false;
		}
		else
		{
			m_newSortColumn = true;
		}
		m_sortColumn = pm_column;
	}

	public boolean isSortAscending()
	{
		return m_sortAscending;
	}
	
	public void setSortAscending(boolean pm_sortAscending)
	{
		if(m_sortAscending != pm_sortAscending)
		{
			m_newSortAscending = true;
		}
		else
		{
			m_newSortAscending = false;
		}

		// After a column change from setSort, the requested direction is not stored and the
		// current one is used; m_newSortColumn stays set until the next setSort, so each call
		// re-sorts.
		if(m_newSortAscending && !m_newSortColumn)
		{
			m_sortAscending = pm_sortAscending;
		}

		if(m_newSortColumn || m_newSortAscending)
		{
			sort(getSort(),m_sortAscending);
			displayTargetPage();
		}
	}

	protected void sort(String pm_column, boolean pm_ascending)
	{
		// Column specs are parsed by ComparatorFactory; a null column gives no comparator and no
		// sort.
		Comparator comparator = ComparatorFactory.getComparator(pm_column, pm_ascending);
		if (comparator != null)
		{
			Collections.sort(m_cachedData, comparator);
		}
	}

	public void setTargetPage(int pm_value)
	{
		m_targetPage = pm_value;
	}
	
	public int getTargetPage()
	{
		return m_targetPage;
	}
	
	public synchronized void displayTargetPage()
	{
		m_selectedPage = m_targetPage;
		loadPage();
	}
}
