/*
 * Explores the sample site at depth two, saves the map to a temporary file and loads it into a new
 * HtmlTree. The loaded tree must keep a link that resolves to its own root and keep the root's
 * element kinds.
 */
package Tree;

import General.SiteServer;

import Spider.MySpider;

import javax.swing.tree.DefaultMutableTreeNode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class HtmlTreeTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void aSavedMapLoadsWithItsLinksAndElements() throws Exception {
    SiteServer site = SiteServer.sample();
    MySpider spider = new MySpider(site.url("/index.html"));
    spider.setDepth((short) 2);
    HtmlTree map = spider.launch();
    site.stop();

    File file = folder.newFile("site.map");
    FileOutputStream output = new FileOutputStream(file);
    map.save(output);
    output.close();
    HtmlTree loaded = new HtmlTree();
    loaded.load(new FileInputStream(file));

    DefaultMutableTreeNode root = loaded.getRoot();
    // The first child of a.html is its link back to index.html; assertSame requires the loaded
    // link to lead to the loaded root object itself, not to an equal copy.
    DefaultMutableTreeNode back = (DefaultMutableTreeNode) root.getChildAt(0).getChildAt(0);
    assertSame(root, ((HtmlLink) back.getUserObject()).getPathPage().getLastPathComponent());
    // The elements keep their kinds: an image, a PDF, an archive, a program and two others.
    Vector elements = ((HtmlPage) root.getUserObject()).getAllHtmlElements();
    // The kinds follow the root's link order: pic.gif, doc.pdf, pack.zip, setup.exe, the mailto
    // link and the outside page.
    short[] kinds = {HtmlPage.IMAGE, HtmlPage.PDF, HtmlPage.COMPRESS, HtmlPage.EXE, HtmlPage.OTHERS, HtmlPage.OTHERS};
    assertEquals(kinds.length, elements.size());
    for (int i = 0; i < kinds.length; i++)
      assertEquals(kinds[i], ((HtmlPage.HtmlElement) elements.elementAt(i)).id);
  }
}
