package com.cytevia.web.swaf;

import com.cytevia.sas.BaseException;
import com.cytevia.sas.configuration.Configuration;
import com.cytevia.sas.util.Util;

/**
 * Create all {@link WebModule} of the application.
 */
public class ModuleFactory {
	
	
	private final static String CONFIGURATION_CLASS = "module-factory-class";

	/**
	 * The factory class name is read once, when the class loads, from the "module-factory-class"
	 * key.
	 */
	private static String m_moduleFactoryClass =
		Configuration.getImplementationClass(CONFIGURATION_CLASS);

	
	/**
	 * Creates the {@link WebModule} implementation according to the pm_moduleId parameter.
	 * <p>
	 * See {@link WebModule#getName()} method. 
	 * 
	 * @return the module created, or null if the factory cannot be instantiated
	 */
	public static WebModule createModule(String pm_moduleId, String pm_applicationId) {
	
		try {
		
			// A new factory instance is created on every call. Nothing is cached here.
			AbstractModuleFactory factory = (AbstractModuleFactory)Util
				.instantiateClass(m_moduleFactoryClass);
			return factory.createModule(pm_moduleId, pm_applicationId);
		
		} catch (BaseException e) {
			
			// Only BaseException is turned into null. Callers must check for null, and other
			// exceptions from the factory propagate.
			return null;
		}
	}

	/**
	 * Creates all {@link WebModule} implemented in the application.
	 * <p>
	 * The sequence of the {@link WebModule} the array returned is important !
	 * Modules having mandatory captions should returns at the first position !
	 * 
	 * @return the list of the {@link WebModule} created, or null if the factory cannot be
	 *         instantiated
	 */
	public static WebModule[] createModules() {
		
		try {
			
			AbstractModuleFactory factory = (AbstractModuleFactory)Util
				.instantiateClass(m_moduleFactoryClass);
			return factory.createModules();
		
		} catch (BaseException e) {
			
			return null;
		}
		
	}


}
