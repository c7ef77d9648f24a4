/*
 * One chart series: a JSF ListDataModel over an array of DataModelItem, plus a legend string.
 */
package com.cytevia.web.swaf.component.chart;

import java.util.Arrays;

import javax.faces.model.ListDataModel;

//! Each instance represents one data serie
public class DataModelSerie extends ListDataModel
{
	//! Legend corresponding to this serie
	private String m_legend;

	public DataModelSerie(DataModelItem[] pm_items)
	{
		super();
		// A null array skips wrapping, leaving the model with no data.
		if (pm_items == null)
			return;
		setWrappedData(Arrays.asList(pm_items));
	}

	public void setData(DataModelItem[] pm_items)
	{
		setWrappedData(Arrays.asList(pm_items));
	}

	public void setLegend(String pm_value)
	{
		m_legend = pm_value;
	}

	public String getLegend()
	{
		return m_legend;
	}

}
