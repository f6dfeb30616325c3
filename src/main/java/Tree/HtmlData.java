/*
 * Describes a page by its full URL string, an optional fragment reference and the length of the
 * base URL prefix, which toString drops to give a shorter label.
 */
package Tree;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;

public abstract class HtmlData implements Serializable { 
  String name;
  short endBaseUrl;
  String ref;

  public URL getURL() throws MalformedURLException {
    return new URL (this.getName());
  }

  public String getName() {
    return name;
  }
  
  public String getFullName() {
    if (ref == null)
      return name;
    
    return new StringBuffer(String.valueOf(name)).append("#").append(ref).toString();
  }

  public String toString() {
    if (name.length() == endBaseUrl)
      return (ref == null) ? "index.html" : new StringBuffer("index.html#").append(ref).toString();
  
    if (ref == null)
      return name.substring(endBaseUrl);
     
    return (new StringBuffer(String.valueOf(name)).append("#").append(ref).toString()).substring(endBaseUrl);
  }
}
