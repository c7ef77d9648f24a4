package com.cytevia.web.swaf;

import com.cytevia.sas.event.logging.Console;

import java.io.Serializable;

import org.apache.cayenne.access.DataContext;

/**
 * Provides a general implementation for the beans to not repeat them again.
 * <p>
 * It implements automatically {@link java.io.Serializable}.
 * <p>
 * The SWAF framework has a determined <i>life cycle</i>. Beans extending this bean can
 * execute specific code on events of this <i>life cycle</i>.
 */
public class BaseBean implements Serializable {

    /**
     * Always returns false. When a new module has been selected, it runs the module loading
     * operations.
     * 
     * @return false always
     */
    public boolean getLoadPage() {

        // a new module has been selected in the module navigator
        if (SWAF.getSession().getModuleNavigator().isNewSelectedModule()) {

            // The flag is cleared first, so the loading steps run once per module selection even
            // though the page reads this property repeatedly.
            SWAF.getSession().getModuleNavigator().setNewSelectedModuleFlag(false);
            SWAF.getSession().setActiveServerTrx(false);

            // Pending changes are rolled back before moduleLoaded, so the new module starts with a
            // clean data context.
            moduleLoadingRollbackRequired();

            moduleLoaded();
        }

        return false;
    }


    /**
     * Hook for sub-classes on a page loading. Does nothing by default.
     */
    public void pageLoaded() {
    }


    /**
     * Is executed only on a module loading action, i.e. on a new selected module in the module
     * navigator.
     */
    public void moduleLoaded() {
    }


    /**
     * Rollback all modified cayenne datas if some cayenne modified objects remain.
     */
    public void moduleLoadingRollbackRequired() {

        // A thread without a bound DataContext makes the next line throw IllegalStateException.
        DataContext context = DataContext.getThreadDataContext();

        if (context.modifiedObjects().size() > 0) {

            Console
                .log(
                    "BaseBean detects that a previous cayenne transaction is not yet finished. "
                        + "Rollback it now !", this.getClass());

            try {
                context.rollbackChanges();

            } catch (Exception e) {
                // A rollback failure is logged and swallowed. getLoadPage still goes on to call
                // moduleLoaded.
                Console.log(
                    "BaseBean detects an abnormal error during the rollbackChanges process !",
                    this.getClass());
            }
        }
    }


}
