package Http;

import General.InsensitiveString;

import java.io.IOException;
import java.net.URL;

/**
    Manager is De special class which collect the information on a specific URL
**/

public class Manager  {

  private Connection connection[]=new Connection[2];
  
  private URL _url;

   /** * Buffer who contain the information of a connection */
  private StringBuffer rapport=new StringBuffer(500);

   /** * Protocol used in the last call of collectInformation do determined the	
      exact kind of connection */
  private int lastProtocol=-1;

 public static final byte OK=0;

  /** * BadProtocol is send when the protocol used to connect send a
   *  BAD_REQUEST or when the HTTPVERSION_NOT_SUPPORTED */
 public static final byte BAD_PROTOCOL=1;
 public static final byte CONNECTION_ERROR=2;
 public static final byte INTERNAL_ERROR=3;
 public static final String CLOSE="close";
 public static final int REPORTSIZE=500;

 private static int TITLELENGTH=20;
 private static char SPACE=' ';
 private static char NEWLINE='\n';
 private static char DOUBLEPOINT=':';
 private static char PO='(';
 private static char PF=')';
 private static String OCTETS="bytes";
 private static String INDETERMINATED="indeterminated";

/** * A simple constructor which create the 2 kinds of connection */
  public Manager () {
    connection[0]=new Connection10();
    connection[1]=new Connection11();
  }


  public void setURL(URL url) {
 	_url=url;
  }

  /**
    Method who connect to a web server to collect informations  on the given specific URL.
    @param  protocol Used to connect to the web server (HTTP_10 || HTTP_11
    @return the possible errors codes or OK if no error
   **/
  public int collectInformation(int protocol) {
      lastProtocol=protocol;
       
      connection[protocol].setFile(_url.getFile());
      
      int port=_url.getPort();
      
      connection[protocol].setPort((port==-1)?80:port);
      connection[protocol].setServer(_url.getHost());
      connection[protocol].setMethod(Method.HEAD);
      
      try {
	connection[protocol].connect();
	getResponse(protocol);
      }
      catch(IOException e) { //connection cannot be established
	return CONNECTION_ERROR;
      }
      catch(Exception e) { //Internal errors 
	connection[protocol].disconnect();
	return INTERNAL_ERROR;
      }
     
      //Test si le protocole utilise par l'appli est reconnu par le serveur

      if( (connection[protocol].getCode()==StatusCode.BAD_REQUEST) 
	 || (connection[protocol].getCode()==StatusCode.HTTP_VERSION_NOT_SUPPORTED))
    	return BAD_PROTOCOL;
    else { 
      return OK;
    }
  }

  /**
    Return  a string buffer which was designed to print information on the url analysed.
    @return the stringBuffer created
   **/
  public StringBuffer getStringInformation() {

    if(_url==null)
      return null;

    rapport.setLength(0);

    int length=connection[lastProtocol].getContentLength();
    String sizeText=(length==-1)?INDETERMINATED:String.valueOf(length);
    rapport.append(
      new StringBuffer("Availibility : ")
      .append(connection[lastProtocol].getReasonPhrase())
      .append(SPACE).append(PO)
	.append(connection[lastProtocol].getCode())
	.append(PF).append('\n')
      .append("Size : ")
      .append(sizeText)
      .append(SPACE).append(OCTETS)
      .append(SPACE).append('\n')
      .toString()
    ); 

    Object array[]= connection[lastProtocol].headerValue;

    for(int i=0;i<array.length;i++) {

	String value=(String)array[i];
	String title=HeaderToken.getTitleValue(i);

	if( (value!=null) && (title!=null) )
	  rapport.append(new StringBuffer(title)
	    .append(SPACE)
	    .append(DOUBLEPOINT)
	    .append(SPACE)
	    .append(value)
	    .append(NEWLINE)
	    .toString()
	  );

      }
  return rapport;
  }

  private void getResponse(int protocol) throws IOException, NoTextToParse, MalformedHeader {
    connection[protocol].getResponse();
    // HTTP/1.0 connections are always closed after the response
    if(protocol==0) {
      connection[protocol].disconnect();
    }
    else {
      if(InsensitiveString.isSubstring(Manager.CLOSE,
         (( Connection11)connection[protocol]).getConnection()
       )
      )
	connection[protocol].disconnect();
    }
  }

public static void main(String[] Args) {

   try {

    Manager m = new Manager();
   
    m.setURL(new URL("http","www.university.example",80,"/index.html"));
    int x=m.collectInformation(0);
    System.out.println("Resultats");
   System.out.println(m.getStringInformation());
    x=m.collectInformation(1);
    System.out.println("Resultats");
      System.out.println(m.getStringInformation());
    x=0;
   
    for(int i=0;i<2;i++)  {
      x=m.collectInformation(1);
      if(x!=CONNECTION_ERROR)
	break;
      else
        System.out.println("Nouvel essai ");
    }
    System.out.println("Resultats");
    System.out.println(m.getStringInformation());
   }
   catch(Exception E) {
     System.out.println(new StringBuffer("EXCEPTION ")
     .append(E).toString());
   }

}


  private String whiteString(int len) {
    if(len<=0)
    return null;


    System.out.println(new StringBuffer("len ")
    .append(len).toString());
    StringBuffer s=new StringBuffer(len);

    for(int i=0;i<=len;i++) {
	s.append(SPACE);
    }
    return s.toString();

  }
}
