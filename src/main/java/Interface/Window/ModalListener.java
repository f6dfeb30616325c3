/*
 * Closes the dialog it was built with on any action event, whatever the source.
 */
package Interface.Window;

import javax.swing.JDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ModalListener implements ActionListener 
{
	private JDialog dialog;
    
    public ModalListener(JDialog dialog)
    {
		this.dialog=dialog;
    }
    
    public void actionPerformed(ActionEvent e) 
    {
    		dialog.dispose();
    }
}
