/*
 * Routes menu selections to Command by matching each action command against Map's label constants.
 * The tree and URL field are set after construction by Map and stay null until then, which openMap
 * and saveMap depend on.
 */
package Interface;

import javax.swing.JTextField;
import javax.swing.JTree;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuActionListener implements ActionListener {

  private  Command command;
  private JTree tree;
  private JTextField urlTextField;

  public MenuActionListener(Command command) {
     this.command=command;
  }

  /**
   * The checks are independent ifs, but each label matches at most one constant, so at most one
   * action runs.
   */
  public void actionPerformed(ActionEvent e)  {

    if(e.getActionCommand().equals(Map.FILE_OPEN_SERVER))  
      command.openServer();

    if(e.getActionCommand().equals(Map.FILE_OPEN_MAP))
      command.openMap(tree,urlTextField);
    if(e.getActionCommand().equals(Map.FILE_SAVE_MAP))
	command.saveMap(tree);
 
   if(e.getActionCommand().equals(Map.FILE_QUIT))  { 
   	System.out.println("bye bye");
	System.exit(0); 
   }

   if(e.getActionCommand().equals(Map.OPTIONS_CONFIGURATION)) 
    command.configure();
  }

  public void setTree(JTree tree) {
    this.tree=tree;
  }

  public void setURLTextField(JTextField urlTextField) {
    this.urlTextField=urlTextField;
  }
}
