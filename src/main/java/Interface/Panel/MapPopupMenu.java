package Interface.Panel;

import Interface.Command;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

/**
 * Menu associated to the panel showing the structure of a server in a Jtree. 
 */
class MapPopupMenu extends JPopupMenu {
    /**
     * The listener of this menu.
     */
    public MapPopupListener listener;
    /**
     * First option of the menu.
     */
    public static final String GET_INFO = "Info Page";
    /**
     * Second option of the menu.
     */
    public static final String SAVE_PAGE = "Save Page";
    /**
     * Third option of the menu. 
     */
    public static final String SAVE_TREE = "Save Tree";

    /**
     * Constructor of the class allows to initialize the menu and the listener.
     * @param co The command of the menu.
     */
    MapPopupMenu(Command co) {
	super();
	// A single listener serves all three items, and MapMouseListener sets its URL through the
	// public field.
	listener = new MapPopupListener(co);

	JMenuItem menuItem;

	// The item labels are their action commands, matched by MapPopupListener, so renaming a
	// constant changes both. The separator sets the info item apart from the two save items.
	add(menuItem = new JMenuItem(GET_INFO));
	menuItem.addActionListener(listener);
	add(new JSeparator());
	add(menuItem = new JMenuItem(SAVE_PAGE));
	menuItem.addActionListener(listener);
	add(menuItem = new JMenuItem(SAVE_TREE));
	menuItem.addActionListener(listener);


	this.setName("Tree Menu");
    }
}
