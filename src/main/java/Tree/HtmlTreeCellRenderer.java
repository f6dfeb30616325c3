/*
 * Draws each JTree node as a label with an icon and colour chosen by node kind. The first row gets
 * the root icon, HtmlLink nodes are grey with the link icon, and other nodes are black with the
 * page icon. paint then fills the selection or parent background behind the text before the label
 * draws itself.
 */
package Tree;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;

public class HtmlTreeCellRenderer
    extends JLabel
    implements TreeCellRenderer {
  
  protected static Font pageFont, linkFont;
  protected static ImageIcon pageIcon, linkIcon, rootIcon;
  protected final static Color SelectedBackgroundColor = new Color(200,200,255);
  protected final static Color ForegroundColorPage = Color.black;
  protected final static Color ForegroundColorLink = Color.gray;
  protected boolean selected;

  static {
    try {
      pageFont = new Font("TimesRoman",Font.BOLD, 14);
    } catch (Exception e) {}

    // Icons are read from the classpath once, at class load; if this throws, the message is
    // printed and any icon not yet assigned stays null.
    try {
      pageIcon = new ImageIcon(HtmlTreeCellRenderer.class.getResource("/Images/page.gif"));
      linkIcon = new ImageIcon(HtmlTreeCellRenderer.class.getResource("/Images/link.gif"));
      rootIcon = new ImageIcon(HtmlTreeCellRenderer.class.getResource("/Images/root.gif"));
    } catch (Exception e) {
      System.out.println("Couldn't load images: " + e);
    }
  }
  
  public Component getTreeCellRendererComponent
    (JTree tree, Object value, boolean selected, boolean expanded,
    boolean leaf, int row, boolean hasFocus) {
    // For a DefaultMutableTreeNode this text is its user object's toString, so the label is
    // HtmlData's shortened name.
    String stringValue=tree.convertValueToText(value, selected, 
                                           expanded, leaf, row, hasFocus);
    setText(stringValue);
    setToolTipText(stringValue);

    // Every node must be a DefaultMutableTreeNode holding an HtmlData, or the cast throws.
    HtmlData userObject = 
      (HtmlData) ((DefaultMutableTreeNode)value).getUserObject();
    // Row 0 is the top visible row, which is the root whenever the tree shows its root.
    if (row == 0) {
      try {
        setIcon(rootIcon);
      } catch (Exception e) {
        System.out.println("Couldn't load images: " + e); 
      }
      setForeground(ForegroundColorPage);
    } else if (userObject instanceof HtmlLink) {
      setIcon(linkIcon);
      setForeground(ForegroundColorLink);
    } else {
      setIcon(pageIcon);
      setForeground(ForegroundColorPage);
    }
    // paint runs after this method returns, so the selection state is kept for it.
    this.selected = selected;
    return this;
  }
  
  public void paint(Graphics g) {
    Icon currentI = getIcon();
    Color bColor;
    if(selected) 
      bColor = SelectedBackgroundColor;
    else if (getParent() != null) 
      bColor = getParent().getBackground();
    else 
      bColor = getBackground();
    g.setColor(bColor);
    if (currentI != null && getText() != null) {
      // Fill only the area behind the text, to the right of the icon
      int offset = currentI.getIconWidth() + getIconTextGap();
      // With a 16-pixel icon and JLabel's default 4-pixel gap, filling starts at x = 20, leaving
      // the icon area unfilled.
      g.fillRect(offset,0,getWidth() - 1 - offset, getHeight() - 1);
    } else
      g.fillRect(0,0,getWidth() - 1, getHeight() - 1);
    // The label paints after the fill so its icon and text appear over the background.
    super.paint(g);
  }
}
