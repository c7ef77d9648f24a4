package com.cytevia.web.swaf;

import java.io.Serializable;

/**
 * Serializable marker interface for module access.
 */
public interface ModuleAccess extends Serializable {

}
