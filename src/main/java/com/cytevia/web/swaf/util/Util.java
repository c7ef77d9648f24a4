/*
 * Static helpers for JSF pages: they stream downloads into the current HTTP response, trim
 * messages, flatten stack traces and filter selected table rows. The download methods set headers,
 * write the body, then call responseComplete so JSF skips rendering its own view. The stream and
 * string variants both end in the byte-array variant.
 */
package com.cytevia.web.swaf.util;

import com.cytevia.web.swaf.component.table.AbstractTableItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

import javax.faces.context.FacesContext;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

public class Util
{

	public static void sendFile(String szContentType, String szDownloadName, InputStream data)
		throws Exception
	{
		// If the response is already marked complete, the call does nothing.
		if (!FacesContext.getCurrentInstance().getResponseComplete())
		{
			HttpServletResponse response = (HttpServletResponse)
				FacesContext.getCurrentInstance().getExternalContext().getResponse();
			ServletOutputStream out = response.getOutputStream();
			byte[] buffer = new byte[4096];
			int bytesRead = 0;

			response.setContentType(szContentType);
			// The headers are set before any byte is written, so they are in place before the
			// response commits.
			response.setHeader("Content-Disposition", "attachment;filename=\"" + szDownloadName + "\"");

			while ((bytesRead = data.read(buffer, 0, buffer.length)) != -1)
			{
				out.write(buffer, 0, bytesRead);
			}

			out.flush();
			// Only the output is closed; the input stream is left for the caller to close.
			out.close();
			FacesContext.getCurrentInstance().responseComplete();
		}
	}


	public static String stack2String(Exception e)
	{

		StackTraceElement[] st = e.getStackTrace();
		String szStack = "";

		for (int i = 0; i < st.length; i++)
		{
			// Keeps the frames only, not the exception's message. Each frame gets a leading
			// newline, so a non-empty result starts with "\n" and an empty stack gives "".
			szStack += "\n" + st[i].toString();
		}

		return (szStack);
	}


	public static String formatMessage(String pm_value, int pm_maxSize)
	{
		if (pm_value == null)
		{
			return null;
		}

		int lineSeparator = -1;

		// Keeps only the first line, then cuts it: "abc\ndef" with size 2 gives "ab (...)".
		if ((lineSeparator = pm_value.indexOf("\n")) != -1)
		{
			pm_value = pm_value.substring(0, lineSeparator);
		}

		if (pm_value.length() > pm_maxSize)
		{
			return pm_value.substring(0, pm_maxSize) + " (...)";
		}
		else
		{
			return pm_value;
		}
	}


	/**
	 * Returns a list of all items which are selected
	 *
	 * @param pm_list The list with items
	 * @param pm_selected Return selected or non-selected items
	 * @return List containing all selected items
	 */
	public static ArrayList getSelectedItems(ArrayList pm_list, boolean pm_selected)
	{
		if (pm_list == null)
		{
			throw new IllegalArgumentException("The specified list cannot be null");
		}

		ArrayList items = new ArrayList();
		Iterator iter = pm_list.iterator();

		while (iter.hasNext())
		{
			// Every element must be an AbstractTableItem, or this cast throws ClassCastException.
			AbstractTableItem item = (AbstractTableItem) iter.next();

			if (item.getSelected() == pm_selected)
			{
				items.add(item);
			}
		}

		return items;
	}


	/**
	 * Send a file to the client
	 */
	public static boolean downloadFile(String pm_fileName
		,String pm_fileContentType
		,byte[] pm_fileContent
		)
	{
		try
		{
			if (pm_fileContent == null)
			{
				return false;
			}

			FacesContext context = FacesContext.getCurrentInstance();
			HttpServletResponse response = ((HttpServletResponse)
				context.getExternalContext().getResponse());

			response.setContentType(pm_fileContentType);
			response.setContentLength(pm_fileContent.length);
			response.setHeader("Content-disposition", "attachment; filename=\"" + pm_fileName + "\"");
			response.getOutputStream().write(pm_fileContent);
			context.responseComplete();
			return true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}


	/**
	 * Send a file to the client
	 */
	public static boolean downloadFile(String pm_fileName
		,String pm_fileContentType
		,InputStream pm_fileContent
		)
	{
		byte[] data = new byte[100*1024];
		byte[] buffer = new byte[1*1024];
		int destPos = 0;
		int nbrBytes = 0;

		try
		{
			byte[] temp;
			int count = 0;

			while ((count = pm_fileContent.read(buffer, 0, buffer.length)) != -1)
			{
				destPos = nbrBytes;
				nbrBytes += count;

				// Doubling once is enough because each chunk is at most 1 KB. After 100 full
				// chunks nbrBytes is 102400, equal to the array size, so nothing grows. The 101st
				// chunk makes it 103424, the array becomes 204800, and the chunk is copied in at
				// 102400.
				if (nbrBytes > data.length)
				{
					temp = data;
					data = new byte[temp.length * 2];
					System.arraycopy(temp, 0, data, 0, temp.length);
				}

				System.arraycopy(buffer, 0, data, destPos, count);
			}

			// Trimming the copy to the bytes actually read lets the byte-array variant set the
			// exact content length.
			temp = new byte[nbrBytes];
			System.arraycopy(data, 0, temp, 0, nbrBytes);
			return downloadFile(pm_fileName, pm_fileContentType, temp);
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return false;
		}
	}


	/**
	 * Send a file to the client
	 */
	public static boolean downloadFile(String pm_fileName
		,String pm_fileContentType
		,String pm_fileContent
		)
	{
		// getBytes uses the platform default charset.
		return downloadFile(pm_fileName, pm_fileContentType, pm_fileContent.getBytes());
	}
}
