/*
 * Builds the data model and the column list through the subclass factories on first request, then
 * returns the same objects on later calls. getRowData reads the model's current row.
 */
package com.cytevia.web.swaf.component.table.dynamic;

import java.util.List;

import javax.faces.model.DataModel;

/**
 * Table model that lazily creates its data model and its columns.
 */
public abstract class AbstractTableModel
{
	protected DataModel m_model;
	protected List m_columns;
	
	public DataModel getModel()
	{
		if (m_model == null)
		{
			m_model = createModel();
		}
		return m_model;
	}
	
	public List getColumns()
	{
		if (m_columns == null)
		{
			m_columns = createColumns();
		}
		return m_columns;
	}
	
	protected Object getRowData()
	{
		DataModel dataModel = getModel();
		// Returns null when the model has no current row.
		if (dataModel.isRowAvailable())
		{
			return dataModel.getRowData();
		}
		return null;
	}
	
	//////////////////////////
	// Methods to implement //
	//////////////////////////
	
	protected abstract DataModel createModel();
	protected abstract List createColumns();
}
