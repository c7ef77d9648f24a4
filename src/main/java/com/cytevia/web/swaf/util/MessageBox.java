/*
 * Holds the title, text, icon and action strings for a message dialog. The fields start as empty
 * strings and reset returns them to that state; init sets all four at once, and each setter
 * changes one.
 */
package com.cytevia.web.swaf.util;

import java.io.Serializable;

public class MessageBox implements Serializable
{
	/**
	 * Empty defaults let the getters return "" rather than null before init or after reset.
	 */
	protected String m_szMessageBoxText = "";
	protected String m_szMessageBoxTitle = "";
	protected String m_szMessageBoxAction = "";
	protected String m_szMessageBoxIcon = "";

	public MessageBox()
	{
	}

	public void reset()
	{
		m_szMessageBoxText = "";
		m_szMessageBoxTitle = "";
		m_szMessageBoxAction = "";
		m_szMessageBoxIcon = "";
	}

	public void init(String szTitle, String szText, String szIcon, String szAction)
	{
		m_szMessageBoxTitle = szTitle;
		m_szMessageBoxText = szText;
		m_szMessageBoxIcon = szIcon;
		m_szMessageBoxAction = szAction;
	}

	public void init(String szTitle, String szText, String szIcon)
	{
		// The three-argument form clears any previous action to the empty string.
		init(szTitle, szText, szIcon, "");
	}

	public String getText()
	{
		return (m_szMessageBoxText);
	}

	public String getTitle()
	{
		return (m_szMessageBoxTitle);
	}

	public String getAction()
	{
		return (m_szMessageBoxAction);
	}

	public String getIcon()
	{
		return (m_szMessageBoxIcon);
	}

	public void setText(String s)
	{
		m_szMessageBoxText = s;
	}

	public void setTitle(String s)
	{
		m_szMessageBoxTitle = s;
	}

	public void setAction(String s)
	{
		m_szMessageBoxAction = s;
	}

	public void setIcon(String s)
	{
		m_szMessageBoxIcon = s;
	}
}
