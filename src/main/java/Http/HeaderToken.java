/*
 * Maps HTTP header names to fixed integer slots that index a connection's headerValue array, and
 * maps some slots to display titles. Indexes 0 to 15 cover the version 0 headers, 16 to 34 add the
 * version 1 headers, and 35 to 38 are control codes returned by the parser rather than stored.
 * getIntValue matches names case-insensitively and stops before the version 1 names when the
 * version is 0.
 */
package Http;

import General.InsensitiveString;

public class HeaderToken {

/**
 * Number of version 0 slots, equal to LAST_MODIFIED + 1, so an array of this size holds every
 * index up to 15.
 */
private static int	nbToken10=16;

// Common Headers
public static final int	DATE = 0;
public static final int	PRAGMA = 1;

// Request Headers
public static final int AUTHORIZATION = 2;
public static final int	FROM = 3;
public static final int IF_MODIFIED_SINCE = 4;
public static final int REFERER = 5;
public static final int USER_AGENT = 6;

//Response Headers
public static final int LOCATION = 7;
public static final int SERVER = 8;
public static final int WWW_AUTHENTICATE = 9;


// Entity Headers
public static final int ALLOW = 10;
public static final int CONTENT_ENCODING = 11;
public static final int CONTENT_LENGTH = 12;
public static final int CONTENT_TYPE = 13;
public static final int EXPIRES = 14;
public static final int LAST_MODIFIED = 15;


/**
 * Number of version 1 slots, equal to ETAG + 1; CRLF and the later codes fall outside it, so using
 * them as a headerValue index would be out of bounds.
 */
private static int 	nbToken11=35;

// General Header
public static final int	CACHE_CONTROL = 16;
public static final int CONNECTION = 17;
public static final int TRANSFER_ENCODING = 18;
public static final int UPGRADE = 19;
public static final int VIA = 20;

// Response Headers
public static final int ACCEPT_RANGES = 21;
public static final int AGE = 22;
public static final int PROXY_AUTHENTICATE = 23;
public static final int PUBLIC = 24;
public static final int RETRY_AFTER = 25;
public static final int SET_PROXY = 26;
public static final int VARY = 27;
public static final int WARNING = 28;


// Entity Headers
public static final int CONTENT_BASE = 29;
public static final int CONTENT_LANGUAGE = 30;
public static final int CONTENT_LOCATION = 31;
public static final int CONTENT_MD5 = 32;
public static final int CONTENT_RANGE = 33;
public static final int	ETAG = 34;

// Control Values
public static final int CRLF = 35;
public static final int SP = 36;
public static final int LWS = 37;
/**
 * Returned for unrecognised names; Connection reads the matching value but does not store it.
 */
public static final int UNKNOWN = 38;

// Title result page
private static final String SAUTHORIZATION="Authorisation";
/**
 * Display titles returned by getTitleValue; these are labels, not the header names matched in
 * getIntValue.
 */
private static final String SSERVER="Server";
private static final String SWWW_AUTHENTICATE ="Authentification";
private static final String SCONTENT_ENCODING ="Compression";
private static final String SCONTENT_TYPE ="Type";
private static final String SEXPIRES ="Expires";
private static final String SLAST_MODIFIED ="Last modified";
private static final String SCACHE_CONTROL ="Cache direction"; 
private static final String SCONTENT_LANGUAGE ="Language"; 



/**
 *
 * return the the number of tokens for a given version
 */

public static int getNbToken(int version)
{
	// Any version other than 0 gets the version 1 count.
	if (version == 0) return nbToken10;
	return nbToken11;
}


/**
 * return the the Intval value of a string Header
 */
          
public static int getIntValue(String str, int Version)
{
	// Checks run in order and the first case-insensitive match wins; for example, content-length
	// returns 12.
	if (InsensitiveString.compare(str, "Date") == 0) return DATE;
        if (InsensitiveString.compare(str, "Pragma") == 0 ) return PRAGMA;
        if (InsensitiveString.compare(str, "Allow") == 0 ) return ALLOW;

        if (InsensitiveString.compare(str, "Content-Encoding") == 0)return CONTENT_ENCODING;
        if (InsensitiveString.compare(str, "Content-Length") == 0) return CONTENT_LENGTH;
        if (InsensitiveString.compare(str, "Content-Type") == 0 )return CONTENT_TYPE;
        if (InsensitiveString.compare(str, "Expires") == 0) return EXPIRES;
        if (InsensitiveString.compare(str, "Last-Modified") == 0) return LAST_MODIFIED;

        if (InsensitiveString.compare(str, "Server") == 0 ) return SERVER;
        if (InsensitiveString.compare(str, "Location") == 0 ) return LOCATION;
        if (InsensitiveString.compare(str, "WWW-Authenticate") == 0 ) return WWW_AUTHENTICATE;

        if (InsensitiveString.compare(str, "Authorization") == 0 ) return AUTHORIZATION;
        if (InsensitiveString.compare(str, "From") == 0 ) return FROM;
        if (InsensitiveString.compare(str, "If-Modified-Since") == 0 ) return IF_MODIFIED_SINCE;
        if (InsensitiveString.compare(str, "Referer") == 0 ) return REFERER;
        if (InsensitiveString.compare(str, "User-Agent") == 0 ) return USER_AGENT;

	// Version 0 stops here, so a version 1 name such as Cache-Control yields UNKNOWN and its value
	// is discarded.
	if (Version == 0 ) return UNKNOWN;
        if (InsensitiveString.compare(str, "Cache-Control") == 0 ) return CACHE_CONTROL;
        if (InsensitiveString.compare(str, "Connection") == 0 ) return CONNECTION;
        if (InsensitiveString.compare(str, "Transfer-Encoding") == 0 ) return TRANSFER_ENCODING;
        if (InsensitiveString.compare(str, "Upgrade") == 0 ) return UPGRADE;
        if (InsensitiveString.compare(str, "Via") == 0 ) return VIA;

        if (InsensitiveString.compare(str, "Accept-Ranges") == 0 ) return ACCEPT_RANGES;
        if (InsensitiveString.compare(str, "Age") == 0 ) return AGE;
        if (InsensitiveString.compare(str, "Proxy-Authenticate") == 0) return PROXY_AUTHENTICATE;
        if (InsensitiveString.compare(str, "Public") == 0 ) return PUBLIC;
        if (InsensitiveString.compare(str, "Retry-After") == 0 ) return RETRY_AFTER;
        if (InsensitiveString.compare(str, "Set-Proxy") == 0 ) return SET_PROXY;
        if (InsensitiveString.compare(str, "Vary") == 0 ) return VARY;
        if (InsensitiveString.compare(str, "Warning") == 0 ) return WARNING;

        if (InsensitiveString.compare(str, "Content-Base") == 0 ) return CONTENT_BASE;
        if (InsensitiveString.compare(str, "Content-Language") == 0 ) return CONTENT_LANGUAGE;
        if (InsensitiveString.compare(str, "Content-Location") == 0 ) return CONTENT_LOCATION;
        if (InsensitiveString.compare(str, "Content-MD5") == 0 ) return CONTENT_MD5;
        if (InsensitiveString.compare(str, "Content-Range") == 0 ) return CONTENT_RANGE;
        if (InsensitiveString.compare(str, "ETag") == 0 ) return ETAG;

	// Any name that matches none of the listed headers returns UNKNOWN.
	return UNKNOWN;
}



/**
 * return the the title of a string Header
 */


public static String getTitleValue(int str)
{
    // Only seven slots have titles; every other value, control codes included, returns null, so
    // callers need a null check.
    switch (str)
    {
      case AUTHORIZATION:  return SAUTHORIZATION;
      case CONTENT_ENCODING:      return SCONTENT_ENCODING;
      case CONTENT_TYPE:      return SCONTENT_TYPE;
      case LAST_MODIFIED : return SLAST_MODIFIED;
      case SERVER: return SSERVER;
      case WWW_AUTHENTICATE: return  SWWW_AUTHENTICATE;
      case CACHE_CONTROL: return  SCACHE_CONTROL;

      default : return null;
    }
}




}
