/*
 * Builds the main window and wires one Command into the menu listener and both panels. The
 * constructor registers the window as Command's frame. build then adds the menu bar, the URL panel
 * and the tree panel in that order, and the two panel steps hand the URL text field and the tree
 * to the menu listener. Menu items are dispatched by their label text, so the label constants also
 * serve as action commands.
 */
package Interface;

import Interface.Panel.MapPanel;
import Interface.Panel.TreePanel;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** * Map window permits the display of the site
  *
  */

public class Map extends JFrame 
{
  /**
   * The single Command shared by the menu listener and both panels.
   */
  Command  command  = new Command();
  Container con;
  private MenuActionListener menuListener;

  public static final String FILE       = "File";
  public static final String OPTIONS    = "Options";

  public static final String FILE_OPEN_SERVER   = "Open Server";
  public static final String FILE_OPEN_MAP      = "Open Map";
  public static final String FILE_SAVE_MAP      = "Save Map";
  public static final String FILE_RETRIEVE	= "Retrieve";
  public static final String FILE_QUIT     	= "Quit";

  public static final String OPTIONS_CONFIGURATION = "Configuration";
  public static final String OPTIONS_DOCUMENTS="Documents";
 
 
 public Map(String Name) { 
	super(Name);
	menuListener= new MenuActionListener(command);
	con = getContentPane();
	command.setFrame(this);	
  }

  public void build(String adr) {
      addMenuBar();
      addComPanel(adr);   
      addTreePanel();  

      addWindowListener(new WindowAdapter() {
          public void windowClosing(WindowEvent Wevt) {
		// Closing the window ends the process with status 1, while the Quit item exits with status
		// 0.
		System.exit(1);
	}
      });
  }
 
  public void addMenuBar()  {
    setJMenuBar(buildMenuBar());   
  }

  public JMenuBar buildMenuBar () {
    JMenuBar menuBar = new JMenuBar();
    JMenu    menu    = new JMenu(FILE);

    JMenuItem menuItem;
    menu.add(menuItem = new  JMenuItem(FILE_OPEN_SERVER));
    menuItem.addActionListener(menuListener);
    menu.add(menuItem = new  JMenuItem(FILE_OPEN_MAP));
    menuItem.addActionListener(menuListener);

    menu.add(new JSeparator());
    menu.add(menuItem = new  JMenuItem(FILE_SAVE_MAP));
    // Save Map starts disabled; Command keeps this item and enables it once an exploration has
    // finished.
    menuItem.setEnabled(false);
    menuItem.addActionListener(menuListener);
    menu.add(new JSeparator());

    // menuItem still refers to the Save Map item at this point.
    command.setMenuItem(menuItem);
    
    menu.add(new JSeparator());
    menu.add(menuItem = new  JMenuItem(FILE_QUIT));

     menuItem.addActionListener(menuListener);
    menuBar.add(menu);

    menu = new JMenu(OPTIONS);
    menu.add(menuItem = new  JMenuItem(OPTIONS_CONFIGURATION));
    menuItem.addActionListener(menuListener);

    menuBar.add(menu);
  
    return menuBar;
  }


  public void addComPanel(String adr) {
    MapPanel newPanel = new MapPanel(command,adr);
    menuListener.setURLTextField(newPanel.getURLTextField());
      con.add( newPanel , "North" );
  }

  public void addTreePanel() {
     TreePanel newPanel = new TreePanel(command,this);
     newPanel.setBackground(Color.white);
     // Added without a constraint, the tree panel fills the center of the content pane, below the
     // URL panel placed North.
     con.add(newPanel);
     command.setPanel(newPanel);
     menuListener.setTree(newPanel.getTree());
  }
  
  public static void main(String[] Args) {
 	Map map=new Map("Cartographie de site Web");
        map.build("http://www.school.example/index.html");
	map.setSize(600, 400);
	map.show();
  }

}
