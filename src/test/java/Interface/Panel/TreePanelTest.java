/*
 * Maps the sample site at depth two by posting the URL field's action event, as pressing Enter
 * would. The tests then check the tree's shape, the element list shown for a selected node, clicks
 * passed to the map mouse listener, and expanding and collapsing every row.
 */
package Interface.Panel;

import General.SiteServer;

import Interface.Command;

import Tree.HtmlLink;

import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The map panel as the main window joins it: the URL field, the tree and
 * the list of the selected page's elements.
 */
public class TreePanelTest {
  SiteServer site;
  Command command;
  TreePanel panel;
  JTree tree;
  JMenuItem saveMap;

  @Before
  public void explore() throws Exception {
    site = SiteServer.sample();
    command = new Command();
    MapPanel mapPanel = new MapPanel(command, site.url("/index.html"));
    panel = new TreePanel(command, null);
    command.setPanel(panel);
    saveMap = new JMenuItem("Save Map");
    saveMap.setEnabled(false);
    command.setMenuItem(saveMap);
    // The checks below assume this depth: in MySpider.launch a new page gets a node only under a
    // node whose level is below it, so c.html at level 2 is added but its link is not followed.
    command.setDepth((short) 2);
    tree = panel.getTree();

    // Enter in the URL field; Save Map is enabled once the map is built.
    mapPanel.getURLTextField().postActionEvent();
    // At most 100 polls of 100 ms, so the tests wait up to ten seconds for the map.
    for (int i = 0; i < 100 && !saveMap.isEnabled(); i++)
      Thread.sleep(100);
  }

  @After
  public void stop() {
    site.stop();
  }

  DefaultMutableTreeNode node(DefaultMutableTreeNode parent, int index) {
    return (DefaultMutableTreeNode) parent.getChildAt(index);
  }

  String listed(DefaultMutableTreeNode node) {
    tree.setSelectionPath(new TreePath(node.getPath()));
    JList list = panel.htmlElementsList;
    StringBuffer text = new StringBuffer();
    for (int i = 0; i < list.getModel().getSize(); i++)
      text.append(list.getModel().getElementAt(i)).append(' ');
    return text.toString().trim();
  }

  @Test
  public void mapsPagesLinksAndElements() {
    assertTrue(saveMap.isEnabled());
    DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
    assertEquals("index.html", root.toString());
    // The pages a.html, b.html#top and gone.html come in link order; the other links go to the
    // element list, and the second pic.gif link is dropped as a duplicate.
    assertEquals(3, root.getChildCount());
    assertEquals("b.html#top", node(root, 1).toString());
    DefaultMutableTreeNode a = node(root, 0);
    // index.html and b.html already have nodes, so a.html gets links to them; only c.html is new,
    // and the order is index, c, b.
    assertEquals(3, a.getChildCount());
    assertTrue(node(a, 0).getUserObject() instanceof HtmlLink);
    assertEquals("index.html", node(a, 0).toString());
    assertEquals("b.html", node(a, 2).toString());
    // d.html lies three links away, past the depth.
    assertEquals("c.html", node(a, 1).toString());
    assertEquals(0, node(a, 1).getChildCount());

    String base = site.url("/");
    // The expected list follows link order; mailto and the outside page are listed because their
    // URLs do not start with the server.
    assertEquals(base + "pic.gif " + base + "doc.pdf " + base + "pack.zip " + base + "setup.exe "
      + "mailto:me@school.example http://elsewhere.invalid/page.html", listed(root));
    // A link lists the elements of its page; a page that failed lists nothing.
    assertEquals(base + "b.gif", listed(node(a, 2)));
    // The third page is gone.html, which the server answers with 404.
    assertEquals("-- Nothing --", listed(node(root, 2)));
  }

  void click(int button, int count) {
    MouseEvent click = new MouseEvent(tree, MouseEvent.MOUSE_CLICKED, 0, button, 0, 0, count, false);
    MouseListener[] listeners = tree.getMouseListeners();
    // Only MapMouseListener instances get the event, called directly, so no other listener of the
    // tree reacts.
    for (int i = 0; i < listeners.length; i++)
      if (listeners[i] instanceof MapMouseListener)
        listeners[i].mouseClicked(click);
  }

  @Test
  public void doubleClickOnALinkSelectsItsPage() {
    DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
    // The third child of a.html is its link to b.html; the double click must select b.html's page
    // node under the root.
    DefaultMutableTreeNode link = node(node(root, 0), 2);
    tree.setSelectionPath(new TreePath(link.getPath()));
    click(MouseEvent.BUTTON1_MASK, 2);
    assertEquals(node(root, 1), tree.getSelectionPath().getLastPathComponent());
  }

  @Test
  public void aRightClickWithNoNodeSelectedShowsNoMenu() {
    tree.clearSelection();
    // With nothing selected the right click must leave the selection empty.
    click(MouseEvent.BUTTON3_MASK, 1);
    assertEquals(null, tree.getSelectionPath());
  }

  @Test
  public void expandAndCollapseEveryRow() {
    command.expand();
    // The root, its three pages and the three children of a.html.
    assertEquals(7, tree.getRowCount());
    command.collapse();
    // Collapsing leaves only the root row.
    assertEquals(1, tree.getRowCount());
  }
}
