/*
 * Runs WebCopy over a local site with a folder /dir, a subfolder served at /dir/sub/, a binary
 * picture and a page outside the folder. It checks which files land in a temporary directory and
 * that an existing file is kept unless forceOverwrite is set. It also checks that the start page's
 * failures in MySpider reach the caller.
 */
package Spider;

import General.SiteServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Save Tree's copy of a part of a site, and the spider's errors.
 */
public class WebCopyTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();
  SiteServer site;
  WebCopy web;
  /**
   * The 0xff, CR, LF and zero bytes make the array comparison fail if the copy decodes text or
   * changes line ends.
   */
  byte[] picture = {'G', 'I', 'F', (byte) 0xff, '\r', '\n', 0, '\n'};

  @Before
  public void serve() throws IOException {
    site = new SiteServer();
    site.add("/dir/index.html", "<a href=\"page.html\">P</a><img src=\"pic.gif\"><a href=\"../out.html\">O</a><a href=\"sub/\">S</a>");
    site.add("/dir/page.html", "<a href=\"index.html\">Back</a>");
    site.add("/dir/sub/", "<a href=\"deep.html\">D</a>");
    site.add("/dir/sub/deep.html", "deep");
    site.add("/out.html", "out");
    site.documents.put("/dir/pic.gif", picture);
    web = new WebCopy();
    // save appends the server path without its leading slash, so home_dir needs the separator at
    // its end.
    web.home_dir = folder.getRoot().getPath() + File.separator;
  }

  @After
  public void stop() {
    site.stop();
  }

  byte[] copied(String path) throws IOException {
    return Files.readAllBytes(new File(folder.getRoot(), path).toPath());
  }

  @Test
  public void copiesTheFolderOfAPage() throws IOException {
    web.forceOverwrite = true;
    web.copy(site.url("/dir/index.html"));
    assertArrayEquals(picture, copied("dir/pic.gif"));
    assertEquals("<a href=\"index.html\">Back</a>", new String(copied("dir/page.html")));
    // The document at /dir/sub/ has a path ending with a slash, so save writes it as index.html in
    // that folder.
    assertEquals("<a href=\"deep.html\">D</a>", new String(copied("dir/sub/index.html")));
    assertEquals("deep", new String(copied("dir/sub/deep.html")));
    assertFalse(new File(folder.getRoot(), "out.html").exists());
  }

  @Test
  public void keepsAnExistingFileUnlessForced() throws IOException {
    new File(folder.getRoot(), "dir").mkdir();
    // forceOverwrite keeps its default false here, so page.html must stay as written while the new
    // pic.gif is still saved.
    FileOutputStream old = new FileOutputStream(new File(folder.getRoot(), "dir/page.html"));
    old.write("old".getBytes());
    old.close();
    web.copy(site.url("/dir/index.html"));
    assertEquals("old", new String(copied("dir/page.html")));
    assertTrue(new File(folder.getRoot(), "dir/pic.gif").exists());
  }

  @Test
  public void theStartPageFailureGoesToTheCaller() throws IOException {
    try {
      // With no protocol, new URL throws in the constructor, before any connection.
      new MySpider("www.school.example/index.html");
      fail("a URL without protocol was taken");
    } catch (MalformedURLException e) {}
    try {
      // A .invalid host can't be resolved, and launch rethrows the root page's IOException.
      new MySpider("http://www.school.invalid/").launch();
      fail("an unknown host was explored");
    } catch (UnknownHostException e) {}
    try {
      // The server answers a path it does not hold with 404, which getInputStream reports as an
      // IOException on the root page.
      new MySpider(site.url("/missing.html")).launch();
      fail("a missing start page was explored");
    } catch (IOException e) {}
  }
}
