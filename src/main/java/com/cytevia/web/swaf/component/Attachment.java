/*
 * Holds one file upload and its description for the attachment editor. setFileToUpload keeps the
 * upload and copies its base name, content type and size through setFile, which can also be called
 * alone, so those fields may describe a file with no upload held. getFileSize reports sizes of
 * zero or less as null.
 */
package com.cytevia.web.swaf.component;

import com.cytevia.web.swaf.SWAF;

import java.io.Serializable;

import org.apache.myfaces.custom.fileupload.UploadedFile;

public class Attachment implements Serializable
{
	private String     m_description;
	private UploadedFile m_file;
	private String     m_name;
	private String     m_type;
	private int        m_size;

	public void setDescription(String pm_value)
	{
		m_description=pm_value;
	}
	
	public String getDescription()
	{
		return m_description;
	}
	
	public void setFileToUpload(UploadedFile pm_file)
	{
		// A null upload changes nothing, not even the session flag.
		if(pm_file == null)
		{
			return;
		}
		
		// An empty upload clears the held file; MIN_VALUE as size makes getFileSize return null.
		if(pm_file.getSize() <= 0)
		{
			m_file = null;
			setFile(null,null,Integer.MIN_VALUE);
		}
		else
		{
			m_file = pm_file;
			// The long size is parsed back from its text, so one above Integer.MAX_VALUE throws
			// NumberFormatException.
			setFile(
					m_file.getName(),
					m_file.getContentType(),
					Integer.parseInt(String.valueOf(m_file.getSize())));
		}
		SWAF.getSession().setActiveServerTrx(true);
	}

	public UploadedFile getFileToUpload()
	{
		return m_file;
	}
	
	public String getFileName()
	{
		return m_name;
	}
		
	public Integer getFileSize()
	{
		if(m_size <= 0)
		{
			return null;
		}
		else
		{
			return new Integer(m_size);
		}
	}
	
	public String getFileType()
	{
		return m_type;
	}
	
	public void setFile(String pm_name, String pm_type, int pm_size)
	{
		m_name = (pm_name != null)?extractFileName(pm_name):null;
		m_type = pm_type;
		m_size = pm_size;
	}

	private String extractFileName(String pm_name)
	{
		// Only the last "/" or "\" counts, whatever the client's system, e.g. "dir/sub/a.txt" and
		// "C:\dir\a.txt" become "a.txt".
		int lastFileSeparator = Math.max(pm_name.lastIndexOf('/'), pm_name.lastIndexOf('\\'));
		
		if(lastFileSeparator != -1)
		{			
			pm_name = pm_name.substring(lastFileSeparator+1);
		}
		
		return pm_name;
	}
	
	public boolean getIsValid()
	{
		if(m_file == null || m_file.getSize() == 0L)
		{
			return false;
		}
		if(m_description == null || m_description.length() == 0)
		{
			return false;
		}
		return true;
	}
}
