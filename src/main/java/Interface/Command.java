/*
 * Command receives the widgets and the cache that Map and its panels hand over through setters,
 * and turns menu and panel actions into work on them. Exploring a site and copying a site each run
 * on a new thread, SpiderExplore or SpiderCopy, which reaches back into the same Command fields. A
 * map file holds two serialized objects: the root URL string, then the tree root node, and openMap
 * reads them back in that same order. The setters must run before the actions, because every
 * dialog is placed relative to frame and the threads read panel, mapPanel, text and saveMapItem.
 */
package Interface;

import Http.Cache;

import Interface.Panel.MapPanel;
import Interface.Panel.TreePanel;
import Interface.Window.ConfigurationFrame;
import Interface.Window.MapInfo;

import Spider.WebCopy;

import Tree.HtmlData;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.JFileChooser;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import java.awt.FileDialog;
import java.awt.Point;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;

public class Command {
  /**
   * Owner of every dialog; getFileName reads its location, so it must be set before any file
   * action.
   */
  JFrame		frame;
  // The configuration frame
  ConfigurationFrame	config;
  JTextField  text;
 
  JMenuItem saveMapItem;  
  TreePanel panel;
  MapPanel mapPanel;
  // params
  short depth = DEPTH;
  /**
   * Created in the constructor with CACHE_SIZE entries; cleared after each exploration and after a
   * map is loaded.
   */
  Cache   cache;
  //spider
  SpiderExplore spiderExplore;
  SpiderCopy spiderCopy;

  // Default cache size.
  public static final int CACHE_SIZE      = 100;

  // Default navigation depth.
  public static final short DEPTH         = 5;


  /**
   * Holds its own Command reference rather than using the outer instance; run animates the logo,
   * builds the tree from the URL text field at the current depth, then enables Save Map so saving
   * only becomes possible once a tree exists.
   */
  class SpiderExplore extends Thread {

    public void run() {
      command.mapPanel.setLogoAnime();
      command.panel.buildTree(command.text.getText(),command.depth);
      command.cache.clear();
      command.saveMapItem.setEnabled(true);
      command.mapPanel.setLogoStatic();
    }

    SpiderExplore(Command command) {
      this.command=command;
    }

    private Command command; 
  }


  /**
   * url must be set through setURL before start, since run passes it to WebCopy.
   */
  class SpiderCopy extends Thread {
    URL url;
    public void setURL(URL url) { this.url=url;}
    public void run() {
      // The directory is chosen on this thread; on cancel it returns before the logo starts
      // animating, so the logo is not left running.
      String dir=command.getDirectory(FileDialog.LOAD);
      if(dir==null)
	return;

      command.mapPanel.setLogoAnime();
      WebCopy web = new WebCopy();
      web.verbose=false;
      web.forceOverwrite=true;
      // The separator is appended so that copied files land inside the chosen directory rather
      // than beside it.
      web.home_dir=new StringBuffer(dir).append(File.separator).toString();
      web.copy(url.toExternalForm());
      command.mapPanel.setLogoStatic();
   }
   SpiderCopy(Command command) {
      this.command=command;
    }

    private Command command;
  }


  public Command () {
      cache = new Cache (CACHE_SIZE);
  }

  public void setPanel(JPanel newPanel) {
    panel = (TreePanel) newPanel;
  }

  public void setTextfield(JTextField textField) {
	text=textField;
  }

  public void setFrame(JFrame newFrame) {
	frame = newFrame;
  }

  public void setMapPanel(MapPanel mapPanel) {
    this.mapPanel = mapPanel;
  }

  public void setMenuItem(JMenuItem menuItem) {
    saveMapItem = menuItem;
  }

  public void openServer() { 
    spiderExplore = new SpiderExplore(this);
    spiderExplore.start();
  }

  public void openMap(JTree tree,JTextField url) { 
    String fileName = getFileName(FileDialog.LOAD);
    if (fileName == null) 
      return;
    try {
      ObjectInputStream ois = new ObjectInputStream(
      		new FileInputStream(fileName));
      url.setText((String)ois.readObject());
      // getRoot is taken from the stored node, so the whole tree is shown even if the stored node
      // were not the root.
      tree.setModel(new DefaultTreeModel(((DefaultMutableTreeNode)ois.readObject()).getRoot()));
      tree.setSelectionRow(0);

      cache.clear();

    } catch (IOException io) {
	JOptionPane.showMessageDialog(
		frame,new StringBuffer("Can't read file : ")
		.append(fileName).toString(),"Read error...",JOptionPane.ERROR_MESSAGE);
    } catch (ClassNotFoundException cnf) {
	JOptionPane.showMessageDialog(
		frame,new StringBuffer("File ")
		.append(fileName)
		.append(" malformated").toString(),"Read error...",JOptionPane.ERROR_MESSAGE);

  }

  }

  public void saveMap(JTree tree) { 
    String fileName = getFileName(FileDialog.SAVE);
    if (fileName == null) 
      return;
    try {
      ObjectOutputStream oos = new ObjectOutputStream(
      		new FileOutputStream(fileName));
	 // The root's user object must be an HtmlData; its full name is written first so openMap can
	 // restore the URL field.
	 String rootUrl= ((HtmlData)((DefaultMutableTreeNode)tree.getModel().getRoot()).getUserObject()).getFullName();
      oos.writeObject(rootUrl);
      oos.writeObject(tree.getModel().getRoot());
      oos.close();
    } catch (IOException io) {
	JOptionPane.showMessageDialog(
		frame,new StringBuffer("Can't write in file : ")
		.append(fileName).toString(),"Write error...",JOptionPane.ERROR_MESSAGE);

}
  }

  /**
   * Does nothing for a null URL or a cancelled dialog; any failure while fetching or writing is
   * reported in a message box.
   */
  public void savePage(URL url) {

    if(url==null)
      return;
    
    InputStream stream=null;
    FileOutputStream output=null;
    try {
    String fileName=getFileName(FileDialog.SAVE);
    // the dialog was cancelled: nothing is fetched
    if(fileName==null)
      return;
   
      stream = url.openConnection().getInputStream();
      
      output=new FileOutputStream(fileName);
      
      // The document is copied byte for byte, so images and archives stay whole.
      stream.transferTo(output);
	
    }
    catch(Exception E) { 
	    JOptionPane.showMessageDialog(frame,E.toString(),"Error Mesage",JOptionPane.ERROR_MESSAGE);
    }
    finally {
      // the streams are closed on the error path too
      try {
	if (stream != null) stream.close();
	if (output != null) output.close();
      } catch (IOException E) {}
    }
  }

  public void saveTree(URL url) {

    if(url==null)
      return;
    
    // A new thread is created on each call, and spiderCopy keeps only the latest one for stop.
    spiderCopy = new SpiderCopy(this);
    spiderCopy.setURL(url);
    spiderCopy.start();
  }

  /**
   * The configuration frame is built on first use and the same one is shown again later.
   */
  public void configure () {
    if (config == null) {
      config = new ConfigurationFrame (this, frame );
    }
    config.show();
  }

public void information(URL url) {
  Window w=new MapInfo(new StringBuffer("Page ").append(url).toString(),
  cache.getInfo(url));
     w.show();
}
  
  public void setDepth(short newDepth) {
    depth = newDepth; 
  }

  public void setProtocol(int protocol) { 
    cache.setProtocol(protocol); 
  }

  public void enableCache()  { 
 	cache.enable();
  }

  public void disableCache() {
	cache.disable();
  }

  public void clearCache() { 
	cache.clear();
  }

  /**
   * Returns directory plus file name, or null when cancelled; the dialog is offset 50 pixels from
   * the frame, so a frame at (100, 200) puts it at (150, 250).
   */
  private String getFileName(int mode) {

    FileDialog fd = new FileDialog (frame, "Open File", mode);

    Point P = frame.getLocation();
    fd.setLocation(P.x + 50, P.y + 50);
    fd.show();
    
    // the dialog was cancelled
    if (fd.getFile() == null) {
      fd.dispose();
      return null;
    }
    String name = new StringBuffer(String.valueOf(fd.getDirectory()))
			.append(fd.getFile()).toString();
    fd.dispose();
    return name;
  }

  /**
   * Returns an absolute path only for an approved directory; an approved non-directory shows an
   * error and, like a cancel, yields null.
   */
  private String getDirectory(int mode) {

    JFileChooser jfc=new JFileChooser();
    jfc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    int retVal = jfc.showDialog(frame, "Select");
    // the selection was approved
    if(retVal==JFileChooser.APPROVE_OPTION) {
      File theFile=jfc.getSelectedFile();
      if(theFile!=null && theFile.isDirectory())
	return theFile.getAbsolutePath();
      else
	JOptionPane.showMessageDialog(frame, "Malformated path directory",
		"Select directory error...", JOptionPane.ERROR_MESSAGE);
    }
    return null;  
  }

  public void collapse()      { 
 	JTree tree=panel.getTree();

	// Rows are walked from the last upward because collapsing a row removes its children's rows;
	// going backwards keeps the indices still to visit valid.
	for (int i = tree.getRowCount() - 1; i >= 0; --i) {
              if (tree.isExpanded(i))
	      	tree.collapseRow(i);
       }
  }

  public void expand()        { 
	JTree tree=panel.getTree();
	// getRowCount is re-read on each pass, so rows revealed by expanding are reached as well and
	// the whole tree opens.
	for (int i = 0; i < tree.getRowCount();i++) {
             if(tree.isCollapsed(i))
            	tree.expandRow(i);
    }

  }

  /**
   * At most one thread is interrupted per call, exploration taking precedence; after interrupting
   * exploration the tree panel is reset.
   */
  public void stop() {
	if (spiderExplore!=null && spiderExplore.isAlive()) {
		spiderExplore.interrupt();
        	panel.razTree();
	}
	else if (spiderCopy!=null &&  spiderCopy.isAlive()) {
		spiderCopy.interrupt();
	}
  }
}
