/*
 * Handles the OK and Cancel buttons of the configuration dialog. Cancel closes the dialog. OK
 * first copies the depth text field into the shared command, and closes the dialog only when that
 * value parses.
 */
package Interface.Window;

import Interface.Command;

import javax.swing.JOptionPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionListener implements ActionListener 
{
	private Command command;
	private ConfigurationFrame parent;
    	        
    public ButtonActionListener(ConfigurationFrame dialog, Command command)
    {
		this.command=command;
		parent=dialog;
    }

    public void actionPerformed(ActionEvent e) 
    {
		// Any action other than Cancel is treated as OK.
		if(e.getActionCommand().compareTo(parent.CANCEL)==0)
			parent.dispose();
		else if(updateDepth()==0)
			parent.dispose();
    }

    /**
     * Returns 0 after storing the depth. Returns -1 after showing an error, which leaves the
     * dialog open so the value can be corrected.
     */
    private int updateDepth()
    {
		try
		{	         		
	   		String text=parent.depthText.getText().trim();
	   		// Empty or non-integer text, or a value beyond short range, throws here.
	   		command.setDepth(Short.parseShort(text));
	   		return 0;
		}
		catch(java.lang.NumberFormatException e)
		{
	   		JOptionPane.showMessageDialog(parent,"Bad format number for Depth Exploration value","Error Message",JOptionPane.ERROR_MESSAGE);
	   		return -1;
		}
    }
}
