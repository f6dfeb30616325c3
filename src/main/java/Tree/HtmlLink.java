package Tree;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class HtmlLink extends HtmlData {
  TreePath pathNode;
  
  public HtmlLink(DefaultMutableTreeNode page, String ref) {
    endBaseUrl = ((HtmlData) page.getUserObject()).endBaseUrl;
    name = ((HtmlData) page.getUserObject()).getName();
    this.pathNode = new TreePath(page.getPath());
    this.ref = ref;
  }
  
  public TreePath getPathPage() {
    return pathNode;
  }
  
  // Method used by the JVM for writing into the output stream.
  private void writeObject(ObjectOutputStream out) throws IOException { 
    out.writeObject(name);
    out.writeShort(endBaseUrl);
    out.writeObject(ref);
    out.writeObject(pathNode);
  }
  // Method used by the JVM for reading from the input stream.
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    name = (String) in.readObject();
    endBaseUrl = in.readShort();
    ref = (String) in.readObject();
    pathNode = (TreePath) in.readObject();
  }
}
