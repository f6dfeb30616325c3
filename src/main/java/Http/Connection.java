/*
 * Abstract base for one HTTP exchange over a socket. Callers set the server, port, file and
 * method, then call a subclass's connect to send the request, then getResponse to read the reply.
 * getResponse reads bytes up to the blank line ending the headers into the growable response
 * buffer. It then splits the status line into version, code and reason, and feeds the remaining
 * lines to a HeaderParser. Each recognised value is stored in headerValue at its HeaderToken
 * index. Subclasses create headerValue and parser, and the typed getters read that array.
 */
package Http;

import General.NotImplemented;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public abstract class Connection 
{

public Connection()
{
	file = new StringBuffer(FILENAMESIZE);
	request = new StringBuffer(REQUESTSIZE);
	response = new byte[RESPONSESIZEMAX];
	responseLen = 0;
}

protected String server;

public String getServerWWW()
{
	return new String(server);
}

public void	setServer(String Server)
{
	server = new String(Server);
}

public int getPort()
{
	return port;
}

public void setPort(int Port)
{
	port = Port;
}

public int getMethod()
{
	return method;
}

public void setMethod (int newMethod)
{
	method = newMethod;
}

public String getFile()
{
	return new String(file);
}

public void setFile(String File)
{
	file.setLength(0);
	file.append(File);
}

protected int port = 80;
protected StringBuffer file;
protected int method = Method.HEAD;
protected InputStream input;
protected OutputStream output;
protected Socket socket;




public abstract void connect()
        throws MethodNotFound, NotImplemented, IOException;

/**
 * Close errors are ignored, and the fields are nulled in every case, so a later connect sees no
 * socket and opens a new one.
 */
public void disconnect()
{
	try {
		if (input != null) input.close();
		if (output != null) output.close();
		if (socket != null) socket.close();
	} catch (IOException E) {}

	input = null;
	output = null;
	socket = null;
}

public void getResponse()
	throws MalformedHeader, IOException, NoTextToParse
	{
		// On any I/O failure the connection is dropped before rethrowing, so a half-read socket is
		// not kept.
		try {
			// readHeaders must run first because decodeHeaders scans only responseLen bytes;
			// afterwards responseLen is overwritten with the body length.
			responseLen = readHeaders();
			decodeHeaders();
			responseLen = readEntityBody();
		} catch(IOException E) {disconnect(); throw E;}
	}

// Reads up to and including the empty line (CRLF CRLF) ending the headers
private int readHeaders()
	throws IOException
{
	int nbRead = 0;
	// state1 means the last byte was CR, state2 means CRLF, and state3 means CRLF CR; an LF in
	// state3 sets state4, which ends the loop.
	boolean state1 = false;
	boolean state2 = false;
	boolean state3 = false;
	boolean state4 = false;

	while (!state4)
	{
		// read returns -1 at end of stream, which the cast keeps as byte -1, matched by the first
		// case.
		response[nbRead] = (byte)input.read();
		switch (response[nbRead])
			{
				case -1 : throw new IOException();
				case '\r' :    if (state2){ state1 = false;state2 = false;state3 = true;}
						else {state1 = true; state2 = false; state3 = false;}
					       break;
				case '\n' :   if (state3 == true) state4 = true;
					       else if (state1 == true){state1 = false;state2 = true;state3 = false;}
					            else state2 = false;
					       
					      break;
				default :      state1 = false;state2 = false;state3 = false;
			}
			nbRead ++;
			// The buffer doubles when full, for example from 500 bytes to 1000, so headers may
			// exceed the initial size.
			if ((nbRead) >= response.length) 
				response = realloc(2);
	}
	return nbRead;
}

                                       
protected int code;
protected String httpVersion;
protected String reasonPhrase;
protected int indexDocument;

protected HeaderParser parser;

private void decodeHeaders()
	throws IOException, MalformedHeader, NoTextToParse
{
	int index, i;

	// On commence par la premiere ligne
	for (index= 0;
	     index < responseLen && response[index] != ' ';
	     index ++);
	if (index == responseLen) throw new MalformedHeader("Connection11.decodeHeaders  -->");
	
	
	// On recupere la version du protocole de la reponse
	httpVersion= new String(response, 0, index);

	// Lecture du code de la reponse
	for (i = ++index;
	     i < responseLen && response[i] != ' ';
	     i++);
	if (i == responseLen) throw new MalformedHeader ("Connection11.decodeHeaders --> ");

	// For the status line HTTP/1.0 200 OK, the version is the text before the first space, the
	// code is parsed from 200, and the reason runs to the first CRLF; a non-numeric code makes
	// parseInt throw.
	code = Integer.parseInt(new String(response, index, i-index));

	// Debut de la lecture de la raison
	index = ++ i;
	for (; (i+1) < responseLen 
		&& !(response[i] == '\r' && response[i+1] == '\n');
	     i++);	
	if ((i+1) == responseLen) {
		throw new MalformedHeader("Connection11.decodeHeaders -->");
	}
	
	reasonPhrase = new String(response, index, i-index);
	index = i + 2;

	int Type;
	parser.setText(response, index);
	// Tokens are read until the blank line; an unknown name still has its value consumed, so the
	// parser stays on the next header.
	while ( (Type = (parser.getNextToken())) != HeaderToken.CRLF)
	{
		if (Type == HeaderToken.UNKNOWN) parser.getNextValue(); 
		else headerValue[Type] = parser.getNextValue();
	}
}

protected abstract int readEntityBody() throws IOException;

/**
 * Returns a new array coef times the current length that holds a copy of the old bytes; the caller
 * must assign it back to response.
 */
protected  byte[] realloc(int coef)
{
	byte [] buffer = new byte[coef * response.length];
	for(int i=0;i< response.length; i++) buffer[i] = response[i];
	return buffer;
}

public byte[] response;
protected int responseLen;
public Object[] headerValue;

protected  StringBuffer request;

protected static int    FILENAMESIZE = 50;
protected static int 	REQUESTSIZE = 70;
protected static int 	RESPONSESIZEMAX = 500;

protected static String endRequest = "\r\n\r\n";
protected static String head = "HEAD ";




public int getCode()	{ return code; }

public String getHttpVersion() {return httpVersion; }

public String getReasonPhrase() {return reasonPhrase; }

public String getDate(){ return (String)headerValue[HeaderToken.DATE];
	}

public String getPragma() { return (String)headerValue[HeaderToken.PRAGMA]; }

public String getAllow() { return (String)headerValue[HeaderToken.ALLOW]; }

public String getContentEncoding(){ return (String)headerValue[HeaderToken.CONTENT_ENCODING]; };

/**
 * Returns -1 when no Content-Length header was received.
 */
public int getContentLength(){
	if (headerValue[HeaderToken.CONTENT_LENGTH] == null) return -1;
	return Integer.parseInt((String)headerValue[HeaderToken.CONTENT_LENGTH]);
	};

public String getContentType(){ return (String)headerValue[HeaderToken.CONTENT_TYPE];};

public String getExpires() { return (String)headerValue[HeaderToken.EXPIRES]; }

public String getLastModified() { return (String)headerValue[HeaderToken.LAST_MODIFIED]; }

public String getLocation() { return (String)headerValue[HeaderToken.LOCATION]; }

public String getServer() { return (String)headerValue[HeaderToken.SERVER]; }

public String getWWWAuthenticate() { return (String)headerValue[HeaderToken.WWW_AUTHENTICATE]; }

};
