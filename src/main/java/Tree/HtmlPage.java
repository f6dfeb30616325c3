package Tree;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

public class HtmlPage extends HtmlData {
  //-- User class to manage the HTML elements.
  class HtmlElement implements Serializable {
    String url;
    short id;
    public HtmlElement(String url, short id) {
      this.url = url;
      if (id >= NB_FORMAT)
        this.id = OTHERS;
      else
        this.id = id;
    }
    public String toString() {
      return url;
    }

    // Method used by the JVM for writing into the output stream.
    private void writeObject(ObjectOutputStream out) throws IOException { 
      out.writeObject(url);
      out.writeShort(id);
    }
    // Method used by the JVM for reading from the input stream.
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      url = (String) in.readObject();
      id = in.readShort();
    }
  }
  Vector htmlElements;

  public final static short NB_FORMAT = 5;
  public final static short OTHERS   = 0;
  public final static short PDF      = 1;
  public final static short EXE      = 2;
  public final static short COMPRESS = 3;
  public final static short IMAGE    = 4;

  

  public HtmlPage(String name, String ref, short endBaseUrl) {
    this.name = name;
    this.endBaseUrl = endBaseUrl;
    htmlElements = new Vector();
    this.ref = ref;
  }

  void add(String url, short id) {
    htmlElements.addElement(new HtmlElement(url, id));
  }

  public Vector getAllHtmlElements() {
    return htmlElements;
  }

  // Method used by the JVM for writing into the output stream.
  private void writeObject(ObjectOutputStream out) throws IOException { 
    out.writeObject(name);
    out.writeShort(endBaseUrl);
    out.writeObject(htmlElements);
    out.writeObject(ref);
  }
  // Method used by the JVM for reading from the input stream.
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    name = (String) in.readObject();
    endBaseUrl = in.readShort();
    htmlElements = (Vector) in.readObject();
    ref = (String) in.readObject();
  }
}
