/*
 * Shows a titled text in its own window: a bold header label with a page icon above a read-only,
 * scrollable text area holding the given information. Both sit in one GridBagLayout column. The
 * label row has zero vertical weight, so only the text row grows when the window is resized.
 */
package Interface.Window;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JViewport;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

public class MapInfo extends JFrame
{
    	public MapInfo(String title,String info)
    	{
    		super(title);
		GridBagConstraints constraints=new GridBagConstraints();
		JPanel p=new JPanel();
		p.setLayout(new GridBagLayout());
		
        	JLabel label=new JLabel(title);
        		// The icon is read from the classpath root, so the image must be packaged under
        		// Images.
        		Icon labelIcon=new ImageIcon(getClass().getResource("/Images/page.gif"));
        		label.setIcon(labelIcon);
			label.setHorizontalAlignment(SwingConstants.LEFT);
			Font labelFont=new Font("Serif",Font.BOLD,16);
			label.setFont(labelFont);
			label.setBorder(new BevelBorder(BevelBorder.LOWERED));
		constraints.fill=GridBagConstraints.HORIZONTAL;
		constraints.weightx=100.0;
		constraints.weighty=0.0;
		constraints.gridx=0;
		constraints.gridy=0;
		constraints.gridwidth=1;
		constraints.gridheight=1;		
		p.add(label,constraints);		
		
		JTextArea text=new JTextArea();
			text.setEditable(false);
			Font textFont=new Font("Serif",Font.BOLD,14);
			text.setFont(textFont);
			text.setBackground(Color.white);
			text.setText(info);
		// The same constraints object is reused, so every field is reset here to keep values from
		// the label row from carrying over.
		constraints.fill=GridBagConstraints.BOTH;
		constraints.weightx=100.0;
		constraints.weighty=100.0;
		constraints.gridx=0;
		constraints.gridy=1;
		constraints.gridwidth=1;
		constraints.gridheight=1;
		JScrollPane scrollPane=new JScrollPane();	
		JViewport viewport=scrollPane.getViewport();
		viewport.add(text);
		p.add(scrollPane,constraints);		


		
		getContentPane().add("West",p);
		pack();
		
    	}
}
