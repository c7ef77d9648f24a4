/*
 * Serializable note of text plus a type string, built empty for bean use or with text and type
 * given together; setters check nothing.
 */
package com.cytevia.web.swaf.component;

import java.io.Serializable;

public class Note implements Serializable
{
	private String       m_type;
	private String       m_text;

	public Note()
	{
	}

	public Note(String pm_text, String pm_type)
	{
		m_text=pm_text;
		m_type=pm_type;
	}

	public void setType(String pm_type)
	{
		m_type=pm_type;
	}
	
	public String getType()
	{
		return m_type;
	}
	
	public void setText(String  pm_text)
	{
		m_text=pm_text;
	}

	public String getText()
	{
		return m_text;
	}
}
