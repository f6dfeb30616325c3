/*
 * HTTP/1.0 connection that sizes headerValue and its parser for version 0 headers. connect opens a
 * new socket on every call and sends a HEAD request line followed by a blank line. Methods other
 * than HEAD throw NotImplemented, and readEntityBody reads nothing.
 */
package Http;

import General.NotImplemented;

import java.io.IOException;
import java.net.Socket;

public class Connection10 extends Connection
{

public Connection10()
{
	headerValue = new Object[HeaderToken.getNbToken(0)];
	parser = new HeaderParser(0);

}

public void connect() throws MethodNotFound, NotImplemented, IOException
{
	if (method != Method.HEAD)
       		 throw new NotImplemented("Http.Connection10.connect --> Methode " 
                     + method + " non implementee");

	
	try {
	int nb = HeaderToken.getNbToken(0);
	// Values from a previous response are cleared before the new request.
	for (int i=0;i<nb; i++) headerValue[i] = null;

	socket = new Socket (server, port);
	input = socket.getInputStream();
	output = socket.getOutputStream();
	
	request.setLength(0);
	request.append(head);
	request.append(file);
	request.append(httpVersion10);
	request.append(endRequest);
	output.write(request.toString().getBytes());

	} catch (IOException E) { disconnect(); throw E;}
}




protected int readEntityBody()
	throws IOException
{
	return 0;
}


private static String httpVersion10 = " HTTP/1.0";
}
