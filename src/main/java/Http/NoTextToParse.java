package Http;

/**<BR>
Exception thrown in the connection in
the case where no Http text was given.
**/

public class NoTextToParse extends Exception {
  NoTextToParse(String Message) {
    super(new StringBuffer(String.valueOf(Message))
    .append(" no Http text to parse")
    .toString());
  }
}
