package com.cytevia.web.swaf.configuration;

import com.cytevia.sas.event.logging.Console;
import com.cytevia.sas.util.Util;
import com.cytevia.web.swaf.SWAF;

import java.io.File;

import javax.servlet.FilterConfig;
import javax.servlet.ServletException;

import org.apache.cayenne.conf.Configuration;
import org.apache.cayenne.conf.FileConfiguration;

/**
 * Web filter that initializes Cayenne runtime: an appropriate Cayenne Configuration is created
 * from the WEB-INF directory and the external configuration directory.
 */
public class WebApplicationContextFilter extends org.apache.cayenne.conf.WebApplicationContextFilter
{
	/**
	 * Filter initialization method. This method is invoked during the web application deployment.
	 * Inits Cayenne Shared Configuration.
	 */
	public void init(FilterConfig pm_filterConfig) throws ServletException
	{
		// The base filter's init is not called. This configuration alone becomes the shared
		// Cayenne configuration.
		CustomFileConfiguration conf = new CustomFileConfiguration("cayenne.xml");
		// WEB-INF is added before the external directory. Both must exist, or
		// IllegalArgumentException stops the filter from starting.
		conf.addFilesystemPath(createWebInfFilePath());
		conf.addFilesystemPath(createExternalFilePath());

		Configuration.initializeSharedConfiguration(conf);
	}

	/**
	 * Return a File object for the external configuration path.
	 *
	 * @link com.cytevia.sas.configuration.Configuration#getConfigurationHome
	 * 
	 * @link SWAF.getConfigurationSubDirectory
	 * @return File
	 * @throws IllegalArgumentException
	 */
	public static File createExternalFilePath()
	{
		// Built as the configuration home, then the separator, then the SWAF sub directory.
		String configurationHome = com.cytevia.sas.configuration.Configuration.getConfigurationHome();
		
		// A missing or empty home fails at once instead of producing a relative path.
		if(configurationHome == null || configurationHome.length() == 0)
		{
			String error = "ERROR: cannot find the following environment variable: IMPLEX_CONFIG_HOME";
			Console.log(error, WebApplicationContextFilter.class);
			throw new IllegalArgumentException(error);
		}
		
		String configurationSubDirectory = SWAF.getConfigurationSubDirectory();

		// An empty sub directory would point the path at the home itself, so it is rejected.
		if(configurationSubDirectory == null || configurationSubDirectory.length() == 0)
		{
			String error = "ERROR: cannot find the following configuration parameter from the 'web.xml' file: com.cytevia.swaf.CONFIGURATION_SUB_DIRECTORY";
			Console.log(error, WebApplicationContextFilter.class);
			throw new IllegalArgumentException(error);
		}
		
		StringBuffer sb = new StringBuffer();
		sb.append(configurationHome);
		sb.append(System.getProperty("file.separator"));
		sb.append(configurationSubDirectory);

		return getDirectoryReference(sb.toString());
	}

	/**
	 * Return a File object for the internal configuration path.
	 *
	 * @link com.cytevia.sas.util.Util#getDirectory
	 * @return File
	 */
	public static File createWebInfFilePath()
	{
		// Fails through getDirectoryReference if WEB-INF cannot be found.
		return getDirectoryReference(Util.getDirectory("WEB-INF"));
	}

	/**
	 * Return a reference to a directory
	 *
	 * @param pm_directoryName
	 * @return File
	 */
	private static File getDirectoryReference(String pm_directoryName)
	{
		// Only existence is checked, so a plain file with that name is also accepted.
		File file = new File(pm_directoryName);

		if(!file.exists())
		{
			String error = new StringBuilder("ERROR: cannot find the following directory: ")
				.append(pm_directoryName).toString();
			Console.log(error, WebApplicationContextFilter.class);
			throw new IllegalArgumentException(error);
		}
		
		return file;
	}
	
	/**
	 * File configuration that does not skip the classpath when locating resources.
	 */
	class CustomFileConfiguration extends FileConfiguration
	{
        /**
         * Cayenne resources such as cayenne.xml can also be found on the classpath, besides the
         * added filesystem paths.
         */
        public CustomFileConfiguration(String domainConfigurationName)
        {
            super(domainConfigurationName);
            getResourceLocator().setSkipClasspath(false);
        }
    }
}
