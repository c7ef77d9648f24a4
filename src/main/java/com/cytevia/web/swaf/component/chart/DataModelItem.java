package com.cytevia.web.swaf.component.chart;

//! Each instance represents one data item
public class DataModelItem
{
	//! The value of the data item
	private double m_value;
	private String m_tooltip;

	public DataModelItem(double pm_value)
	{
		m_value = pm_value;
	}

	public double getValue()
	{
		return m_value;
	}

	public void setValue(double pm_value)
	{
		m_value = pm_value;
	}
	
	/**
	 * Falls back to the value as text when no tooltip is set, e.g. 2.5 shows "2.5".
	 */
	public String getTooltip()
	{
		return m_tooltip==null?String.valueOf(m_value):m_tooltip;
	}
	
	public void setTooltip(String pm_value)
	{
		m_tooltip = pm_value;
	}
	
	/**
	 * Labels are always shown for every item.
	 */
	public Boolean getLabelVisible()
	{
		return Boolean.TRUE;
	}

}
