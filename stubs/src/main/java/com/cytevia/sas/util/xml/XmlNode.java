/* Stand-in for the SAS library (com.cytevia.sas), which no registry serves: only what SWAF calls. */
package com.cytevia.sas.util.xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Thin wrapper of a DOM element.
 */
public class XmlNode
{
  private final Element m_element;

  public XmlNode(Element pm_element)
  {
    m_element = pm_element;
  }

  /**
   * Parses a document and returns its root element.
   */
  public static XmlNode parse(InputStream pm_stream) throws IOException
  {
    try
    {
      return new XmlNode(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(pm_stream).getDocumentElement());
    }
    catch (IOException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new IOException("Invalid XML: " + e.getMessage(), e);
    }
  }

  /**
   * The attribute's value, or null when it is absent or empty.
   */
  public String getAttribute(String pm_name)
  {
    String value = m_element.getAttribute(pm_name);
    return value.length() == 0 ? null : value;
  }

  public String getText()
  {
    return m_element.getTextContent().trim();
  }

  /**
   * The direct child elements of that name, in document order.
   */
  public List<XmlNode> getChildren(String pm_name)
  {
    List<XmlNode> children = new ArrayList<XmlNode>();
    for (Node n = m_element.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element && n.getNodeName().equals(pm_name))
      {
        children.add(new XmlNode((Element) n));
      }
    }
    return children;
  }

  /**
   * Every element of that name below this one, in document order.
   */
  public List<XmlNode> findNodes(String pm_name)
  {
    List<XmlNode> nodes = new ArrayList<XmlNode>();
    NodeList list = m_element.getElementsByTagName(pm_name);
    for (int i = 0; i < list.getLength(); i++)
    {
      nodes.add(new XmlNode((Element) list.item(i)));
    }
    return nodes;
  }
}
