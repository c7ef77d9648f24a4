<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %><%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view><html><body><h:outputText value="The licence of this application is not valid."/></body></html></f:view>
