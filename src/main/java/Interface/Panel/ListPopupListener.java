package Interface.Panel;

import Interface.Command;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

/**
 * Class managing the action of a menu on the list of HtmlElements.
 */
class ListPopupListener implements ActionListener {
    Command c;
    URL url;

    /**
     * Constructor of the class. Allow to initialize the command.
     * @param co the command.
     */
    ListPopupListener(Command co) {
	c = co;
    }

    /**
     * According to the options chosen in the menu realize the asked actions.
     * @param e The event.
     */
    public void actionPerformed(ActionEvent e) {
	// Only the single item of ListPopupMenu is handled here; any other action command is ignored.
	if(e.getActionCommand().equals(ListPopupMenu.SAVE_ELT)) {
	    c.savePage(url);
	}
    }

    /**
     * Positions the url of the selected element.
     * @param u the url.
     */
    public void setURL(URL u) {
	// The value is replaced on every call.
	url = u;
    }
}
