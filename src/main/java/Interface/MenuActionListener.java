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

  public void actionPerformed(ActionEvent e)  {

    // FIXME : constant menu title!
    if(e.getActionCommand().equals("Open Server"))  
      command.openServer();

    if(e.getActionCommand().equals("Open Map" ))
      command.openMap(tree,urlTextField);
    if(e.getActionCommand().equals("Save Map"))
	command.saveMap(tree);
 
   if(e.getActionCommand().equals("Quit"))  { 
   	System.out.println("bye bye");
	System.exit(0); 
   }

   if(e.getActionCommand().equals("Configuration")) 
    command.configure();
  }

  public void setTree(JTree tree) {
    this.tree=tree;
  }

  public void setURLTextField(JTextField urlTextField) {
    this.urlTextField=urlTextField;
  }
}
