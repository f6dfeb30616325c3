package Spider;

import Tree.HtmlData;
import Tree.HtmlLink;
import Tree.HtmlPage;
import Tree.HtmlTree;

import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.parser.ParserDelegator;
import javax.swing.tree.DefaultMutableTreeNode;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Explores a server from a start page into a tree of pages and links,
 * breadth first, up to a given number of links away from the start page.
 */
public class MySpider {
  URL start;
  short depth;

  // The file extensions of the elements of each kind, indexed by HtmlPage's kinds.
  static final String[][] EXTENSIONS = {
    {},
    {".pdf"},
    {".exe", ".bat", ".bin"},
    {".zip", ".gz", ".tgz", ".tar", ".z", ".rar", ".arj"},
    {".gif", ".jpg", ".jpeg", ".png", ".bmp", ".xbm"}
  };

  public MySpider(String url) throws MalformedURLException {
    start = new URL(url);
    // An empty path stands for the root of the server.
    if (start.getFile().length() == 0)
      start = new URL(start, "/");
  }

  public void setDepth(short depth) {
    this.depth = depth;
  }

  public HtmlTree launch() throws IOException {
    String server = new URL(start, "/").toExternalForm();
    short endBaseUrl = (short) server.length();
    HtmlTree tree = new HtmlTree();
    // The nodes of the pages already in the tree, by URL.
    Hashtable pages = new Hashtable();
    // The nodes to explore, in the order they were found.
    Vector queue = new Vector();

    DefaultMutableTreeNode root =
      new DefaultMutableTreeNode(new HtmlPage(getName(start), start.getRef(), endBaseUrl));
    tree.setRoot(root);
    pages.put(getName(start), root);
    queue.addElement(root);

    for (int i = 0; i < queue.size(); i++) {
      DefaultMutableTreeNode node = (DefaultMutableTreeNode) queue.elementAt(i);
      Vector links = new Vector();
      try {
        URLConnection connection = ((HtmlData) node.getUserObject()).getURL().openConnection();
        InputStream input = connection.getInputStream();
        links = getLinks(connection.getURL(), input);
        input.close();
      } catch (IOException e) {
        // Only the start page's failure ends the exploration.
        if (node == root)
          throw e;
      }
      // The parser stops early in an interrupted thread, so the flag is checked after each page.
      if (Thread.interrupted())
        throw new InterruptedIOException("Exploration stopped");

      Hashtable seen = new Hashtable();
      for (int j = 0; j < links.size(); j++) {
        URL link = (URL) links.elementAt(j);
        String name = getName(link);
        if (seen.put(link.toExternalForm(), link) != null)
          continue;
        if (!isPage(link, server))
          tree.addToHtmlPage(node, link.toExternalForm(), getKind(link));
        else if (pages.containsKey(name))
          tree.addChild(node, new DefaultMutableTreeNode(
            new HtmlLink((DefaultMutableTreeNode) pages.get(name), link.getRef())));
        else if (node.getLevel() < depth) {
          DefaultMutableTreeNode child =
            new DefaultMutableTreeNode(new HtmlPage(name, link.getRef(), endBaseUrl));
          tree.addChild(node, child);
          pages.put(name, child);
          queue.addElement(child);
        }
      }
    }
    return tree;
  }

  /**
   * Returns the URLs of the href and src attributes of an HTML document,
   * resolved against its URL. What can't be made a URL is skipped.
   */
  static Vector getLinks(final URL base, InputStream input) throws IOException {
    final Vector links = new Vector();
    HTMLEditorKit.ParserCallback callback = new HTMLEditorKit.ParserCallback() {
      public void handleStartTag(HTML.Tag tag, MutableAttributeSet attributes, int pos) {
        add(attributes.getAttribute(HTML.Attribute.HREF));
        add(attributes.getAttribute(HTML.Attribute.SRC));
      }
      public void handleSimpleTag(HTML.Tag tag, MutableAttributeSet attributes, int pos) {
        handleStartTag(tag, attributes, pos);
      }
      void add(Object link) {
        if (link == null)
          return;
        try {
          links.addElement(new URL(base, link.toString().trim()));
        } catch (MalformedURLException e) {}
      }
    };
    new ParserDelegator().parse(new InputStreamReader(input, "ISO-8859-1"), callback, true);
    return links;
  }

  /**
   * An HTML page on the server: its path ends with /, .html, .htm,
   * or has no extension.
   */
  static boolean isPage(URL url, String server) {
    String path = url.getPath();
    String file = path.substring(path.lastIndexOf('/') + 1).toLowerCase();
    return url.toExternalForm().startsWith(server)
      && (file.indexOf('.') == -1 || file.endsWith(".html") || file.endsWith(".htm"));
  }

  static short getKind(URL url) {
    String path = url.getPath().toLowerCase();
    for (short kind = 1; kind < HtmlPage.NB_FORMAT; kind++)
      for (int i = 0; i < EXTENSIONS[kind].length; i++)
        if (path.endsWith(EXTENSIONS[kind][i]))
          return kind;
    return HtmlPage.OTHERS;
  }

  // The URL without its #ref.
  static String getName(URL url) {
    String name = url.toExternalForm();
    int index = name.indexOf('#');
    return index == -1 ? name : name.substring(0, index);
  }
}
