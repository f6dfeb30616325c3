package Http;

/**<BR>
 The status codes of a response that Manager looks at.
**/
public class StatusCode {

  public final static int BAD_REQUEST = 400;
  public final static int HTTP_VERSION_NOT_SUPPORTED = 505;
}
