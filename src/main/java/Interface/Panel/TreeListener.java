package Interface.Panel;

import Interface.Command;

import Tree.HtmlData;
import Tree.HtmlLink;
import Tree.HtmlPage;

import javax.swing.JList;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import java.util.Vector;

/**
 * La gestion du panel contenant l'arborescence et la
 * liste des elements de la page HTML selectionnee.
 */
class TreeListener implements TreeSelectionListener {
    Command c;
    JList list;
    
    /**
     * Constructeur de la classe. Permet d'initialiser la commande et
     * le composant ou sera indique un element de la page selectionnee.
     * @param co La commande
     * @param list Le Jlist du panel
     */
    public TreeListener(Command co, JList list) {
	c = co;
	this.list = list;
    }

    /**
     * Permet d'etre sensible aux nouvelles pages selectionnees et
     * afficher la liste des elements dans le composant approprie.
     * @param e Evenement declenchant l'action.
     */
    public void valueChanged(TreeSelectionEvent e) {
	TreePath tp = e.getPath();
 	int pathCount = tp.getPathCount();
 	// The user object of the last path component is the data of the selected node.
 	HtmlData nodeValue = (HtmlData)((DefaultMutableTreeNode)(tp.getPathComponent(pathCount - 1))).getUserObject();
	// A link stands for the page it points to, so the list shows the elements of that page.
	if (nodeValue instanceof HtmlLink) {
	    tp = ((HtmlLink)nodeValue).getPathPage();
	    pathCount = tp.getPathCount();
	    nodeValue = (HtmlData)((DefaultMutableTreeNode)(tp.getPathComponent(pathCount - 1))).getUserObject();
	}
	// From this step on, the value is treated as an HtmlPage.
	Vector v = ((HtmlPage) nodeValue).getAllHtmlElements();
	// An empty vector is replaced by a one-line placeholder, so the list never shows blank.
	if(v.size() == 0) {
	    list.setListData(nothing);
	}
	else {
	    list.setListData(v);
	}

	list.repaint();
    }


    /**
     * This is shown when the selected page has no elements.
     */
    final static String[] nothing = { "-- Nothing --" };
}
