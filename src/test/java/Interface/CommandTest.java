/*
 * Checks that Command.stop during a slow exploration puts the tree panel back to its placeholder
 * root. The site's 500 ms delay keeps the spider's first request open while stop is called.
 */
package Interface;

import General.SiteServer;

import Interface.Panel.MapPanel;
import Interface.Panel.TreePanel;

import javax.swing.JMenuItem;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CommandTest {

  @Test
  public void stopEndsTheExplorationAndShowsThePlaceholder() throws Exception {
    SiteServer site = SiteServer.sample();
    site.delay = 500;
    Command command = new Command();
    new MapPanel(command, site.url("/index.html"));
    TreePanel panel = new TreePanel(command, null);
    command.setPanel(panel);
    command.setMenuItem(new JMenuItem("Save Map"));

    command.openServer();
    // Polls until the server has counted a request, so stop comes while the spider is fetching.
    while (site.requests == 0)
      Thread.sleep(10);
    command.stop();
    // The spider ends with an InterruptedIOException, whose dialog can't be shown headless.
    command.spiderExplore.join();
    site.stop();

    assertEquals("Select a map or a server ...", panel.getTree().getModel().getRoot().toString());
  }
}
