/*
 * Tests the SWAF editor beans and the chart data model. Before each test, every managed bean
 * listed in SWAF's faces-config.xml is created in the session, so SWAF.getManagedBean finds it,
 * and ann is signed in. Each editor gets a handler that records or shapes the outcome. The tests
 * check that validation errors become faces messages and that handler exceptions give the outcome
 * failure.
 */
package com.cytevia.web.swaf.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cytevia.sas.util.xml.XmlNode;
import com.cytevia.web.swaf.AbstractSession;
import com.cytevia.web.swaf.SWAF;
import com.cytevia.web.swaf.SwafTestCase;
import com.cytevia.web.swaf.component.chart.DataModelItem;
import com.cytevia.web.swaf.component.chart.DataModelSerie;

import java.io.IOException;
import java.io.InputStream;

import javax.faces.application.FacesMessage;

import org.apache.commons.fileupload.disk.DiskFileItem;
import org.apache.myfaces.custom.fileupload.UploadedFile;
import org.apache.myfaces.custom.fileupload.UploadedFileDefaultMemoryImpl;
import org.junit.Before;
import org.junit.Test;

/**
 * The attachment, note and custom-entity editors and the chart data.
 */
public class EditorsTest extends SwafTestCase
{
  private AbstractSession m_session;
  /**
   * Counts handler validate calls, so the tests can show that invalid attachments do not reach the
   * handler.
   */
  private int             m_handled;

  /**
   * Creates the beans that SWAF's faces-config.xml declares, in the session as JSF does.
   */
  @Before
  public void createDeclaredBeans() throws Exception
  {
    InputStream is = SWAF.class.getResourceAsStream("/META-INF/faces-config.xml");
    // Each managed-bean entry's class is instantiated with newInstance, which needs an accessible
    // no-argument constructor, and stored under the bean's name.
    for (XmlNode bean : XmlNode.parse(is).getChildren("managed-bean"))
    {
      Object instance = Class.forName(bean.getChildren("managed-bean-class").get(0).getText()).newInstance();
      session.setAttribute(bean.getChildren("managed-bean-name").get(0).getText(), instance);
    }
    m_session = signIn("ann");
  }

  private String message(String pm_componentId)
  {
    return ((FacesMessage) facesContext.getMessages(pm_componentId).next()).getSummary();
  }

  private static UploadedFile upload(String pm_name, String pm_content) throws IOException
  {
    // With a threshold of 1024 bytes and no repository, the item holds small content in memory.
    // The stream is closed before wrapping so the uploaded file sees every byte.
    DiskFileItem item = new DiskFileItem("file", "text/plain", false, pm_name, 1024, null);
    item.getOutputStream().write(pm_content.getBytes("UTF-8"));
    item.getOutputStream().close();
    return new UploadedFileDefaultMemoryImpl(item);
  }

  private AttachmentEditorBean attachmentEditor(final boolean pm_fail)
  {
    AttachmentEditorBean editor = (AttachmentEditorBean) SWAF.getManagedBean(AttachmentEditorBean.BEAN_NAME);
    editor.setAttachment(new Attachment());
    editor.registerHandler(new AttachmentEditorHandler()
    {
      // Counts the call, then throws IOException when pm_fail is set, so the failure test can
      // check how the editor maps it.
      public String validate(Attachment pm_attachment) throws IOException
      {
        m_handled++;
        if (pm_fail)
        {
          throw new IOException("disk full");
        }
        return "saved";
      }

      public String cancel(Attachment pm_attachment)
      {
        return "cancelled";
      }
    });
    return editor;
  }

  @Test
  public void attachmentIsValidatedThenHandedToTheHandler() throws Exception
  {
    AttachmentEditorBean editor = attachmentEditor(false);
    Attachment attachment = editor.getAttachment();
    // A missing description still gives the outcome success, and the error goes to the description
    // component as a message.
    assertEquals("success", editor.validate());
    assertEquals("The field Description cannot be empty.", message("description"));

    attachment.setDescription("Invoice");
    attachment.setFileToUpload(upload("empty.txt", ""));
    // An empty upload leaves the file size null, and the handler is still not called.
    assertNull(attachment.getFileSize());
    assertEquals("success", editor.validate());
    assertEquals("The file to attach is empty.", message("fileName"));
    assertEquals(0, m_handled);

    // The directory part of the name is dropped, leaving a.txt. Setting the file also marks the
    // session as in an active server transaction.
    attachment.setFileToUpload(upload("dir/sub/a.txt", "hello"));
    assertTrue(m_session.isActiveServerTrx());
    assertEquals("a.txt", attachment.getFileName());
    assertEquals("text/plain", attachment.getFileType());
    assertEquals(Integer.valueOf(5), attachment.getFileSize());
    assertTrue(attachment.getIsValid());
    // Only this valid attachment reaches the handler, so m_handled ends at 1. cancel is not
    // counted.
    assertEquals("saved", editor.validate());
    assertEquals("cancelled", editor.cancel());
    assertEquals(1, m_handled);
  }

  @Test
  public void failingAttachmentHandlerGivesFailure() throws Exception
  {
    AttachmentEditorBean editor = attachmentEditor(true);
    editor.getAttachment().setDescription("Invoice");
    editor.getAttachment().setFileToUpload(upload("a.txt", "hello"));
    // The handler's IOException becomes the outcome failure instead of propagating.
    assertEquals("failure", editor.validate());
  }

  @Test
  public void noteEditorNeedsAHandler()
  {
    NoteEditorBean editor = (NoteEditorBean) SWAF.getManagedBean(NoteEditorBean.BEAN_NAME);
    editor.setNote(new Note("Call back", "todo"), null);
    // With no handler registered, both validate and cancel return failure.
    assertEquals("failure", editor.validate());
    assertEquals("failure", editor.cancel());
    editor.registerHandler(new NoteEditorHandler()
    {
      public String validate(Note pm_note)
      {
        // Echoes both fields, showing that the handler received the note passed to setNote.
        return pm_note.getText() + "/" + pm_note.getType();
      }

      public String cancel(Note pm_note)
      {
        return "cancelled";
      }
    });
    assertEquals("Call back/todo", editor.validate());
    assertEquals("cancelled", editor.cancel());
  }

  @Test
  public void customEntityEditorGivesTheHandlersOutcome()
  {
    CustomEntityEditorBean editor = (CustomEntityEditorBean) SWAF.getManagedBean(CustomEntityEditorBean.BEAN_NAME);
    CustomEntity entity = new CustomEntity();
    entity.setName("colour");
    editor.setCustomEntity(entity);
    editor.registerHandler(new CustomEntityEditorHandler()
    {
      public String validate(CustomEntity pm_entity) throws IOException
      {
        if (pm_entity.getValue() == null)
        {
          throw new IOException("no value");
        }
        return "saved " + pm_entity.getName();
      }

      public String cancel(CustomEntity pm_entity)
      {
        return "cancelled";
      }
    });
    // With no value the handler throws IOException, which the editor reports as failure.
    assertEquals("failure", editor.validate());
    entity.setValue("blue");
    assertEquals("saved colour", editor.validate());
    assertEquals("cancelled", editor.cancel());
  }

  @Test
  public void chartSerieHoldsItsItems()
  {
    // An item without a tooltip is expected to show its value, 2.5, as the tooltip.
    DataModelItem first = new DataModelItem(2.5);
    DataModelItem second = new DataModelItem(4);
    second.setTooltip("four");
    DataModelSerie serie = new DataModelSerie(new DataModelItem[] { first, second });
    serie.setLegend("Sales");
    assertEquals(2, serie.getRowCount());
    serie.setRowIndex(0);
    assertEquals("2.5", ((DataModelItem) serie.getRowData()).getTooltip());
    serie.setRowIndex(1);
    assertEquals("four", ((DataModelItem) serie.getRowData()).getTooltip());
    assertEquals("Sales", serie.getLegend());
    // A null item array gives a row count of -1, the DataModel value for an unknown count, and no
    // available row.
    DataModelSerie empty = new DataModelSerie(null);
    assertEquals(-1, empty.getRowCount());
    assertFalse(empty.isRowAvailable());
  }
}
