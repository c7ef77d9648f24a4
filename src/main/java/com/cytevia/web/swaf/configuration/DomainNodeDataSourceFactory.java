package com.cytevia.web.swaf.configuration;

import com.cytevia.sas.configuration.Configuration;
import com.cytevia.web.swaf.SWAF;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * This implementation of {@link com.cytevia.sas.database.DomainNodeDataSourceFactory}
 * has the same functionality but it looks for files relative to the
 * configuration home and the SWAF configuration sub directory.
 */

public class DomainNodeDataSourceFactory extends com.cytevia.sas.database.DomainNodeDataSourceFactory
{
	public DomainNodeDataSourceFactory()
			throws Exception
	{
		super();
	}

	/**
	 * @param pm_file
	 *
	 * @return InputStream - null if not found
	 */
	protected InputStream getInputStream(String pm_file)
	{
		// Home "/cfg", sub directory "swaf" and file "db.xml" give "/cfg/swaf/db.xml" with a "/"
		// separator.
		StringBuffer sb = new StringBuffer();
		sb.append(Configuration.getConfigurationHome());
		sb.append(System.getProperty("file.separator"));
		sb.append(SWAF.getConfigurationSubDirectory());
		sb.append(System.getProperty("file.separator"));
		sb.append(pm_file);
		
		try
		{
			// The caller owns the stream and must close it.
			return(new FileInputStream(sb.toString()));
		}
		catch(FileNotFoundException e)
		{
			// A missing file gives null rather than an exception.
			return(null);
		}
	}

	public String getConfigurationSubDirectory()
	{
		return SWAF.getConfigurationSubDirectory();
	}
}
