package jp.co.pelvalix.pia.util;

import java.util.Enumeration;
import java.util.Vector;

/**
 * <P>
 * Calculations class of old STRING_EX.<br>
 * </P>
 */
public class StringEx {
    /** String */
    protected String m_String;

    /**
     * Constructor.
     *
     */
    public StringEx() {
        // A null argument becomes an empty string in set, so m_String is never null.
        this( null );
    }

    /**
     * Constructor.
     *
     * @param	str String
     */
    public StringEx( String str ) {
        set( str );
    }

    /**
     * Are the character strings in the list and the characters strings in this
     * object consistent?.
     *
     * @param list_ String list
     * @return result<br>
     * 			true consistent<br>
     * 			false inconsistent
     */
    public boolean isContain( Vector list_ ) {
        Enumeration elms = list_.elements();
        while ( elms.hasMoreElements() ) {
            Object ele = elms.nextElement();
            if ( ele  instanceof String  ) {
                // The match is exact and case-sensitive. Elements that are not Strings are
                // skipped.
                if ( m_String.compareTo((String)ele) == 0 )
                return true;
            }
        }
        return false;
    }

    /**
     * Extraction from the beginning of the character strings in this object to
     * the indicates point.
     *
     * @param  str  Delimiter character strings
     * @return String array
     */
    public String[] divideStr( String str ) {
        if ( str == null ) return null;

        String[]ret = new String[2];
		// Examples with ",": "ab,cd" gives {"ab","cd"}, "ab," gives {"ab",null}, ",cd" gives
		// {"cd",null}, and "," alone gives null. Unlike the private divide, a leading separator
		// puts the rest in [0].
		int index = m_String.indexOf(str);
        if( index < 0 ){
            //Seperator not found
			ret[0] = new String(m_String);
			//all characters in the original character strings
			ret[1] = null;
		}
		else if (index == 0) {
			//Separator at the beginning
			if (m_String.length() == str.length()) {
				//Return null if necessarily only the separator
				return null;
			}
			ret[0] = m_String.substring( str.length() );
			ret[1] = null;
			
		}
		else {
			//Separated character strings exists
			ret[0] = m_String.substring(0, index);
			//Start of remaining character strings
			int idx = index + str.length();
			if( idx < m_String.length() ) {
				//There are remaining character strings.
				ret[1] = m_String.substring(idx);
			}else{
				//End of remaining character strings.
				ret[1] = null;
			}
		}

		return ret;
    }

    /**
     * Replace specific character strings in the character strings in this
     * object with another character strings.
     *
     * @param  before Replace from character strings
     * @param  after Replacement character strings
     */
    public void replace( String before, String after ) {
        m_String = replace( m_String, before, after );
    }

    /**
     * Extraction from the beginning of the character strings in this object to
     * the indicates point.
     *
     * @param  str  Delimiter character strings
     * @return Character strings array
     */
    public String[] divide( String str ) {
        return divide( m_String, str, 0 );
    }

    /**
     *  Get the character strings in thie object.
     *
     * @return Character strings in this object
     */
    public String get() {
        // A copy is returned, so the caller cannot share the held string.
        return new String( m_String );
    }

    /**
     * Set the character strings in this object.
     *
     * @param  str Character strings
     */
    public void set( String str ) {
        if ( str == null )
            m_String = new String();
        else
            m_String = new String( str );
    }

    /**
     * Conversion to the integer type.
     *
     * @param  default_value_  Default value to return when conversion failed
     * @return  parsed value
     */
    public int intValue( int default_value_ ) {
        try {
            // Any parse failure gives the default, including "1.5" or text with surrounding
            // spaces.
            return ( new Integer( m_String ) ).intValue();
        } catch ( Exception ex ) {
            return default_value_;
        }
    }

    /**
     * Conversion to the float type.
     *
     * @param  default_value_  Default value to return when conversion failed
     * @return  parsed value
     */
    public float floatValue( float default_value_ ) {
		try {
			return ( new Float( m_String ) ).floatValue();
		} catch ( Exception ex ) {
			return default_value_;
		}
    }

    /**
     * Conversion to the long type
     *
     * @param  default_value_  Default value to return when conversion failed
     * @return  parsed value
     */
    public long longValue( long default_value_ ) {
        try {
            return ( new Long( m_String ) ).longValue();
        } catch ( Exception ex ) {
            return default_value_;
        }
    }

    /**
     * Conversion to the double type
     *
     * @param  default_value_  Default value to return when conversion failed
     * @return  parsed value
     */
    public double doubleValue( double default_value_ ) {
        try {
            return ( new Double( m_String ) ).doubleValue();
        } catch ( Exception ex ) {
            return default_value_;
        }
    }

    /**
     * Conversion to the boolean type
     *
     * @param  default_value_  Default value to return when conversion failed
     * @return  parsed value
     */
    public boolean boolValue( boolean default_value_ ) {
        try {
			// Only the exact lowercase "true" and "false" are recognised; "TRUE" gives the
			// default.
			if ( m_String.compareTo("true") == 0 ) return true;
			if ( m_String.compareTo("false") == 0 ) return false;

			return default_value_;
        } catch ( Exception ex ) {
            return default_value_;
        }
    }

    /**
     * Convert the character strings in this object to the specified type.
     *
     * The % symbol is replaced with the type character strings specified in the 
     * argument as follows:.<br>
     *<PRE>
     *	String  :  "%s".
     *	int     :  "%d".
     *	float   :  "%f".
     *
     * If you put "%" in the character strings to convert, describe it as "%%".
     * @param  v1 Replace string
     * @return Replaced character strings
     * @exception  EccException Occurred when the type specification is illegal 
     * 								or the number of specifications does not 
     * 								match.
     * </PRE>
     */
    public String put( Object v1 ) throws EccException {
        // Each argument fills the first valid specifier of its own type. "%%" is turned into "%"
        // only at the end, so escaped percent signs are never taken as specifiers while
        // substituting.
        return replace( put( new String(m_String), v1 ), "%%", "%" );
    }

    /**
     * Convert the character strings in this object to the specified type.
     *
     * The % symbol is replaced with the type character strings specified in the 
     * argument as follows:.<br>
     *<PRE>
     *	String  :  "%s".
     *	int     :  "%d".
     *	float   :  "%f".
     *
     * If you put "%" in the character strings to convert, describe it as "%%".
     * @param  v1 Replace string 1
     * @param  v2 Replace string 2
     * @return Replaced character strings
     * @exception  EccException Occurred when the type specification is illegal 
     * 								or the number of specifications does not 
     * 								match.
     * </PRE>
     */
    public String put( Object v1, Object v2 ) throws EccException {
        // Arguments are applied in order, each to the first unfilled specifier of its own type, so
        // order in the text does not decide the pairing. For example, "%s %d" is fully filled by
        // put(Integer, String).
        return replace( put( put( new String(m_String), v1 ), v2 ), "%%", "%" );
    }

    /**
     * Convert the character strings in this object to the specified type.
     *
     * The % symbol is replaced with the type character strings specified in the 
     * argument as follows:.<br>
     *<PRE>
     *	String  :  "%s".
     *	int     :  "%d".
     *	float   :  "%f".
     *
     * If you put "%" in the character strings to convert, describe it as "%%".
     * @param  v1 Replace string 1
     * @param  v2 Replace string 2
     * @param  v3 Replace string 3
     * @return Replaced character strings
     * @exception  EccException Occurred when the type specification is illegal 
     * 								or the number of specifications does not 
     * 								match.
     * </PRE>
     */
    public String put( Object v1, Object v2, Object v3 )
                        throws EccException {
        return replace(
            put( put( put( new String(m_String), v1 ), v2 ), v3 ), "%%", "%"
        );
    }

    /**
     * Convert the character strings in this object to the specified type.
     *
     * The % symbol is replaced with the type character strings specified in the 
     * argument as follows:.<br>
     *<PRE>
     *	String  :  "%s".
     *	int     :  "%d".
     *	float   :  "%f".
     *
     * If you put "%" in the character strings to convert, describe it as "%%".
     * @param  v1 Replace string 1
     * @param  v2 Replace string 2
     * @param  v3 Replace string 3
     * @param  v4 Replace string 4
     * @return Replaced character strings
     * @exception  EccException Occurred when the type specification is illegal 
     * 								or the number of specifications does not 
     * 								match.
     * </PRE>
     */
    public String put(
        Object v1, Object v2, Object v3, Object v4
    ) throws EccException {
        return replace(
            put( put( put( put( new String(m_String), v1 ), v2 ), v3 ), v4 ),
            "%%",
            "%"
        );
    }

    /**
     * TEST.
     *
     * @param  args Character strings array from the command line
     */
    public static void main( String[] args ) {
        try {
            // This prints "a0.111bcABCDde%df100g%". The "%d" right after "%%" is skipped, so 100
            // goes to the later "%d".
            StringEx str = new StringEx("a%fbc%sde%%df%dg%%");

            System.out.println(
                str.put(
                    ( Object )( new Integer( 100 ) ),
                    ( Object )( new Double( 0.111 ) ),
                    ( Object )( new String( "ABCD" ) )
                )
            );

        } catch ( EccException e ) {
            System.err.println( e );
        }
    }

    /**
     * The search starts at offset. If src is too short to hold a match from there, the result is
     * {src, null}. A separator at index 0 gives {null, rest}.
     */
    private String[] divide( String src, String str, int offset ) {
        if ( str == null ) return null;

        String[]ret = new String[2];

        if ( src.length() < offset + str.length() ) {
            ret[0] = src;
            ret[1] = null;
            return ret;
        }

        int index = src.indexOf( str, offset );

        if ( index < 0 ) {
            //Seperator not found
            ret[0] = new String(src);
            //all characters in the original character strings
            ret[1] = null;
        } else if ( index == 0 ) {
            //Separator at the beginning
            if ( src.length() == str.length() ) {
                //Return null if necessarily only the separator
                return null;
            }
            ret[0] = null;
            ret[1] = src.substring( str.length() );
        } else {
            //Separated character strings exists
            ret[0] = src.substring( 0, index );

            //Start of remaining character strings
            int idx = index + str.length();
            if ( idx < src.length() ) {
                //There are remaining character strings.
                ret[1] = src.substring( idx );
            } else {
                //End of remaining character strings.
                ret[1] = null;
            }
        }

        return ret;
    }

    private String put( String str, Object arg ) throws EccException {
        String key = null;
        String val = null;

        if ( arg  instanceof String  ) {
            key = "%s";
            val = (String)arg;
        } else if ( arg instanceof Integer ) {
            key = "%d";
            val = ( ( Integer )arg ).toString();
        } else if ( arg  instanceof Double  ) {
            key = "%f";
            val = ( ( Double )arg ).toString();
        }

        // Argument types other than String, Integer and Double, such as Float or Long, leave the
        // string unchanged.
        if ( key == null ) return str;

        val = replace( val, "%", "%%" );

        int offset = 0;

        while ( ( offset = str.indexOf( key, offset ) ) >= 0 ) {
            if ( offset > str.length() - key.length() ) return str;

            // A specifier directly after a "%%" escape, as in "%%d", is literal text and is
            // skipped.
            if ( isTypeValid( str, offset ) ) {
                String[]s = divide( str, key, offset );
                //The whole string is the specifier
                if ( s == null ) return val;
                return plus( plus( s[0], val ), s[1] );
            }

            // Step past the rejected match and search again.
            offset += 2;
        }

        return str;
    }

    private boolean isTypeValid( String str, int offset ) {
        String key = "%%";

        int offset_key    = 0;
        int offset_normal = offset;

        // "%%" pairs are matched left to right without overlap. In "%%%d" the pair at 0 covers 0
        // to 1, so the "%d" at 2 is accepted.
        while ( offset_key <= str.length() - key.length() ) {
            offset_key = str.indexOf( key, offset_key );

            if ( offset_key < 0 ) {
                return true;
            }

            //The normal specifier is earlier.
            if ( offset_key >= offset_normal ) {
                return true;
            }

            //The character strings right before the normal specification is the key.
            if ( offset_key == offset_normal - 1 ) {
                return false;
            }

            offset_key += key.length();
        }

        return true;
    }

    private String replace(
        String str, String before, String after
    ) {
        int offset = 0;

        // After each replacement, the search resumes just after the inserted text, so "%%%%"
        // becomes "%%".
        while ( ( offset >= 0 ) && ( offset <= str.length() - before.length() ) ) {
            offset = str.indexOf( before, offset );
            if ( offset >= 0 ) {
                String[] s = divide( str, before, offset );
                //The whole string is the replace target
                if ( s == null ) {
                    str = after;
                } else {
                    str = plus( plus( s[0], after ), s[1] );
                }
                offset += after.length();
            }
        }

        return str;
    }

    private String plus( String first, String second ) {
        // Null counts as empty; two nulls give null.
        if ( first == null ) return second;

        if ( second == null ) return first;

        return new StringBuffer().append(first).append(second).toString();
    }
}
