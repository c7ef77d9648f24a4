package com.cytevia.web.swaf.component.table;

import com.cytevia.sas.database.RecordSet;
import com.cytevia.sas.event.logging.Console;
import com.cytevia.web.swaf.SWAF;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.faces.model.ListDataModel;

//! Foundation of the tabular model viewer
public abstract class AbstractModel implements Serializable
{
    //! Maximum size allowed for when the displayed list of items is enlarged
    protected static final int     MAXIMUM_LARGE_PAGE_SIZE = 500;

    //! Class of the items inside the list (it is used to create new items).
    protected Class                m_itemClass;
    //! Block of all the items of the current page in memory
    protected ArrayList            m_pageItems = new ArrayList();
    //! The current selected item
    protected AbstractTableItem    m_selectedItem;
    //! The total number of pages
    protected int                  m_pageCount;
    //! The overall total of items
    protected int                  m_rowCount;
    //! Initial maximum size by page, for backuping the original value
    protected int                  m_initialMaximumPageSize;
    //! Current maximum size by page
    protected int                  m_maximumPageSize;
    //! The current selected page
    protected int                  m_selectedPage;
    //! The current target page
    protected int                  m_targetPage;
    //! The model that is used to show the page's data
    protected transient ListDataModel     m_listModel;

    //! Default constructor
    public AbstractModel()
    {
        // The default page size of 10 also becomes the baseline used to leave large-page mode.
        setMaximumPageSize(10);
    }

    //! Constructor that takes the page item class
    public AbstractModel(Class pm_itemClass)
    {
        this();
        m_itemClass = pm_itemClass;
    }

    //! Create an item that extends AbstractTableItem
    public AbstractTableItem createItem()
    {
        try
        {
            // Needs an accessible no-argument constructor; on failure the error is logged and null
            // is returned.
            return (AbstractTableItem)m_itemClass.newInstance();
        }
        catch(Exception e)
        {
            Console.log("Unable to instantiate the item class: "+m_itemClass,AbstractTableItem.class);
        }
        return null;
    }

    //! Set the recordset that contains all the items in the list.
    public void setData(RecordSet pm_recordSet) throws SQLException
    {
        // This version ignores the record set and only moves to the first page, so subclasses must
        // load their data and row count before calling it.
        firstPage();
    }

    //! Returns an instance of ListDataModel that wraps the page's data
    public ListDataModel getPageData()
    {
        // m_listModel is transient, so it is rebuilt lazily after deserialization; each call
        // rewraps the current page list.
        if(m_listModel == null)
        {
            m_listModel = new ListDataModel();
        }
        m_listModel.setWrappedData(m_pageItems);
        return m_listModel;
    }

    public int getPageItemCount()
    {
        return m_pageItems.size();
    }

    public int getMaximumPageSize()
    {
        return m_maximumPageSize;
    }

    public void setMaximumPageSize(int pm_size)
    {
        // Also resets the baseline, so the model is back in normal page mode afterwards.
        m_maximumPageSize = pm_size;
        m_initialMaximumPageSize = pm_size;
    }

    public int getRowCount()
    {
        return m_rowCount;
    }

    public void setRowCount(int pm_rowCount)
    {
        m_rowCount = pm_rowCount;
        // Rounds up, e.g. 25 rows at 10 per page gives 3 pages, and 0 rows gives 0. Uses the page
        // size in force at the time of the call.
        m_pageCount = (int)Math.ceil((double)m_rowCount / m_maximumPageSize);
    }

    public String getPageCount()
    {
        return String.valueOf(m_pageCount);
    }

    public String getSelectedPage()
    {
        return String.valueOf(m_selectedPage);
    }

    protected void newPage()
    {
        // Replaces the list instead of clearing it, so a list model still wrapping the old list
        // keeps the old items until getPageData runs again.
        m_pageItems = new ArrayList();
    }

    public String newItem()
    {
        AbstractTableItem item = createItem();
        if (item == null)
        {
            return SWAF.FAILURE;
        }
        // The new item only becomes the selection; it is not added to the page.
        item.setIsNew(true);
        m_selectedItem = item;
        return SWAF.SUCCESS;
    }

    public void addItem(AbstractTableItem pm_item)
    {
        m_pageItems.add(pm_item);
    }

    public void removeItem(AbstractTableItem pm_item)
    {
        if (m_pageItems != null)
        {
            m_pageItems.remove(pm_item);
        }
    }

    public void resetData()
    {
        m_pageCount = 0;
        m_rowCount = 0;
        m_targetPage = 0;
        m_selectedPage = 0;
        newPage();
    }

    /**
     * Touches only the items of the current page.
     */
    private void setSelectedStatus(boolean pm_status)
    {
        Iterator iter = m_pageItems.iterator();
        while (iter.hasNext())
        {
            AbstractTableItem item = (AbstractTableItem)iter.next();
            item.setSelected(pm_status);
        }
    }

    public synchronized String selectAll()
    {
        setSelectedStatus(true);
        return SWAF.SUCCESS;
    }

    public synchronized String selectNone()
    {
        setSelectedStatus(false);
        return SWAF.SUCCESS;
    }

    public synchronized String selectInvert()
    {
        Iterator iter = m_pageItems.iterator();
        while (iter.hasNext())
        {
            AbstractTableItem item = (AbstractTableItem)iter.next();
            item.setSelected(!item.getSelected());
        }
        return SWAF.SUCCESS;
    }

    /**
     * Uses the row the list model is positioned on; when no row is available, falls back to the
     * first checked item of the page.
     */
    public String onRowSelected()
    {
        m_selectedItem = null;
        try
        {
            m_selectedItem = (AbstractTableItem)m_listModel.getRowData();
        }
        catch (IllegalArgumentException e)
        {
            m_selectedItem = getSelectedItem();
        }
        return SWAF.SUCCESS;
    }

    /**
     * Picks the first checked item lazily and keeps it until onRowSelected clears it.
     */
    public AbstractTableItem getSelectedItem()
    {
        if (m_selectedItem == null)
        {
            Iterator iter = m_pageItems.iterator();
            while (iter.hasNext())
            {
                AbstractTableItem item = (AbstractTableItem)iter.next();
                if(item.getSelected())
                {
                    m_selectedItem = item;
                    break;
                }
            }
        }
        return m_selectedItem;
    }

    public ArrayList getSelectedItems()
    {
        ArrayList list = new ArrayList();
        Iterator iter = m_pageItems.iterator();
        while (iter.hasNext())
        {
            AbstractTableItem item = (AbstractTableItem)iter.next();
            if (item.getSelected())
            {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Normal mode means the page size still equals the value last given to setMaximumPageSize.
     */
    public boolean isNormalPageMode()
    {
        if (m_initialMaximumPageSize == m_maximumPageSize)
        {
            return true;
        }
        return false;
    }

    public void switchPageMode()
    {
        // Toggles between 500 and the baseline size; the baseline itself is left unchanged so the
        // toggle can go back.
        m_maximumPageSize = (isNormalPageMode()) ? MAXIMUM_LARGE_PAGE_SIZE : m_initialMaximumPageSize;
        reLoad();
    }

    /**
     * Does nothing here; a subclass can override it to rebuild the page after a size switch.
     */
    public void reLoad()
    {
    }

    public abstract void firstPage();
    public abstract void lastPage();
    public abstract void nextPage();
    public abstract void previousPage();
	public abstract boolean getHasNextPage();
	public abstract boolean getHasPreviousPage();
}
