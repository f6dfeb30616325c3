package Interface.Panel;

import Interface.Command;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

/**
 * Panel containing the toolbar, the URL field and the logo.
 */
public class MapPanel extends JPanel {
    JTextField urlTextField;
    JLabel logo;
    
    /**
     * Constructor of the class. Allows to initialize all the elements of the panel.
     * The main buttons, the textfield to indicate the address of the spider and 
     * the animated logo.
     * @param command the associated command.
     * @param adr the adress of the server.
     */
    public MapPanel(Command command, String adr) {
	JButton button;
	JToolBar toolbar;
	// One constraints object is reused for every component. Each step overwrites only the fields
	// it sets, so the rest carry over from the previous component.
	GridBagConstraints constraints = new GridBagConstraints();
	constraints.insets = new Insets(3,3,3,3);
	constraints.ipadx = 2;
	constraints.ipady = 2;
	constraints.weightx = 10;
	constraints.weighty = 10;


	setLayout(new GridBagLayout());

	toolbar = new JToolBar();
	ToolBarListener tbl = new ToolBarListener(command);
	
	// The button text is also the action command matched by ToolBarListener, so "Expand",
	// "Collapse" and "Stop" must stay in step with it.
	button = new JButton( "Expand", expandIcon );
	button.setHorizontalTextPosition( SwingConstants.CENTER );
	button.setVerticalTextPosition( SwingConstants.BOTTOM );
	button.setFont( toolBarFont );
	button.setForeground( Color.black );
	button.addActionListener( tbl );
	toolbar.add( button );
	
	button = new JButton( "Collapse", collapseIcon );
	button.setHorizontalTextPosition( SwingConstants.CENTER );
	button.setVerticalTextPosition( SwingConstants.BOTTOM );
	button.setFont( toolBarFont );
	button.setForeground( Color.black );
	button.addActionListener( tbl );
	toolbar.add( button );
	
	button = new JButton( "Stop", stopIcon );
	button.setHorizontalTextPosition( SwingConstants.CENTER );
	button.setVerticalTextPosition( SwingConstants.BOTTOM );
	button.setFont( toolBarFont );
	button.setForeground( Color.black );
	button.addActionListener( tbl );
	toolbar.add( button );
	
	constraints.fill = GridBagConstraints.BOTH;
	constraints.weightx = 100.0;
	// A weighty of 0 keeps the toolbar row from growing vertically.
	constraints.weighty = 0;
	// Layout: the toolbar spans columns 0-1 of row 0. The logo takes column 2 over rows 0-1. The
	// separator fills row 1. The label sits in column 0 of row 2, and the field spans columns 1-2.
	this.addComponent(toolbar, constraints, 0, 0, 2, 1);

 	logo = new JLabel(logoIcon);
 	logo.setBorder(new BevelBorder(BevelBorder.LOWERED));
 	constraints.fill = GridBagConstraints.NONE;
 	constraints.anchor = GridBagConstraints.NORTHEAST;
	constraints.weightx = 0;
	this.addComponent(logo, constraints, 2, 0, 1, 2);

	constraints.fill = GridBagConstraints.HORIZONTAL;
	constraints.anchor = GridBagConstraints.NORTH;
	this.addComponent(new JSeparator(), constraints, 0, 1, 2, 1);

	JLabel l = new JLabel(SERVER_URL); 
	l.setBorder(new BevelBorder(BevelBorder.LOWERED));
	l.setHorizontalAlignment(SwingConstants.RIGHT);
	l.setForeground(Color.black);
	constraints.fill = GridBagConstraints.HORIZONTAL;
	constraints.weightx = 0;
	constraints.weighty = 0;
	this.addComponent(l, constraints, 0, 2, 1, 1);
	
	this.urlTextField = new JTextField(adr);
	this.urlTextField.addActionListener(new UrlListener(command));
	// The command receives the text field and this panel so it can reach them later.
	command.setTextfield(this.urlTextField);
	constraints.weightx = 100;
	this.addComponent(this.urlTextField, constraints, 1, 2, 2, 1);
	// This panel is registered only after all of its components exist.
	command.setMapPanel(this);
    }
    
    public JTextField getURLTextField() {
	return this.urlTextField;
    }


    /**
     * Sets the static logo (the one when there is no exchange between 
     * the local machine and the server pointed by the url).
     */
    public void setLogoStatic() {
	logo.setIcon(logoIcon);
    }

    /**
     * Sets the animated logo (the one when there if an exchange between 
     * the local machine and the server pointed by the url).
     */
    public void setLogoAnime() {
	logo.setIcon(logoAIcon);
    }

    private void addComponent(Component c, GridBagConstraints gbc, int x, int y, int w, int h) {
	gbc.gridx = x;
	gbc.gridy = y;
	gbc.gridwidth = w;
	gbc.gridheight = h;
	this.add(c, gbc);
    }    

    private static String SERVER_URL = " URL : ";

    protected static Font toolBarFont;
    protected static ImageIcon logoIcon;
    protected static ImageIcon logoAIcon;
    protected static ImageIcon collapseIcon;
    protected static ImageIcon expandIcon;
    protected static ImageIcon stopIcon;
    
    static {
	try {
	    toolBarFont = new Font( "TimesRoman", Font.BOLD, 12 );
	} catch ( Exception e ) {
	    System.out.println( "Can't load fonts ..." );
	}
	try {
	    // Images are looked up from the classpath root under /Images.
	    logoIcon = new ImageIcon(MapPanel.class.getResource("/Images/logo.jpg"));
	    logoAIcon = new ImageIcon(MapPanel.class.getResource("/Images/logoA.gif"));
	    collapseIcon = new ImageIcon(MapPanel.class.getResource("/Images/collapse.gif"));
	    expandIcon = new ImageIcon(MapPanel.class.getResource("/Images/expand.gif"));
	    stopIcon = new ImageIcon(MapPanel.class.getResource("/Images/stop.gif"));
	}
  	catch ( Exception e ) {
	    System.out.println( "Can't load images ..." );
	}
    }     
}
