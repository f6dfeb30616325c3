/*
 * Tests Cache.getInfo against a local SiteServer and tests HeaderParser on its own. For each of
 * two protocol settings the report must give the status and the type, a 400 answer must give a
 * fixed error text, and an enabled cache must keep answering after the server stops until it is
 * cleared. Each test starts its own sample site and stops it.
 */
package Http;

import General.SiteServer;

import java.net.URL;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The Info Page report, through the cache, the manager and both connections.
 */
public class CacheTest {

  @Test
  public void reportsAPageWithBothProtocols() throws Exception {
    SiteServer site = SiteServer.sample();
    URL url = new URL(site.url("/a.html"));
    Cache cache = new Cache(10);
    // The settings 0 and 1 are both tried on the same Cache, and each report must begin with the
    // same status line.
    for (int protocol = 0; protocol < 2; protocol++) {
      cache.setProtocol(protocol);
      String report = cache.getInfo(url);
      assertTrue(report, report.startsWith("Availibility : OK (200)\n"));
      assertTrue(report, report.indexOf("Type : text/html\n") != -1);
    }
    site.stop();
  }

  @Test
  public void aBadRequestIsAProtocolError() throws Exception {
    SiteServer site = SiteServer.sample();
    // SiteServer answers every document it holds with this code, so /a.html comes back as 400, the
    // value of StatusCode.BAD_REQUEST.
    site.code = 400;
    assertEquals("Protocol error", new Cache(10).getInfo(new URL(site.url("/a.html"))));
    site.stop();
  }

  @Test
  public void theEnabledCacheAnswersUntilCleared() throws Exception {
    SiteServer site = SiteServer.sample();
    URL url = new URL(site.url("/a.html"));
    Cache cache = new Cache(10);
    cache.enable();
    String report = cache.getInfo(url);
    // With the server stopped, an equal second report can only come from the cache; after clear
    // the same URL must fail to connect.
    site.stop();
    assertEquals(report, cache.getInfo(url));
    cache.clear();
    assertEquals("Connection error", cache.getInfo(url));
  }

  @Test
  public void parsesFoldedAndUnknownHeadersAndRefusesAMissingCRLF() throws Exception {
    HeaderParser parser = new HeaderParser(1);
    // The unknown header's value is read only to move past it; the second line starts with a
    // space, so it is expected to join the Server value with its CRLF and space kept.
    parser.setText("X-Unknown: a\r\nServer: one\r\n two\r\n\r\n".getBytes(), 0);
    assertEquals(HeaderToken.UNKNOWN, parser.getNextToken());
    parser.getNextValue();
    assertEquals(HeaderToken.SERVER, parser.getNextToken());
    assertEquals("one\r\n two", parser.getNextValue());
    assertEquals(HeaderToken.CRLF, parser.getNextToken());

    // The value has no CRLF after it, so getNextValue must throw MalformedHeader.
    parser.setText("Server: one".getBytes(), 0);
    parser.getNextToken();
    try {
      parser.getNextValue();
      fail("a value without CRLF was read");
    } catch (MalformedHeader e) {}
  }
}
