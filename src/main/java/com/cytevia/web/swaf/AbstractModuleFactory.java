package com.cytevia.web.swaf;

import com.cytevia.sas.configuration.Configuration;

/** 
 * All SWAF application should implement this ModuleFactory class:
 * can create all {@link WebModule} of the application.
 * <p>
 * In case of more than on application in the WebContainer,
 * each application should have its own {@link AbstractModuleFactory} class.
 * <p>
 * This class is instantiated by the {@link ModuleFactory} class.
 *
 * @see ModuleFactory
 */
public abstract class AbstractModuleFactory {

	
	/**
	 * Configuration key for the module implementation class.
	 */
	private final static String CONFIGURATION_CLASS = "module-class";

	/**
	 * Resolved once, when the class loads, from the "module-class" configuration key. Subclasses
	 * read it as a shared static value.
	 */
	protected static String m_moduleClass =
		Configuration.getImplementationClass(CONFIGURATION_CLASS);

	
	/**
	 * Creates all {@link WebModule} implemented in the application.
	 * <p>
	 * The sequence of the {@link WebModule} the array returned is important !
	 * Modules having mandatory captions should returns at the first position !
	 * 
	 * @return the list of the {@link WebModule} created
	 */
	public abstract WebModule[] createModules();


	/**
	 * Creates a {@link WebModule} implementation according to the pm_name parameter.
	 * <p>
	 * See {@link WebModule#getName()} method. 
	 * 
	 * @return the module created
	 */
	public abstract WebModule createModule(String pm_name, String pm_applicationName);
	
}
