/*
 * Each test starts SWAF, installs a certificate that refuses Audit and signs ann in, then drives
 * that session's navigator directly. History is checked through back, next, the returned outcomes
 * and the tooltip names. Page and module callbacks are observed through Bean, which the navigator
 * finds in the HTTP session under the module's bean name, for example BillingBean. Console output
 * is captured wherever an event code must be logged.
 */
package com.cytevia.web.swaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.faces.application.FacesMessage;
import javax.servlet.http.HttpSessionBindingEvent;

import org.apache.cayenne.CayenneDataObject;
import org.apache.cayenne.ObjectId;
import org.apache.cayenne.PersistenceState;
import org.apache.cayenne.access.DataContext;
import org.apache.cayenne.access.DataDomain;
import org.apache.cayenne.map.DataMap;
import org.apache.cayenne.map.DbEntity;
import org.apache.cayenne.map.ObjEntity;
import org.junit.Before;
import org.junit.Test;

/**
 * Module navigation, the module page life cycle and sessions, behind the test's own
 * licence, which refuses the Audit module.
 */
public class ModuleNavigatorTest extends SwafTestCase
{
  private AbstractSession m_session;
  private ModuleNavigator m_navigator;

  /**
   * Counts its callbacks. pendingAtModuleLoad records how many modified objects the thread's data
   * context holds when moduleLoaded runs, and stays -1 if it never runs.
   */
  public static class Bean extends BaseBean
  {
    int pages;
    int modules;
    int pendingAtModuleLoad = -1;

    public void pageLoaded()
    {
      pages++;
    }

    public void moduleLoaded()
    {
      modules++;
      pendingAtModuleLoad = DataContext.getThreadDataContext().modifiedObjects().size();
    }
  }

  @Before
  public void startBehindTheLicence() throws Exception
  {
    start();
    grantLicense("Audit");
    m_session = signIn("ann");
    m_navigator = m_session.getModuleNavigator();
  }

  private String messages()
  {
    StringBuilder sb = new StringBuilder();
    for (java.util.Iterator i = facesContext.getMessages(); i.hasNext();)
    {
      sb.append(((FacesMessage) i.next()).getSummary());
    }
    return sb.toString();
  }

  @Test
  public void selectingModulesKeepsHistoryOutcomesAndViews()
  {
    assertEquals("HomeBilling", m_navigator.setActiveModule("Billing"));
    assertEquals("Ready", m_session.getStatusDescription());
    assertFalse(m_navigator.hasBack());
    facesContext.getViewRoot().setViewId("/billing/list.jsp");
    assertNull(m_navigator.getModuleViewId());
    // The form without an argument reads the module name from the module_name request parameter.
    request.addParameter("module_name", "Reports");
    assertEquals("HomeReports", m_navigator.setActiveModule());
    assertTrue(m_navigator.hasBack());
    assertFalse(m_navigator.hasNext());
    assertEquals("Go to the Billing module", m_navigator.getBackModuleName());
    assertNull(m_navigator.getNextModuleName());

    Bean bean = new Bean();
    session.setAttribute("BillingBean", bean);
    // The view is /billing/list.jsp, so going back to Billing gives the outcome BillingList
    // registered by the test Factory and calls pageLoaded once on BillingBean.
    assertEquals("BillingList", m_navigator.back());
    assertEquals(1, bean.pages);
    assertEquals("Billing", m_navigator.getActiveModule().getName());
    assertEquals("Go to the Reports module", m_navigator.getNextModuleName());
    assertTrue(m_navigator.getIsBackEmpty());
    // back at the first entry stays there
    assertEquals("BillingList", m_navigator.back());
    assertEquals("HomeReports", m_navigator.next());
    assertTrue(m_navigator.getIsNextEmpty());
    // selecting the module ahead moves onto it; selecting the active one changes nothing
    m_navigator.back();
    m_navigator.setActiveModule("Reports");
    assertFalse(m_navigator.hasNext());
    m_navigator.back();
    m_navigator.setActiveModule("Billing");
    assertEquals("Billing", m_navigator.getActiveModule().getName());
    assertEquals("Go to the Reports module", m_navigator.getNextModuleName());
  }

  @Test
  public void refusedSelectionsFailAndLeaveTheHistory()
  {
    // No module_name parameter is set, so the form without an argument fails.
    assertEquals(SWAF.FAILURE, m_navigator.setActiveModule());
    // An unknown name fails and logs Sysm1020. The refused Audit module fails with a faces
    // message. After logout, Billing fails with Sysm1026, and the dummy module is reported as
    // active.
    assertTrue(console(() -> assertEquals(SWAF.FAILURE, m_navigator.setActiveModule("Nope"))).contains("Sysm1020"));
    assertEquals(SWAF.FAILURE, m_navigator.setActiveModule("Audit"));
    assertEquals("Sorry : Module Audit is not Licensed..", messages());
    m_session.logout();
    assertTrue(console(() -> assertEquals(SWAF.FAILURE, m_navigator.setActiveModule("Billing"))).contains("Sysm1026"));
    assertTrue(messages(), messages().contains("You do not have Access to Billing"));
    assertEquals(WebModule.DUMMY_MODULE_ID, m_navigator.getActiveModule().getName());
  }

  @Test
  public void newModuleRollsBackPendingChangesAndIsLoadedOnce()
  {
    // Builds a Cayenne data map and context with no database, then registers one committed Item
    // and changes it, so the context starts with one pending change.
    DataMap map = new DataMap("map");
    map.addDbEntity(new DbEntity("ITEM"));
    ObjEntity entity = new ObjEntity("Item");
    entity.setDbEntityName("ITEM");
    entity.setClassName(CayenneDataObject.class.getName());
    map.addObjEntity(entity);
    DataDomain domain = new DataDomain("domain");
    domain.addMap(map);
    DataContext context = domain.createDataContext();
    DataContext.bindThreadDataContext(context);
    CayenneDataObject item = new CayenneDataObject();
    item.setObjectId(new ObjectId("Item", "ID", 1));
    item.setPersistenceState(PersistenceState.COMMITTED);
    context.getObjectStore().registerNode(item.getObjectId(), item);
    item.setDataContext(context);
    item.writeProperty("name", "changed");
    assertEquals(1, context.modifiedObjects().size());

    Bean bean = new Bean();
    m_navigator.setActiveModule("Billing");
    // Two getLoadPage calls after selecting Billing call moduleLoaded only once. By then the
    // pending change has been rolled back, so pendingAtModuleLoad is 0.
    assertFalse(bean.getLoadPage());
    bean.getLoadPage();
    assertEquals(1, bean.modules);
    assertEquals(0, bean.pendingAtModuleLoad);
    // Selecting another module makes the next getLoadPage load again, which brings the count to 2.
    m_navigator.setActiveModule("Reports");
    bean.getLoadPage();
    assertEquals(2, bean.modules);
    // Unbinds the context so later tests on this thread do not see it.
    DataContext.bindThreadDataContext(null);
  }

  @Test
  public void boundSessionIsRegisteredAndLogoutInvalidatesItsNavigator()
  {
    final HttpSessionBindingEvent binding = new HttpSessionBindingEvent(session, "userSession", m_session);
    // Set before binding because valueBound copies the HTTP session id into the user session.
    session.setId("S1");
    assertTrue(console(() -> m_session.valueBound(binding)).contains("Sysm2007 application=test"));
    assertEquals("S1", m_session.getSessionId());
    m_navigator.setActiveModule("Billing");
    m_session.logout();
    assertFalse(m_session.isAuthenticated());
    assertEquals(WebModule.DUMMY_MODULE_ID, m_navigator.getActiveModule().getName());
    String unbound = console(() -> m_session.valueUnbound(binding));
    // Unbinding is expected to log both Sysm2008 and Sysm2009.
    assertTrue(unbound, unbound.contains("Sysm2008") && unbound.contains("Sysm2009"));
  }
}
