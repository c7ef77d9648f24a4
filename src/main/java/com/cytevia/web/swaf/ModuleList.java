package com.cytevia.web.swaf;

import java.io.Serializable;

/**
 * Bean utility class for WebModule list management.
 */
public class ModuleList implements Serializable {

    private WebModule[] m_modules = null;


    /**
     * The module list, created lazily.
     * 
     * @return the module list, or null if it cannot be created
     */
    public WebModule[] get() {

        // Cached after the first non-null result. A null result is retried on the next call.
        if (m_modules == null) m_modules = ModuleFactory.createModules();

        return m_modules;
    }


    /**
     * Gets the module definition with the application and module names.
     * 
     * @return the module looking for, or null if it is not found
     */
    public WebModule get(String pm_moduleName, String pm_applicationName) {

        if (m_modules == null) m_modules = get();

        if (m_modules == null) return null;

        for (int i = 0; i < m_modules.length; i++) {

            // The first module matching both the module name and the application name is returned.
            // Order follows the factory's array.
            if (m_modules[i].getName().equals(pm_moduleName)
                && m_modules[i].getModule().getApplication().getName().equals(pm_applicationName)) {
                return m_modules[i];
            }
        }
    
        return null;
    }
    
}
