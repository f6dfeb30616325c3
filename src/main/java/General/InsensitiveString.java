/*
 * Case-insensitive string helpers that lowercase both inputs, then either test whether the first
 * occurs in the second or order the two.
 */
package General;

public class InsensitiveString {

                    
public static boolean isSubstring(String s1, String s2)
{
	if (s1 == null || s2 == null) return false;
			
	s1 = s1.toLowerCase();
	s2 = s2.toLowerCase();
	return s2.indexOf(s1) == -1 ? false: true ;
		
}
	

public static int compare (String s1, String s2)
{
        String temp1 = s1.toLowerCase();
        String temp2 = s2.toLowerCase();
        return temp1.compareTo(temp2);
}
}
