/*
 * Turns a column spec of the form name or name@type into a comparator for sorting. The name, with
 * its first letter uppercased, becomes the property suffix the comparator reflects on; the type,
 * matched ignoring case, chooses string or numeric comparison. For example "price@numeric" gives a
 * NumberColumnComparator on getPrice, and "title" a StringColumnComparator on getTitle.
 */
package com.cytevia.web.swaf.component.table;

public class ComparatorFactory {

    public static AbstractColumnComparator getComparator(String pm_formattedAttribute, boolean pm_isAscending) {
        if (pm_formattedAttribute == null) {
            return null;
        }
        AttributeType type = getType(pm_formattedAttribute);
        if (type == AttributeType.STRING) {
            return new StringColumnComparator(getMethodName(pm_formattedAttribute), pm_isAscending);
        }
        else if (type == AttributeType.NUMERIC) {
            return new NumberColumnComparator(getMethodName(pm_formattedAttribute), pm_isAscending);
        }
        // Reached for DATETIME, which AttributeType.get recognises but no comparator here handles.
        throw new IllegalArgumentException("Type not yet supported (" + pm_formattedAttribute + ")");
    }

    private static String getMethodName(String pm_formattedAttribute) {
        int index = pm_formattedAttribute.indexOf("@");
        if (index > 0) {
            pm_formattedAttribute = pm_formattedAttribute.substring(0, index);
        }
        return pm_formattedAttribute.substring(0, 1).toUpperCase() + pm_formattedAttribute.substring(1);
    }

    private static AttributeType getType(String pm_formattedAttribute) {
        int index = pm_formattedAttribute.indexOf("@");
        // An "@" at position 0 is not a separator: the type defaults to STRING and the "@" stays
        // in the name.
        if (index > 0) {
            return AttributeType.get(pm_formattedAttribute.substring(index + 1));
        }
        return AttributeType.STRING;
    }

    static class AttributeType
    {
        public static final AttributeType STRING = new AttributeType("String");
        public static final AttributeType NUMERIC = new AttributeType("Numeric");
        public static final AttributeType DATETIME = new AttributeType("Datetime");
        
        private String m_name;

        private AttributeType(String pm_name) {
            m_name = pm_name;
        }

        public String getName() {
            return m_name;
        }

        /**
         * Unknown type names fall back to STRING rather than failing.
         */
        public static AttributeType get(String pm_name) {
            if (pm_name.equalsIgnoreCase(DATETIME.getName())) {
                return DATETIME;
            }
            if (pm_name.equalsIgnoreCase(NUMERIC.getName())) {
                return NUMERIC;
            }
            return STRING;
        }
    }
}
