package Interface.Panel;

import Interface.Command;

import Spider.MySpider;

import Tree.HtmlPage;
import Tree.HtmlTree;
import Tree.HtmlTreeCellRenderer;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.border.EtchedBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

/**
 * Main panel of the application. It show a tree tree view structure
 * corresponding to the arborescence of a server, and the list of the
 * HtmlElement of a associated page.
 */

public class TreePanel extends JPanel {
    /**
     * A single placeholder root is shared, shown at start and again after razTree.
     */
    static DefaultMutableTreeNode DEFAULT_ROOT = 
	new DefaultMutableTreeNode(new HtmlPage("Select a map or a server ...", null, (short)0));

    JFrame parent;
    JTree tree;
    JList htmlElementsList;
    Command c;

    MapPopupMenu treeMenu;
    ListPopupMenu listMenu;

    /**
     * Constructeur de la classe. Permet la construction de la partie graphique
     * et l'initialisation de la commande de l'interface.
     * @param co La commande.
     * @param parent La frame parent (utile pour afficher des frames
     * d'erreur ou d'information).
     */
    public TreePanel(Command co, JFrame parent) {
	super();
	c = co;

	// Each menu is built once and reused by its mouse listener.
	treeMenu = new MapPopupMenu(co);
	listMenu = new ListPopupMenu(co);



	this.setLayout(new BorderLayout());
	this.parent = parent;
	

	
	htmlElementsList = new JList();
	JScrollPane js = new JScrollPane();
	JPanel p;
	js.getViewport().add(htmlElementsList);
	// The list listener gets the list menu. The tree listener further down gets the tree menu and
	// the tree's viewport for scrolling.
	htmlElementsList.addMouseListener(new ListMouseListener(c, listMenu));

	p = new JPanel();
	p.setLayout(new BorderLayout());
	JLabel l = new JLabel("HTML pages contents");
	l.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
	p.add("North", l);
	p.add("Center", js);


	tree = new JTree(new DefaultTreeModel(DEFAULT_ROOT));
	tree.setCellRenderer(new HtmlTreeCellRenderer());
	// Row 0 is selected before the selection listener is added further down, so this does not fill
	// the list.
	tree.setSelectionRow(0);
	    
	// The scroll pane variable is reused for the tree, since the list already sits inside the
	// first pane.
	js = new JScrollPane();
	js.getViewport().add(tree);
	JPanel panelTree = new JPanel();
	panelTree.setLayout(new BorderLayout());
	l = new JLabel("Link Arborescence");
	l.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
	panelTree.add("North", l);
	panelTree.add("Center", js);
	tree.addTreeSelectionListener(new TreeListener(c, htmlElementsList));
	tree.addMouseListener(new MapMouseListener(c, treeMenu, js.getViewport()));

	// The tree goes on the left and the element list on the right. Passing false turns off
	// continuous layout while dragging.
	this.add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, false, panelTree, p), "Center");
    }

    public JTree getTree() {
	return this.tree;
    }

    /**
     * Initialisation de l'arbre et de l'arborescence du panel en
     * remettant le tout par defaut.
     */
    public void razTree() {
	// The model is replaced rather than edited, so any spider tree is dropped and the placeholder
	// root is shown again.
	tree.setModel(new DefaultTreeModel(DEFAULT_ROOT));
    }

    /**
     * Construit l'arbre des pages HTML du serveur indique.
     * @param url L'url du serveur a etudier.
     * @param depth Le nombre de sauts que les pages demandent.
     */
    public void buildTree(String url, short depth) {
	// The spider runs inside this call, so the caller waits until the tree is built. Errors appear
	// in dialogs owned by the parent frame and leave the current tree in place.
	try {
	    MySpider spider = new MySpider(url);
	    spider.setDepth(depth);
	    
	    HtmlTree htmlTree = spider.launch();
	    tree.setModel(new DefaultTreeModel(htmlTree.getRoot()));
	    // Selecting the new root fires TreeListener, so the list shows its elements.
	    tree.setSelectionRow(0);
	}
	catch(MalformedURLException e) {
	    JOptionPane.showMessageDialog(parent, "URL Malformated", "URL Malformated", JOptionPane.ERROR_MESSAGE);
	}
	catch(UnknownHostException e) {
	    JOptionPane.showMessageDialog(parent, "Host unknown or connection broken", "Connection error", JOptionPane.ERROR_MESSAGE);
	}
	catch(IOException e) {
	    JOptionPane.showMessageDialog(parent, "IOException thows", "IOException thows", JOptionPane.ERROR_MESSAGE);	    
	}
    }

    public static void main(String[] argv) {
	// This expects a URL and a depth that fits in a short. A non-numeric depth throws
	// NumberFormatException.
	if(argv.length < 2) {
	    System.out.println("Usage : TreePanel url depth.");
	    System.exit(1);
	}
	else {
	    JFrame win = new JFrame("Tree Panel");
	    // When run alone, the panel gets a null command.
	    TreePanel tp = new TreePanel(null,win);
	    win.getContentPane().add(tp);
	    win.addWindowListener(new WindowAdapter() {
		public void windowClosing(WindowEvent Wevt) {
		    System.exit(1);
		}
	    });	
	    win.setSize(200,200);
	    win.setVisible(true);
	    tp.buildTree(argv[0], Short.parseShort(argv[1]));
	}
    }	    
}
