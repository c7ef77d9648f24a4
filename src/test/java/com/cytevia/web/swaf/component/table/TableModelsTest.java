/*
 * Tests the table models against an in-memory H2 table that each test creates anew, reading rows
 * through a RecordSet over a scrollable result set. CacheModel is driven through paging, sorting,
 * selection and page mode. CursorModel is driven through paging alone. The People subclass of
 * LazyCacheModel runs a LIMIT/OFFSET query for each range it loads and records that range. Results
 * are read as page names and selected-page strings, and a last test covers the comparator factory
 * and dynamic columns.
 */
package com.cytevia.web.swaf.component.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cytevia.sas.database.OrderByParameter;
import com.cytevia.sas.database.RecordSet;
import com.cytevia.web.swaf.component.table.dynamic.AbstractTableModel;
import com.cytevia.web.swaf.component.table.dynamic.Column;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.faces.model.DataModel;
import javax.faces.model.ListDataModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The table models over 25 rows of an H2 table: row i is named "P&lt;i&gt;" (two
 * digits) and has the age (7 * i) mod 25 + 1.
 */
public class TableModelsTest
{
  private Connection m_connection;

  public static class Person extends AbstractTableItem
  {
    private String m_name;
    private String m_age;

    public void load(ResultSet pm_resultSet) throws SQLException
    {
      m_name = pm_resultSet.getString("NAME");
      m_age = pm_resultSet.getString("AGE");
    }

    public String getName()
    {
      return m_name;
    }

    public String getAge()
    {
      return m_age;
    }
  }

  @Before
  public void createRows() throws SQLException
  {
    // The in-memory database lasts while this connection is open, so closing it in dropRows
    // discards the table before the next test creates it again.
    m_connection = DriverManager.getConnection("jdbc:h2:mem:tables");
    m_connection.createStatement().execute("CREATE TABLE PERSON (ID INT PRIMARY KEY, NAME VARCHAR(10), AGE VARCHAR(3))");
    PreparedStatement insert = m_connection.prepareStatement("INSERT INTO PERSON VALUES (?, ?, ?)");
    for (int i = 1; i <= 25; i++)
    {
      insert.setInt(1, i);
      insert.setString(2, String.format("P%02d", i));
      // Because 7 and 25 share no factor, the ages for i = 1 to 25 cover 1 to 25 once each. For
      // example, i = 1 gives 8, i = 18 gives 2 and i = 25 gives 1.
      insert.setString(3, String.valueOf(7 * i % 25 + 1));
      insert.executeUpdate();
    }
  }

  @After
  public void dropRows() throws SQLException
  {
    m_connection.close();
  }

  private RecordSet rows() throws SQLException
  {
    // A scrollable result set lets the models move backwards through the rows, as the cursor
    // model's previousPage and lastPage do.
    return new RecordSet(m_connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)
        .executeQuery("SELECT NAME, AGE FROM PERSON ORDER BY ID"));
  }

  private static String names(AbstractModel pm_model)
  {
    StringBuilder sb = new StringBuilder();
    for (Object item : (List) pm_model.getPageData().getWrappedData())
    {
      sb.append(((Person) item).getName()).append(' ');
    }
    return sb.toString().trim();
  }

  private static String first(AbstractModel pm_model, boolean pm_age)
  {
    Person person = (Person) ((List) pm_model.getPageData().getWrappedData()).get(0);
    return pm_age ? person.getAge() : person.getName();
  }

  @Test
  public void cacheModelPagesOverAllRows() throws SQLException
  {
    CacheModel model = new CacheModel(Person.class);
    model.setData(rows());
    // 25 rows at 10 per page give 3 pages of 10, 10 and 5 rows.
    assertEquals("3", model.getPageCount());
    assertEquals("1", model.getSelectedPage());
    assertEquals("P01 P02 P03 P04 P05 P06 P07 P08 P09 P10", names(model));
    assertFalse(model.getHasPreviousPage());
    // previousPage on the first page stays on page 1, and nextPage on the last page stays on page
    // 3.
    model.previousPage();
    assertEquals("1", model.getSelectedPage());
    model.nextPage();
    model.nextPage();
    model.nextPage();
    assertEquals("3", model.getSelectedPage());
    assertEquals("P21 P22 P23 P24 P25", names(model));
    assertFalse(model.getHasNextPage());
    model.firstPage();
    model.lastPage();
    // From the last page, previousPage lands on page 2, a full page of 10.
    model.previousPage();
    assertEquals("2", model.getSelectedPage());
    assertEquals(10, model.getPageItemCount());
  }

  @Test
  public void cacheModelSortsOnlyWhenColumnOrDirectionChanges() throws SQLException
  {
    final int[] sorts = new int[1];
    CacheModel model = new CacheModel(Person.class)
    {
      protected void sort(String pm_column, boolean pm_ascending)
      {
        sorts[0]++;
        super.sort(pm_column, pm_ascending);
      }
    };
    model.setData(rows());
    // Repeating an unchanged column and direction does not sort again, so three requests give two
    // sorts.
    model.setSort("name");
    model.setSortAscending(false);
    assertEquals("P25", first(model, false));
    model.setSort("name");
    model.setSortAscending(true);
    assertEquals("P01", first(model, false));
    model.setSort("name");
    model.setSortAscending(true);
    assertEquals(2, sorts[0]);
    // a new column keeps the direction
    model.setSort("age@Numeric");
    model.setSortAscending(false);
    assertEquals("1", first(model, true));
    model.setSort("age@Numeric");
    model.setSortAscending(false);
    assertEquals("25", first(model, true));
    model.setSort("age");
    model.setSortAscending(false);
    // Without the @Numeric suffix the ages compare as strings, so descending order puts "9" before
    // "25".
    assertEquals("9", first(model, true));
    assertEquals(5, sorts[0]);
  }

  @Test
  public void cacheModelSelectsAndEnlargesPages() throws SQLException
  {
    CacheModel model = new CacheModel(Person.class);
    model.setData(rows());
    // selectAll selects the 10 items of the current page, not all 25 rows.
    model.selectAll();
    assertEquals(10, model.getSelectedItems().size());
    assertEquals("P01", ((Person) model.getSelectedItem()).getName());
    model.selectInvert();
    assertEquals(0, model.getSelectedItems().size());
    // onRowSelected takes the row at the page data's current index, here 3, which is the fourth
    // item, P04.
    model.getPageData().setRowIndex(3);
    model.onRowSelected();
    assertEquals("P04", ((Person) model.getSelectedItem()).getName());
    model.setAllSelectedStatus(true);
    model.lastPage();
    // After marking every item selected, the last page reports 5 selected items, its own size.
    assertEquals(5, model.getSelectedItems().size());
    model.selectNone();
    assertEquals(0, model.getSelectedItems().size());
    // In the other mode, once firstPage refreshes the page, all 25 rows are on one page. Switching
    // back restores 10.
    model.switchPageMode();
    assertFalse(model.isNormalPageMode());
    model.firstPage();
    assertEquals(25, model.getPageItemCount());
    model.switchPageMode();
    model.firstPage();
    assertEquals(10, model.getPageItemCount());
  }

  @Test
  public void cursorModelReadsPagesFromTheResultSet() throws SQLException
  {
    CursorModel model = new CursorModel(Person.class);
    model.setData(rows());
    assertEquals("P01 P02 P03 P04 P05 P06 P07 P08 P09 P10", names(model));
    model.nextPage();
    assertEquals("P11 P12 P13 P14 P15 P16 P17 P18 P19 P20", names(model));
    model.previousPage();
    assertEquals("P01 P02 P03 P04 P05 P06 P07 P08 P09 P10", names(model));
    assertFalse(model.getHasPreviousPage());
    assertTrue(model.getHasNextPage());
    // The cursor model's last page shows the final ten rows, P16 to P25, rather than the five-row
    // remainder.
    model.lastPage();
    assertEquals("3", model.getSelectedPage());
    assertEquals("P16 P17 P18 P19 P20 P21 P22 P23 P24 P25", names(model));
    assertFalse(model.getHasNextPage());
    model.previousPage();
    assertEquals("2", model.getSelectedPage());
    assertEquals("P11 P12 P13 P14 P15 P16 P17 P18 P19 P20", names(model));
    model.firstPage();
    assertEquals("P01", first(model, false));
    model.resetData();
    assertEquals("0", model.getPageCount());
  }

  /**
   * Not static, so loadItems can use the test's connection.
   */
  public class People extends LazyCacheModel
  {
    List<String> loads = new ArrayList<String>();

    /**
     * pm_from and pm_to are 1-based and inclusive, so LIMIT is pm_to - pm_from + 1 and OFFSET is
     * pm_from - 1. For 21-35 that is LIMIT 15 OFFSET 20, which returns rows 21 to 25.
     */
    protected void loadItems(int pm_from, int pm_to)
    {
      loads.add(pm_from + "-" + pm_to);
      // The first query entry gives the order. Without a sort column the rows come in ID order,
      // and a descending sort appends DESC.
      OrderByParameter order = (OrderByParameter) createQuery(new ArrayList()).get(0);
      try
      {
        PreparedStatement query = m_connection.prepareStatement("SELECT NAME, AGE FROM PERSON ORDER BY "
            + (order.getColumn() == null ? "ID" : order.getColumn() + (order.isAscending() ? "" : " DESC"))
            + " LIMIT ? OFFSET ?");
        query.setInt(1, pm_to - pm_from + 1);
        query.setInt(2, pm_from - 1);
        ResultSet rs = query.executeQuery();
        // Cleared first so the rows of the previous range are not kept alongside the new ones.
        deleteItems();
        while (rs.next())
        {
          Person person = new Person();
          person.load(rs);
          addItem(person);
        }
        rs.close();
      }
      catch (SQLException e)
      {
        throw new IllegalStateException(e);
      }
    }
  }

  @Test
  public void lazyModelLoadsTheRangeOfTheSelectedPage()
  {
    People model = new People();
    // With 5 rows per page, a load is 15 rows wide. Page 1 loads 1-15 and pages 2 and 3 are served
    // from it. The last page, rows 21-25, triggers the load 21-35.
    model.setMaximumPageSize(5);
    model.setRowCount(25);
    model.firstPage();
    assertEquals("P01 P02 P03 P04 P05", names(model));
    model.nextPage();
    model.nextPage();
    assertEquals("P11 P12 P13 P14 P15", names(model));
    model.lastPage();
    assertEquals("P21 P22 P23 P24 P25", names(model));
    assertEquals(Arrays.asList("1-15", "21-35"), model.loads);

    // a second search on the same model
    model.firstPage();
    model.resetData();
    model.setRowCount(25);
    model.firstPage();
    assertEquals("P01 P02 P03 P04 P05", names(model));

    // createQuery is expected to return a new list with the filters followed by the order
    // parameter, leaving the given list at one entry.
    List filters = new ArrayList(Arrays.asList("AGE > ?"));
    model.setSort("NAME");
    List query = model.createQuery(filters);
    assertEquals(1, filters.size());
    assertEquals("AGE > ?", query.get(0));
    assertEquals("NAME", ((OrderByParameter) query.get(1)).getColumn());
  }

  @Test
  public void comparatorTypesAndDynamicColumns()
  {
    // An unknown type suffix falls back to the string comparator, and a null column gives no
    // comparator. Datetime is rejected with IllegalArgumentException.
    assertTrue(ComparatorFactory.getComparator("name@Unknown", true) instanceof StringColumnComparator);
    assertNull(ComparatorFactory.getComparator(null, true));
    try
    {
      ComparatorFactory.getComparator("born@Datetime", true);
      assertTrue("Datetime has no comparator", false);
    }
    catch (IllegalArgumentException expected)
    {
    }

    AbstractTableModel table = new AbstractTableModel()
    {
      protected DataModel createModel()
      {
        // The rows have different lengths, so the second row has no cell for column 1.
        return new ListDataModel(Arrays.asList(Arrays.asList("a", "b"), Arrays.asList("c")));
      }

      protected List createColumns()
      {
        return Arrays.asList(new Column(0, "first", this), new Column(1, "second", this));
      }
    };
    Column second = (Column) table.getColumns().get(1);
    // Index -1 means no current row, for which a column value is expected to be null.
    table.getModel().setRowIndex(-1);
    assertNull(second.getValue());
    table.getModel().setRowIndex(0);
    assertEquals("b", second.getValue());
    table.getModel().setRowIndex(1);
    assertEquals("c", ((Column) table.getColumns().get(0)).getValue());
    assertNull(second.getValue());
  }
}
