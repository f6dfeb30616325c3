package Http;

/**<BR>
 A class used to identified in a verification way the different methods which can be found in
 the protocol.
**/
public class Method {

  public final static int GET = 0x0;
  public final static int HEAD = 0x01;
  public final static int OPTION = 0x02;
  public final static int PUT = 0x03;
  public final static int TRACE = 0x04;
  public final static int POST = 0x05;
  public final static int DELETE = 0x06;

  public static String getStringValue(int method) throws MethodNotFound {
    switch (method) {
          case GET: 
	  	return "GET";
          case HEAD :
	  	return "HEAD";
          case OPTION : 
	  	return "OPTION";
          case PUT : 
	  	return "PUT";
          case TRACE : 
	  	return "TRACE";
          case POST : 
	  	return "POST";
          case DELETE : 
	  	return "DELETE";
     	  default: throw new MethodNotFound("Method.getValue --> ",method);
    }
  }
}
