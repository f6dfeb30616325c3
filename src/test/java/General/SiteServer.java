package General;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Hashtable;

/**
 * A small HTTP server on 127.0.0.1 that serves the tests' documents.
 */
public class SiteServer implements HttpHandler {
  public Hashtable documents = new Hashtable();
  // The status of every answer to a document it holds; others get 404.
  public int code = 200;
  // How long each answer waits, in milliseconds.
  public int delay = 0;
  public int requests = 0;
  HttpServer server;

  public SiteServer() throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", this);
    server.start();
  }

  /**
   * A site of pages three links deep from /index.html, with elements of
   * each kind and a link to a missing page.
   */
  public static SiteServer sample() throws IOException {
    SiteServer site = new SiteServer();
    site.add("/index.html", "<html><body><a href=\"a.html\">A</a> <a href=\"b.html#top\">B</a>"
      + "<a href=\"gone.html\">Gone</a> <img src=\"pic.gif\"> <a href=\"doc.pdf\">PDF</a>"
      + "<a href=\"pack.zip\">Zip</a> <a href=\"setup.exe\">Exe</a> <a href=\"mailto:me@school.example\">Mail</a>"
      + "<a href=\"http://elsewhere.invalid/page.html\">Out</a> <a href=\"pic.gif\">Picture</a></body></html>");
    site.add("/a.html", "<a href=\"index.html\">Home</a> <a href=\"c.html\">C</a> <a href=\"b.html\">B</a>");
    site.add("/b.html", "<img src=\"b.gif\">");
    site.add("/c.html", "<a href=\"d.html\">D</a>");
    site.add("/d.html", "<p>Deep</p>");
    return site;
  }

  public String url(String path) {
    return "http://127.0.0.1:" + server.getAddress().getPort() + path;
  }

  public void add(String path, String document) {
    documents.put(path, document.getBytes());
  }

  public void stop() {
    server.stop(0);
  }

  public void handle(HttpExchange exchange) throws IOException {
    requests++;
    try {
      Thread.sleep(delay);
    } catch (InterruptedException e) {}
    byte[] document = (byte[]) documents.get(exchange.getRequestURI().getPath());
    exchange.getResponseHeaders().set("Content-Type", "text/html");
    if (document == null)
      exchange.sendResponseHeaders(404, -1);
    else if (exchange.getRequestMethod().equals("HEAD"))
      exchange.sendResponseHeaders(code, -1);
    else {
      exchange.sendResponseHeaders(code, document.length);
      exchange.getResponseBody().write(document);
    }
    exchange.close();
  }
}
