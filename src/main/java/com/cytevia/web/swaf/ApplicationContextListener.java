package com.cytevia.web.swaf;

import com.cytevia.sas.configuration.ApplicationEnvironment;
import com.cytevia.sas.event.logging.Console;
import com.cytevia.sas.event.logging.Logger;
import com.cytevia.sas.util.ApplicationStatus;
import com.cytevia.sas.util.Util;
import com.cytevia.web.swaf.event.system.EventSysm2004;
import com.cytevia.web.swaf.event.system.EventSysm2005;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * The Application context listener used by the servlet container.
 * <p>
 * For each servlet type application, there should be only one ApplicationContextListener of the
 * same application.
 * <p>
 * This class is executed at application loading or unloading. More precisely to initialize the
 * servlet context.
 * <ul>
 * <li>It loads the application in the {@link SWAF#initialize()} method
 * <li>It destroys the {@link Logger} when the application stops
 * <li>It provides utilities context in the {@link #getInformation(ServletContextEvent)} method and
 * in the variable context.
 * </ul>
 */
public class ApplicationContextListener implements ServletContextListener {

    public ApplicationContextListener() {
    }


    public void contextInitialized(ServletContextEvent pm_event) {
        Console.log("The SWAF application is loading...", ApplicationContextListener.class);

        // The servlet context is stored before preInitialize and SWAF.initialize so that both can
        // reach it through SWAF.
        SWAF.setServletContext(pm_event.getServletContext());

        // Sub-class hook. It runs before the configuration is printed and before the framework
        // starts.
        preInitialize(pm_event);

        // Shows configuration
        Console.log(getInformation(pm_event), ApplicationContextListener.class);

        // starts application
        SWAF.initialize();

        // EVENT: System Application Started
        if (ApplicationStatus.getCurrentStatus().getStatus() == ApplicationStatus.RUNNING) {
            // The started event is raised only when initialize left the status RUNNING. In any
            // other case, only a console message is written and no exception is thrown.
            new EventSysm2004(SWAF.getApplicationId(), SWAF.getApplicationVersion());
        } else {
            Console.log(
                ">>> FATAL ERROR <<< The SWAF application cannot be started. "
                    + "Please check your system and application configurations.",
                ApplicationContextListener.class);
        }
    }


    public void contextDestroyed(ServletContextEvent pm_event) {
        // The destroyed event is raised only for an application that reached RUNNING. A failed
        // start only gets a console message.
        if (ApplicationStatus.getCurrentStatus().getStatus() == ApplicationStatus.RUNNING) {
            // EVENT: System Application Destroyed
            new EventSysm2005(SWAF.getApplicationId());
        } else {
            Console.log("The SWAF application is stopping...", ApplicationContextListener.class);
        }

        // Be sure the destroy of Logger
        Logger.destroy();

        // The Logger is already destroyed at this point, so only Console may be used.
        Console.log("The SWAF application is stopped. Bye bye !", ApplicationContextListener.class);
    }


    /**
     * Gets all information about the application : packages, JVM, JEE container
     * 
     * @return A text string
     */
    protected String getInformation(ServletContextEvent pm_event) {
        // Add package information
        ApplicationEnvironment.addInformation("The SWAF library", SWAF.class.getPackage());

        ServletContext context = pm_event.getServletContext();
        // Example of the appended lines: "The servlet container:" followed by "--> Java Servlet
        // API: 2.5" and "--> Servlet container: " plus the server info.
        StringBuffer buffer = new StringBuffer();
        buffer.append(ApplicationEnvironment.getInformation());

        // Add container information
        buffer.append(Util.EOL).append("The servlet container:");

        buffer.append(Util.EOL).append("\t").append("--> Java Servlet API: ")
            .append(context.getMajorVersion()).append(".").append(context.getMinorVersion());

        buffer.append(Util.EOL).append("\t").append("--> Servlet container: ")
            .append(context.getServerInfo());

        return buffer.toString();
    }


    /**
     * Used to overwrite by sub-class that requires actions before the initialization of the SWAF
     * framework.
     */
    protected void preInitialize(ServletContextEvent pm_event) {
    }


}
