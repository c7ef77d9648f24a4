/*
 * Checks Util's download helpers against the MyFaces mock response: headers, content type, the
 * bytes written and the faces response-complete flag. It also checks message shortening, filtering
 * table items by selection and FieldValidator's integer check.
 */
package com.cytevia.web.swaf.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cytevia.web.swaf.SwafTestCase;
import com.cytevia.web.swaf.component.table.AbstractTableItem;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

import org.apache.myfaces.test.mock.MockServletOutputStream;
import org.junit.Test;

/**
 * Downloads, text helpers and field checks.
 */
public class UtilTest extends SwafTestCase
{
  /**
   * Returns everything written to the mock response's stream; a test that sends twice must install
   * a new stream in between.
   */
  private byte[] sent() throws java.io.IOException
  {
    return ((MockServletOutputStream) response.getOutputStream()).content();
  }

  @Test
  public void largeStreamIsSentWholeAsAnAttachment() throws Exception
  {
    // 150 KB plus 7 bytes is an odd length, so every byte must arrive, not only whole kilobytes.
    byte[] data = new byte[150 * 1024 + 7];
    // The seeded Random makes the data the same on every run.
    new Random(1).nextBytes(data);
    assertTrue(Util.downloadFile("big.bin", "application/octet-stream", new ByteArrayInputStream(data)));
    assertArrayEquals(data, sent());
    assertEquals("attachment; filename=\"big.bin\"", response.getHeader("Content-disposition"));
    assertEquals("application/octet-stream", response.getContentType());
    assertTrue(facesContext.getResponseComplete());
  }

  @Test
  public void textAndBytesAreSent() throws Exception
  {
    // A null byte array is refused with false instead of sending an empty file.
    assertFalse(Util.downloadFile("none.txt", "text/plain", (byte[]) null));
    assertTrue(Util.downloadFile("a.txt", "text/plain", "hello"));
    assertEquals("hello", new String(sent()));
    // A new stream makes sent() hold only the second download.
    response.setOutputStream(new MockServletOutputStream(new ByteArrayOutputStream()));
    assertTrue(Util.downloadFile("b.bin", "application/octet-stream", new byte[] { 1, 2 }));
    assertArrayEquals(new byte[] { 1, 2 }, sent());
    // Every read fails, and downloadFile must report this with false rather than throw.
    InputStream broken = new InputStream()
    {
      public int read() throws IOException
      {
        throw new IOException("unreadable");
      }
    };
    assertFalse(Util.downloadFile("c.bin", "application/octet-stream", broken));
  }

  @Test
  public void sendFileWritesOnceAndCompletesTheResponse() throws Exception
  {
    Util.sendFile("text/csv", "r.csv", new ByteArrayInputStream("x;y".getBytes()));
    // sendFile is checked under "Content-Disposition" with no space after the semicolon, while the
    // downloadFile test expects a space.
    assertEquals("attachment;filename=\"r.csv\"", response.getHeader("Content-Disposition"));
    assertTrue(facesContext.getResponseComplete());
    // The response is already complete, so the test expects only the first body, "x;y", in the
    // stream.
    Util.sendFile("text/csv", "r.csv", new ByteArrayInputStream("more".getBytes()));
    assertEquals("x;y", new String(sent()));
  }

  @Test
  public void textHelpersAndFieldChecks()
  {
    // The text is cut at the first line and then at the length, and " (...)" is added only when
    // the length cuts it: "abcdef\nxyz" with 3 gives "abc (...)", but "ab\ncd" with 5 gives "ab".
    assertEquals("abc (...)", Util.formatMessage("abcdef\nxyz", 3));
    assertEquals("ab", Util.formatMessage("ab\ncd", 5));
    assertNull(Util.formatMessage(null, 5));
    ArrayList items = new ArrayList();
    for (int i = 0; i < 3; i++)
    {
      items.add(new AbstractTableItem() {});
    }
    // Two of the three items are selected, so true gives 2 items and false gives the 1 left.
    AbstractTableItem.selection(items.subList(0, 2), AbstractTableItem.ALL_SELECTED);
    assertEquals(2, Util.getSelectedItems(items, true).size());
    assertEquals(1, Util.getSelectedItems(items, false).size());
    assertTrue(FieldValidator.isInteger("-12"));
    assertFalse(FieldValidator.isInteger("1.5"));
    // 2147483648 is Integer.MAX_VALUE + 1, so a value that overflows int is rejected, and so is
    // the empty string.
    assertFalse(FieldValidator.isInteger("2147483648"));
    assertFalse(FieldValidator.isInteger(""));
  }
}
