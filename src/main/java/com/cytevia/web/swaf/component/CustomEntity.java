/*
 * Serializable holder of a name, a value and an entity-definition string for the custom entity
 * editor, with plain getters and setters that check nothing.
 */
package com.cytevia.web.swaf.component;

import java.io.Serializable;

public class CustomEntity implements Serializable
{
	private String m_entityDefinition;
	private String m_name;
	private String m_value;

	public void setName(String pm_name)
	{
		m_name=pm_name;
	}
	
	public String getName()
	{
		return m_name;
	}
	
	public void setValue(String pm_value)
	{
		m_value=pm_value;
	}

	public String getValue()
	{
		return m_value;
	}
	
	public void setEntityDefinition(String pm_definition)
	{
		m_entityDefinition=pm_definition;
	}

	public String getEntityDefinition()
	{
		return m_entityDefinition;
	}
}
