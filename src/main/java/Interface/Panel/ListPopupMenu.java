package Interface.Panel;

import Interface.Command;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * The menu associated with the panel showing the HtmlElement
 * of a page.
 */
class ListPopupMenu extends JPopupMenu {
    /**
     * The listener of the menu.
     */
    public ListPopupListener listener;

    /**
     * The first argument offered by the menu.
     */
    public static final String SAVE_ELT = "Save as...";

    /**
     * Constructor of the class. Allows to initialize the menu and the listeners.
     * @param co the command.
     */
    ListPopupMenu(Command co) {
	super();
	// One listener is shared by every item of this menu.
	listener = new ListPopupListener(co);

	JMenuItem menuItem;

	// The item text is also its action command, which ListPopupListener compares against SAVE_ELT.
	add(menuItem = new JMenuItem(SAVE_ELT));
	menuItem.addActionListener(listener);

	this.setName("List Menu");
    }
}
