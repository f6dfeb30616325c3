package Http;

public class HeaderParser {

public HeaderParser(int Version)
{
	version = Version;

}

public void setText (byte[] Text, int Index)
{
	text = Text;
	index = Index;
}

public void unsetText()
{
	text = null;
	index = 0;
}


public byte[] getText()
{
	return text;
}

public int getIndex()
{
	return index;
}

public int getNextToken()
	throws NoTextToParse, MalformedHeader
{

	int i = index;
	if (text == null) throw new NoTextToParse ("HeaderParser.getNextToken");

	for (; i < text.length && text[i] != ':' && text[i] != '\r'; i++);

	if (i>= text.length) throw new MalformedHeader("HeaderParser.getNextToken");

	if (text[i] == ':') 
	{
		String HeaderValue = new String(text, index, i-index);
		index = i+1;
		return HeaderToken.getIntValue(HeaderValue, version);
	}
	else { // text[i] == '\r', expecting '\r\n'
	     if ((i+1)< text.length && text[i+1] == '\n') 
		{
			index = i+2;
			return HeaderToken.CRLF;
		}
		else throw new MalformedHeader("HeaderParser.getNextToken --> ");
	}
}


public String getNextValue()
	throws NoTextToParse, MalformedHeader
{	
	int i=index;
	
	if (text == null) throw new NoTextToParse("HeaderParser.getNextValue");	

	 i = jumpLWS(i);
	index=i;
		// On est au début de la valeur maintenant.
		while (true)
		{
			for (; (i+1 <text.length) && (text[i] != '\r'); i++);
			if (i+1 >= text.length) throw new MalformedHeader("HeaderParser.getNextValue() --> ");
			if (text[i+1] != '\n'){ i++;continue;}
				       //Else, we got \r, and the next is \n
			// then if it combine with space => return back to top		
			if ((i+2 < text.length) && (text[i+2] == ' ' || text[i+2] == '\t')) 
			{
				i= jumpLWS(i);	
			}
			else //goodbye ! we have  finished
			{
				String reponse= new String(text, index, i-index);
				index = i+2;
				return reponse;
			}
		}
}

//Skip the LWS (Linear White Space) directly
// We passed the position of data to treat
//  and return the new position of data
private int jumpLWS(int i)
{
	while ( true )
	{
		if ( (i+2 < text.length)
			&& (text[i] == '\r') 
			&& (text[i+1] == '\n') 
			&& (text[i+2] == ' ' || text[i+2] == '\t')
		   ) i+=3;
		else if (i < text.length && (text[i] == ' ' || text[i] == '\t')) i++;
		     else return i; 
		for (;(i < text.length) && ((text[i] == ' ') || (text[i] == '\t')); i++);
	}
			
}


private byte[] text;
private int	index;
private int 	version;
}
