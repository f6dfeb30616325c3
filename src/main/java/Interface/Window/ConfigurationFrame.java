/*
 * Builds the modal configuration dialog in which the user sets the exploration depth, the HTTP
 * protocol and the cache behaviour on a shared command object. The constructor creates three
 * listeners, each holding this dialog and the command. It then builds the depth, protocol and
 * cache panels and the OK/Cancel bar. Radio buttons change the command as soon as they fire, while
 * the depth is read only when OK is pressed. Listeners compare each event's action command with
 * the static label strings declared at the end, so those labels also serve as identifiers.
 */
package Interface.Window;

import Interface.Command;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Point;

public class ConfigurationFrame extends JDialog
{
	private Command command;
       	private Container con;
       	private ButtonActionListener dialogListener;
       	private ProtocolListener protocolListener;
       	private CacheListener cacheListener;

       	/**
       	 * Public so the OK handler can read the entered depth.
       	 */
       	public JTextField depthText;
       	/**
       	 * Index 0 is HTTP 1.0 and index 1 is HTTP 1.1, which starts selected.
       	 */
       	public JRadioButton[] protocolButton;
       	public JRadioButton[] cacheButton;

    	public ConfigurationFrame(Command command,Frame parent) 
    	{
		super(parent,"Configuration Options",true);
		this.command=command;
		// The listeners must exist before the panel builders below run, because those builders
		// attach them to their buttons.
		dialogListener=new ButtonActionListener(this,command);	
		protocolListener=new ProtocolListener(this,command);	
		cacheListener=new CacheListener(this,command);	
		
		setSize(800,500);
		// Offsets the dialog 50 pixels right and down from the parent; pack() later recomputes the
		// size set above.
		Point p=parent.getLocation();
		setLocation(p.x+50,p.y+50);
		JPanel container=new JPanel();
		container.setLayout(new BorderLayout(4,4));
		container.add("West",depthPanel());
		container.add("East",protocolPanel());
		container.add("Center",cachePanel());

		JPanel buttonPanel=new JPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
		JButton cancel=new JButton("Cancel");
		// Both buttons share one listener, which tells them apart by their label text.
		cancel.addActionListener(dialogListener);
		buttonPanel.add(cancel);
		JButton ok=new JButton("OK");
		ok.addActionListener(dialogListener);
		buttonPanel.add(ok);
		container.add(buttonPanel,"South");

		JPanel labelPanel=new JPanel();
		labelPanel.setLayout(new BorderLayout(4,4));
        	JLabel label=new JLabel("Configuration Options");
       	 	label.setForeground(Color.black);
		labelPanel.add("North",label);
		labelPanel.add("South",new JSeparator());
		container.add(labelPanel,"North");
        	getContentPane().add(container);
		pack();
    	}
    
    	
    	private JPanel depthPanel()
    	{
		JPanel p=new JPanel();
		p.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(),"Exploration Depth"));		;

		JLabel label=new JLabel ("Exploration Depth ");
			label.setForeground(Color.black);
			label.setBorder(new BevelBorder(BevelBorder.LOWERED));
		depthText=new JTextField(TEXTLENGTH);
		// Starts as the default depth padded with spaces. The OK handler trims the text before parsing it.
		depthText.setText(new StringBuffer(String.valueOf(Command.DEPTH)).append("     ").toString());
		p.add(label);	
		p.add(depthText);
		return p;
    	}
    
    
    
    	private JPanel cachePanel()
    	{
		JPanel p=new JPanel();
		p.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(),"Cache"));		;
		// Three rows: the two radio buttons and the clear button below them.
		p.setLayout(new GridLayout(3,1));
		cacheButton=new JRadioButton[2];
		ButtonGroup rgroup=new ButtonGroup();
		
		cacheButton[0]=new JRadioButton(ENABLE_CACHE);
	    	cacheButton[0].addActionListener(cacheListener);
		p.add(cacheButton[0]);
		rgroup.add(cacheButton[0]);
		cacheButton[1]=new JRadioButton(DISABLE_CACHE);
	    	cacheButton[1].addActionListener(cacheListener);
	    	// setSelected fires no action event, so the command is not told about this default.
	    	cacheButton[1].setSelected(true);
		p.add(cacheButton[1]);
		rgroup.add(cacheButton[1]);

		JButton clearCache=new JButton(CLEAR_CACHE);
	    	clearCache.addActionListener(cacheListener);
		p.add(clearCache);
	
		return p;
    	}
  
  
  
    	private JPanel protocolPanel()
    	{
		JPanel p=new JPanel();
		p.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(),"Protocol"));		;
		p.setLayout(new GridLayout(2,1));
		protocolButton=new JRadioButton[2];
		ButtonGroup rgroup=new ButtonGroup();
		
		protocolButton[0]=new JRadioButton(HTTP10);
	    	protocolButton[0].addActionListener(protocolListener);
		p.add(protocolButton[0]);
		rgroup.add(protocolButton[0]);
		protocolButton[1]=new JRadioButton(HTTP11);
	    	protocolButton[1].addActionListener(protocolListener);
	    	protocolButton[1].setSelected(true);
		p.add(protocolButton[1]);
		rgroup.add(protocolButton[1]);
		return p;
    	}
  	
  	
  	/**
  	 * These labels are also the action commands the listeners compare against, so changing a
  	 * label's text changes which branch a listener takes.
  	 */
  	static int TEXTLENGTH=5;
  	static String OK="OK";
	static String CANCEL="Cancel";
	static String HTTP10="Http1.0";
	static String HTTP11="Http1.1";
	static String ENABLE_CACHE="Enable cache";
	static String DISABLE_CACHE="Disable cache";
	static String CLEAR_CACHE="Clear cache";
}
