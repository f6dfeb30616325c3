/*
 * Displays a modal message box with a label and an OK button; the ModalListener field disposes of
 * the dialog when OK is pressed.
 */
package Interface.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;

public class ModalDialog extends JDialog
{
	/**
	 * Static, so all dialogs share and overwrite one constraints object; each constructor sets the
	 * fields it needs before adding a component.
	 */
	private static GridBagConstraints constraints=new GridBagConstraints();
	private ModalListener listener=new ModalListener(this);

    	public ModalDialog(JFrame parent,String title,String message)
    	{
		super(parent,title,true);
		setSize(200,80);
		Point point=parent.getLocation();
		setLocation(point.x + 50,point.y + 50);		
		JPanel p=new JPanel(new GridBagLayout());
		getContentPane().add(p);
		
             JLabel label=new JLabel(message);
             label.setForeground(Color.black);
		constraints.fill=GridBagConstraints.BOTH;
		constraints.weightx=1.0;
		constraints.gridwidth=GridBagConstraints.REMAINDER;
		p.add(label,constraints);
		
		JButton button=new JButton("OK");
        	button.addActionListener(listener);   
		// The label's REMAINDER width ended its row, so the button goes on the next line.
		constraints.gridwidth=GridBagConstraints.RELATIVE;
		constraints.weightx=0.0;
		p.add(button,constraints); 
    	}
}
