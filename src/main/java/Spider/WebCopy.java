package Spider;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Copies a document and every document of its folder on the server that
 * the copied HTML pages lead to, into a local directory.
 */
public class WebCopy {
  public boolean verbose;
  public boolean forceOverwrite;
  // The local directory, ending with the separator.
  public String home_dir;

  public void copy(String url) {
    try {
      URL start = new URL(url);
      String server = new URL(start, "/").toExternalForm();
      String folder = new URL(start, ".").toExternalForm();
      Hashtable found = new Hashtable();
      Vector queue = new Vector();
      found.put(MySpider.getName(start), start);
      queue.addElement(start);

      // The copy stops when its thread is interrupted.
      for (int i = 0; i < queue.size() && !Thread.currentThread().isInterrupted(); i++) {
        Vector links;
        try {
          links = save((URL) queue.elementAt(i), server);
        } catch (IOException e) {
          continue;
        }
        for (int j = 0; j < links.size(); j++) {
          String name = MySpider.getName((URL) links.elementAt(j));
          if (name.startsWith(folder) && !found.containsKey(name)) {
            found.put(name, name);
            queue.addElement(links.elementAt(j));
          }
        }
      }
    } catch (MalformedURLException e) {}
  }

  // Saves the document at its path on the server, and returns the links of an HTML page.
  Vector save(URL url, String server) throws IOException {
    if (verbose)
      System.out.println(url);
    URLConnection connection = url.openConnection();
    InputStream input = connection.getInputStream();
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    input.transferTo(bytes);
    input.close();

    // A redirected document is saved at the path it was found at.
    url = connection.getURL();
    String path = url.getPath();
    File file = new File(home_dir + (path.endsWith("/") ? path + "index.html" : path).substring(1));
    if (forceOverwrite || !file.exists()) {
      file.getParentFile().mkdirs();
      FileOutputStream output = new FileOutputStream(file);
      bytes.writeTo(output);
      output.close();
    }

    if (!MySpider.isPage(url, server))
      return new Vector();
    return MySpider.getLinks(url, new ByteArrayInputStream(bytes.toByteArray()));
  }
}
