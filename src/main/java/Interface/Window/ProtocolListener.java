/*
 * Sets the command's protocol from the dialog's radio buttons: 0 when the HTTP 1.0 label fires,
 * and 1 for any other action.
 */
package Interface.Window;

import Interface.Command;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProtocolListener implements ActionListener 
{
	ConfigurationFrame parent;
	Command command;
	
	public ProtocolListener(ConfigurationFrame dialog,Command command)
	{
		this.command=command;
		parent=dialog;
	}
	
	public void actionPerformed(ActionEvent e) 
	{
	    	if(e.getActionCommand().compareTo(parent.HTTP10)==0)
	    	{command.setProtocol(0);return;}
	    	command.setProtocol(1);
    	}
}
