package Interface.Panel;

import Interface.Command;

import javax.swing.JList;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * The listener of the panel showing the list of the element of
 * a selected page.
 */
class ListMouseListener extends MouseAdapter  {
    Command c;
    ListPopupMenu menu;

    /**
     * Constructor of the class. Allows to initialize the main commands
     * and the menu of the panel.
     * @param co the command.
     * @param menu the menu
     */
    public ListMouseListener(Command co, ListPopupMenu menu) {
	c = co;
	this.menu = menu;
    }

    /**
     * When a mouse click is generated in the zone of the panel having the added positions
     * reacts in order to display the menu.
     * @param e the event.
     */
    public void mouseClicked(MouseEvent e) {
	// The modifiers must equal the mask exactly, so a right or middle click with a key held down,
	// or a double click, does not open the menu.
	if(((e.getModifiers() == MouseEvent.BUTTON2_MASK) || 
	    (e.getModifiers() == MouseEvent.BUTTON3_MASK))
	   && (e.getClickCount() == 1)) {
	    // The menu acts on the selected element. Where the selection gives no URL (nothing
	    // selected, or "-- Nothing --"), no menu is shown.
	    Object element = ((JList)e.getComponent()).getSelectedValue();
	    try {
		menu.listener.setURL(new URL(String.valueOf(element)));
	    }
	    catch(MalformedURLException exc) {
		return;
	    }
	    menu.show(e.getComponent(), e.getX(), e.getY());
	}
    }
}
