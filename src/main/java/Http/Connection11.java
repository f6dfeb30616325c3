/*
 * HTTP/1.1 connection that uses the larger version 1 header table. connect clears the previous
 * response's state. It keeps the open socket when its port and host name match the current port
 * and server, and otherwise reconnects. It then sends a HEAD request with a Host header. Methods
 * other than HEAD throw NotImplemented, readEntityBody returns 0, and the extra getters read the
 * 1.1-only header slots.
 */
package Http;

import General.NotImplemented;

import java.io.IOException;
import java.net.Socket;

public class Connection11 extends Connection
{


public Connection11()
{
	headerValue = new Object[HeaderToken.getNbToken(1)];
	parser = new HeaderParser(1);

}


public void connect() throws MethodNotFound, NotImplemented, IOException
{
	if (method != Method.HEAD)
         throw new NotImplemented("Http.Connection11.connect --> Method "
		+ method + " not yet implemented");

	int nb = HeaderToken.getNbToken(1);

	for (int i=0;i<nb; i++) headerValue[i] = null;
	// A code of -1 and null fields mark that no status line has been decoded yet for this request.
	code = -1;
	httpVersion = null;
	reasonPhrase = null;
	responseLen = 0;


	try {
	if (socket != null) {
		// The comparison is exact and case-sensitive, so any difference between the socket's host
		// name and the server string forces a reconnect.
		String	remoteHost = socket.getInetAddress().getHostName();

		if (port != socket.getPort() || 
			(remoteHost.compareTo(server) != 0)) {
			disconnect();
		}
	}

	// Socket is null here on first use or after the disconnect above.
	if (socket == null) {
		socket = new Socket (server, port);
		input = socket.getInputStream();
		output = socket.getOutputStream();
	}
	 	
	// For file /a, server h and port 80, the bytes sent are HEAD /a HTTP/1.1, CRLF, Host: h:80,
	// then CRLF CRLF.
	request.setLength(0);
       	request.append(head);
      	request.append(file);
      	request.append(httpVersion11);
	request.append(CRLF);
	request.append(host);
	request.append(server);
	request.append(":" + port);
      	request.append(endRequest);
      	output.write(request.toString().getBytes());
	} catch(IOException E) {disconnect(); throw E;}
}

protected int readEntityBody()
	throws IOException
{
	return 0;
}

public String getCacheControl() { return (String)headerValue[HeaderToken.CACHE_CONTROL]; }

public String getConnection() { return (String)headerValue[HeaderToken.CONNECTION]; }

public String getTransferEncoding() { return (String)headerValue[HeaderToken.TRANSFER_ENCODING]; }

public String getUpgrade(){ return (String)headerValue[HeaderToken.UPGRADE]; }

public String getVia() { return (String)headerValue[HeaderToken.VIA]; }

public String getAcceptRanges() { return (String)headerValue[HeaderToken.ACCEPT_RANGES]; }

public String getAge() { return (String)headerValue[HeaderToken.AGE]; }

public String getProxyAuthenticate() { return (String)headerValue[HeaderToken.PROXY_AUTHENTICATE]; }

public String getPublic() { return (String)headerValue[HeaderToken.PUBLIC]; }

public String getRetryAfter() { return (String)headerValue[HeaderToken.RETRY_AFTER]; }

public String getSetProxy() { return (String)headerValue[HeaderToken.SET_PROXY]; }

public String getVary() { return (String)headerValue[HeaderToken.VARY]; }

public String getWarning() { return (String)headerValue[HeaderToken.WARNING]; }

public String getContentBase() { return (String)headerValue[HeaderToken.CONTENT_BASE]; }

public String getContentLanguage() { return (String)headerValue[HeaderToken.CONTENT_LANGUAGE]; }

public String getContentLocation() { return (String)headerValue[HeaderToken.CONTENT_LOCATION]; }

public String getContentMD5() { return (String)headerValue[HeaderToken.CONTENT_MD5]; }

public String getContentRange() { return (String)headerValue[HeaderToken.CONTENT_RANGE]; }

public String getETag() { return (String)headerValue[HeaderToken.ETAG]; }



public static void main(String[] args)
{

}

private static String CRLF = "\r\n";
private static String httpVersion11 = " HTTP/1.1";
private static String host = "Host: ";
}
