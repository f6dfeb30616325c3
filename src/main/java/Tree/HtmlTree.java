/*
 * Keeps the root of a Swing tree whose nodes carry HtmlData objects, and saves or loads the whole
 * tree by serializing that root node.
 */
package Tree;

import javax.swing.tree.DefaultMutableTreeNode;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class HtmlTree  {

  DefaultMutableTreeNode root;

  public void setRoot(DefaultMutableTreeNode root) {
    this.root = root;
  }

  public DefaultMutableTreeNode getRoot() {
    return root;
  }

  public void addChild(DefaultMutableTreeNode node, DefaultMutableTreeNode child) {
    node.add(child);
  }

  /**
   * The node's user object must be an HtmlPage, or the cast throws ClassCastException.
   */
  public void addToHtmlPage(DefaultMutableTreeNode node, String url, short id) {
    ((HtmlPage) node.getUserObject()).add(url, id);
  }

  public void save(FileOutputStream ostream) throws IOException {
    // The caller owns the file stream and must close it; load expects a stream holding exactly the
    // root object written here.
    ObjectOutputStream p = new ObjectOutputStream(ostream);
    p.writeObject(root);
  }

  public void load(FileInputStream istream) throws IOException, ClassNotFoundException {
    ObjectInputStream p = new ObjectInputStream(istream);
    root = (DefaultMutableTreeNode) p.readObject();
  }
}
