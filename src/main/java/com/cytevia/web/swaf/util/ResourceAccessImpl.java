/*
 * Resolves file names against the servlet context. Reads use the context's resource lookup, and
 * writes open a file at the resource's real filesystem path.
 */
package com.cytevia.web.swaf.util;

import com.cytevia.sas.event.logging.Console;
import com.cytevia.sas.util.resource.ResourceAccess;
import com.cytevia.web.swaf.SWAF;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ResourceAccessImpl implements ResourceAccess
{
	public InputStream toInputStream(String pm_fileName)
	{
		try
		{
			// getResourceAsStream also returns null for a missing resource, so callers get null
			// both then and after a logged failure.
			return SWAF.getServletContext().getResourceAsStream(pm_fileName);
		}
		catch (Exception e)
		{
			Console.log("ResourceAccessImpl - toInputStream - error: "
				+ e.getMessage(),
				getClass());
			e.printStackTrace();
			return null;
		}
	}


	public OutputStream toOutputStream(String pm_fileName)
	{
		try
		{
			// Only FileNotFoundException is caught here; any other exception reaches the caller.
			return new FileOutputStream(SWAF.getServletContext().getRealPath(pm_fileName));
		}
		catch (FileNotFoundException e)
		{
			Console.log("ResourceAccessImpl - toOutputStream - error: "
				+ e.getMessage(),
				getClass());
			e.printStackTrace();
			return null;
		}
	}
}
