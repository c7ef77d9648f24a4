/*
 * Declares an empty public class with no members of its own.
 */
package com.cytevia.web.swaf.util;

public class FacesOperatorService {}
