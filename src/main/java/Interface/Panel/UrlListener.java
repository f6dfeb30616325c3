package Interface.Panel;

import Interface.Command;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Classe receptrice des evenements emis par le champ texte de la barre
 * d'URL.
 */
class UrlListener implements ActionListener {
    Command c;

    /**
     * Constructeur de la classe. Permet d'initialiser la commande de l'interface.
     * @param co La commande.
     */
    public UrlListener(Command co) {
	c = co;
    }

    /**
     * A chaque validation de l'URL, demande l'ouverture du serveur.
     * @param e Evenement considere.
     */
    public void actionPerformed(ActionEvent e) {
	// This fires when Enter is pressed in the URL field. No text is passed, because the command
	// already holds the field from MapPanel.
	c.openServer();
    }
}
