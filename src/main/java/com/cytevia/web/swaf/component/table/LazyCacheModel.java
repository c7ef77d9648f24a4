/*
 * Shows one page at a time from a cached window of items fetched by a subclass's loadItems.
 * loadPage refills the window from the selected page when that page lies outside it, then copies
 * one page into view. m_from and m_to are the window's 1-based, inclusive row numbers.
 */
package com.cytevia.web.swaf.component.table;

import com.cytevia.sas.database.OrderByParameter;
import com.cytevia.sas.database.RecordSet;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public abstract class LazyCacheModel extends CacheModel
{
	private int m_from;
	private int m_to;

	/////////////
	// Methods //
	/////////////

	public synchronized void addItem(AbstractTableItem pm_item)
	{
		// Fills the cache, not the visible page; loadPage shows items through super.addItem.
		m_cachedData.add(pm_item);
	}

	public synchronized void deleteItems()
	{
		m_cachedData.clear();
	}

	public synchronized void setItemIndexes(int pm_from, int pm_to)
	{
		m_from = pm_from;
		m_to = pm_to;
	}

	public int getCacheSize()
	{
		// Three pages in normal page mode, otherwise one.
		return isNormalPageMode() ? getMaximumPageSize() * 3 : getMaximumPageSize();
	}

	protected void loadPage()
	{
		newPage();
		if (m_selectedPage == 0 || m_selectedPage > m_pageCount)
		{
			return;
		}

		// Pages the window spans: with page size 10 and rows 31..60, these are pages 4 to 6.
		int fromFetchedPage = (m_from / getMaximumPageSize()) + 1;
		int toFetchedPage = ((m_to - 1) / getMaximumPageSize()) + 1;
		// The cache is empty before the first search and after resetData.
		if (m_cachedData.isEmpty() || toFetchedPage < m_selectedPage || fromFetchedPage > m_selectedPage)
		{
			m_from = (m_selectedPage - 1) * getMaximumPageSize() + 1;
			m_to = m_from - 1 + getCacheSize();
			loadItems(m_from, m_to);
		}

		// The page's offset in the cache: page 5 with m_from 31 gives 40 - 30 = 10.
		int iCursor = (m_selectedPage - 1) * m_maximumPageSize - (m_from - 1);
		int iCount = 0;
		while (iCount < m_maximumPageSize && iCursor < m_cachedData.size())
		{
			super.addItem((AbstractTableItem) m_cachedData.get(iCursor));
			iCount++;
			iCursor++;
		}
	}

	protected void sort(String pm_column, boolean pm_ascending)
	{
		loadItems(m_from, m_to);
	}

	protected ArrayList createQuery(List pm_filters)
	{
		ArrayList query = new ArrayList(pm_filters);
		query.add(new OrderByParameter(getSort(), isSortAscending()));
		return query;
	}

	/////////////////////////
	// Methods to override //
	/////////////////////////

	protected abstract void loadItems(int from, int to);

	// Cannot set the data when using lazy cache model
	public void setData(RecordSet rs) throws SQLException
	{
		throw new IllegalStateException("This function is not allowed.");
	}
}
