package Interface.Panel;

import Interface.Command;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Classe gerant les actions de la barre d'outils.
 */
class ToolBarListener implements ActionListener {
    Command c;

    /**
     * Constructeur. Permet d'initialiser la commande de l'interface.
     * @param co La commande.
     */
    public ToolBarListener(Command co) {
	c = co;
    }

    /**
     * A chaque evenement, verifie l'action effectuee et la gere comme il se doit.
     * @param e L'evenement.
     */
    public void actionPerformed(ActionEvent e) {
	// These strings must match the button labels in MapPanel, since each button's action command
	// is its text. Any other command is ignored.
	if(e.getActionCommand().equals("Collapse")) {
	    c.collapse();
	}
	else if(e.getActionCommand().equals("Expand")) {
	    c.expand();
	}
	else if(e.getActionCommand().equals("Stop")) {
	    c.stop();
	}
    }
}
