package Http;

/**<BR>
Exceptioin thrown when the specific method
is not known.
**/

public class MethodNotFound extends Exception {
  MethodNotFound(String Message,int Meth) {
       super(new StringBuffer(String.valueOf(Message))
       .append("Methode inconnue : ").append(Meth)
       .toString());
  }
}
