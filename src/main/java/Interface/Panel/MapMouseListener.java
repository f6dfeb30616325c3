package Interface.Panel;

import Interface.Command;

import Tree.HtmlData;
import Tree.HtmlLink;

import javax.swing.JTree;
import javax.swing.JViewport;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * The listener of the panel showing the map and allowing to generate
 * the arborescence of a server.
 */
class MapMouseListener extends MouseAdapter  {
    Command c;
    MapPopupMenu menu;
    JViewport view;

    /**
     * Constructor of the class. Allows to initialize the main commands
     * and the menu of the panel showing the map.
     * @param co the command.
     * @param menu the menu
     * @param view the panel.
     */
    public MapMouseListener(Command co, MapPopupMenu menu, JViewport view) {
	c = co;
	this.menu = menu;
	this.view = view;
    }

    /**
     * When a mouse click is generated in the zone of the panel having the added positions
     * reacts in order to display the menu or select the page a double-clicked link points to.
     * @param e the event.
     */
    public void mouseClicked(MouseEvent e) {
	TreePath tp = null;
	int pathCount;
	HtmlData nodeValue = null;
	
	// A lone right or middle click with no other modifier opens the menu. A plain left double
	// click follows a link.
	if( ((e.getModifiers() == MouseEvent.BUTTON2_MASK) || 
	     (e.getModifiers() == MouseEvent.BUTTON3_MASK))
	    && (e.getClickCount() == 1)) {
 	    // The menu acts on the current selection, not on the node under the cursor.
 	    tp = ((JTree)e.getComponent()).getSelectionPath();
	    // With no node selected, no menu is shown.
	    if (tp == null)
		return;
	    pathCount = tp.getPathCount();
	    DefaultMutableTreeNode node = (DefaultMutableTreeNode) tp.getPathComponent(pathCount - 1);
	    Object userObject = node.getUserObject();
	    nodeValue = (HtmlData)userObject;
	    URL url = null;
	    try {
		url = nodeValue.getURL();
	    }
	    catch(MalformedURLException exc) {
		// If the node cannot give a URL, no menu is shown.
		return;
	    }
	    // The URL is set before the menu is shown, so its actions apply to this node.
	    menu.listener.setURL(url);
	    menu.show(e.getComponent(), e.getX(), e.getY());
	}
	else if((e.getModifiers() == MouseEvent.BUTTON1_MASK) && (e.getClickCount() == 2)) {
	    tp = ((JTree)e.getComponent()).getSelectionPath();
	    if (tp == null)
		return;
	    pathCount = tp.getPathCount();
	    nodeValue = (HtmlData)((DefaultMutableTreeNode)(tp.getPathComponent(pathCount - 1))).getUserObject();
	    // Double-clicking a link selects the page it points to and scrolls the viewport to show
	    // that page.
	    if (nodeValue instanceof HtmlLink) {
		tp = ((HtmlLink)nodeValue).getPathPage();
		((JTree)e.getComponent()).setSelectionPath(tp);
		// The bounds are in the tree's coordinates, which the tree hands on to its viewport.
		((JTree)e.getComponent()).scrollRectToVisible(((JTree)e.getComponent()).getPathBounds(tp));
	    }
	}
    }
}
