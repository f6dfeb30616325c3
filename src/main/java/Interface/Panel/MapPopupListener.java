package Interface.Panel;

import Interface.Command;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

/**
 * Class allowing to manage the actions of the menu associated
 * to a panel showing the structure of a server in a Jtree.
 */
class MapPopupListener implements ActionListener {
    Command c;
    URL url;

    /**
     * Constructor allows to initialize the command.
     * @param co The command.
     */
    MapPopupListener(Command co) {
	c = co;
    }

    /**
     * Catches a new action in order to realize what specified
     * in the menu.
     * @param e The event.
     */
    public void actionPerformed(ActionEvent e) {
	// The item labels are the action commands. Each matched option is applied to the URL set by
	// the last right click on the tree.
	if(e.getActionCommand().equals(MapPopupMenu.GET_INFO)) 
	    c.information(url);
	if(e.getActionCommand().equals(MapPopupMenu.SAVE_PAGE)) 
	    c.savePage(url);
	if(e.getActionCommand().equals(MapPopupMenu.SAVE_TREE)) 
	    c.saveTree(url);

    }

    /**
     * Positions the url where to realize the action.
     * @param u My url.
     */
    public void setURL(URL u) {
	// This is set by MapMouseListener before the menu is shown and stays null until then.
	url = u;
    }
}
