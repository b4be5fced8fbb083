/*
 * Turns characters from a BufferedReader into Scheme tokens: yy_lex skips whitespace and ;
 * comments, then tries each recogniser in a fixed order and returns the first match's token code,
 * with its text left in literal. Each recogniser marks the reader, reads ahead, and resets on
 * mismatch so the next one sees the same characters; the mark limit covers what is read before
 * that reset. End of input comes out as an EOFException from getchar, not as a token code. line_no
 * counts newlines seen in whitespace, comments and strings.
 */
package net.obsara.scmlib2;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;

//
// lexer: yy_lex()
//
public class lex
{
	public static final int error = -1;
	public static final int identifier = 1;
	public static final int bool = 2;
	public static final int integer = 3;
	public static final int real = 4;
	public static final int character = 5;
	public static final int string = 6;
	public static final int lpar = 7;
	public static final int rpar = 8;
	public static final int vector = 9;
	public static final int quote = 10;
	public static final int quasiquote = 11;
	public static final int unquote = 12;
	public static final int unquote_splicing = 13;
	public static final int dot = 14;
	//
	static final String special_initial = "!$%&*/:<=>?^_~";
	static final String special_subsequent = "+-.@";
	static final String delimiter = "()\";";
	static final String xdigit = "0123456789abcdefABCDEF";
	//
	BufferedReader reader;
	/**
	 * Text of the last token, already converted for some kinds: hex integers in decimal, named
	 * characters as the character, strings without their quotes.
	 */
	String literal;
	int line_no;
	//
	public lex(BufferedReader areader)
	{
		reader = areader;
		line_no = 1;
	}
	//
	public int get_line_no() { return line_no; }
	public String get_literal() { return literal; }
	//
	public char getchar() throws IOException
	{
		// read returns a negative value only at end of stream, so the end ends lexing by
		// exception, even inside a token.
		int i = reader.read();
		if (i < 0) throw new EOFException();
		return (char) i;
	}
	public void mark(int limit) throws IOException
	{
		reader.mark(limit);
	}
	public void reset() throws IOException
	{
		reader.reset();
	}

	public int yy_lex() throws IOException
	{
		char c;
		for (;;)
		{
			// The mark is set just before each character read, so the reset after the loop puts
			// back the first non-blank character for the recognisers.
			mark(1);
			c = getchar();
			while (Character.isWhitespace(c) || c == '\n' || c == '\r')
			{
				if (c == '\n') ++line_no;
				mark(1);
				c = getchar();
			}
			//
			if (c == ';')
			{
				// line comment
				while ((c = getchar()) != '\n')
				{
					// nothing
				}
				// The inner loop consumed the newline that ends the comment, so it is counted
				// here.
				++line_no;
				continue;
			}
			//
			reset();
			break;
		}
		//
		if (identifier_p()) return identifier;
		if (bool_p()) return bool;
		int t; // number
		if ((t = number_p()) != 0) return t;
		if (character_p()) return character;
		if (string_p()) return string;
		if (lpar_p()) return lpar;
		if (rpar_p()) return rpar;
		if (vector_p()) return vector;
		if (quote_p()) return quote;
		if (quasiquote_p()) return quasiquote;
		// A comma followed by @ gives unquote_splicing, otherwise unquote; a lone @ is caught by
		// the next check.
		if (unquote_p())
		{
			if (unquote_splicing_p())
				return unquote_splicing;
			return unquote;
		}
		if (unquote_splicing_p()) return unquote_splicing;
		if (dot_p()) return dot;
		//
		c = getchar();
		literal = new Character(c).toString();
		return error;
	}

	boolean identifier_p() throws IOException
	{
		final int initial_capacity = 256;
		StringBuffer buf = new StringBuffer(initial_capacity);
		mark(2);
		char c = getchar();
		// A sign is a symbol only when the next character is whitespace or a delimiter; for "+5"
		// this returns false and number_p sees the whole input again.
		if (c == '+' || c == '-')
		{
			char d = getchar();
			reset();
			if (Character.isWhitespace(d) || delimiter.indexOf(d) >= 0)
			{
				//
				// special symbol ( + , - )
				//
				d = getchar(); // skip
				buf.append(c);
				literal = buf.toString();
				return true;
			}
			return false;
		}
		if (Character.isLetter(c) || special_initial.indexOf(c) >= 0)
		{
			// ok
			buf.append(c);
		}
		else
		{
			reset();
			return false;
		}
		for (;;)
		{
			mark(1);
			c = getchar();
			if (Character.isLetter(c)
			|| Character.isDigit(c)
			|| special_initial.indexOf(c) >= 0
			|| special_subsequent.indexOf(c) >= 0)
			{
				// ok
				buf.append(c);
			}
			else
			{
				break;
			}
		}
		// Puts back the first character that cannot continue the identifier.
		reset();
		literal = buf.toString();
		return true;
	}

	boolean bool_p() throws IOException
	{
		mark(2);
		char c = getchar();
		if (c == '#')
		{
			c = getchar();
			// literal holds just the letter t or f.
			if (c == 't' || c == 'f')
			{
				literal = (new Character(c)).toString();
				return true;
			}
		}
		reset();
		return false;
	}

	int number_p() throws IOException
	{
		final int initial_capacity = 256;
		StringBuffer buf = new StringBuffer(initial_capacity);
		// Up to three characters may be read before falling back to the token start, as with sign,
		// dot and non-digit in "-.x".
		mark(3);
		char c = getchar();
		if (c == '#')
		{
			c = getchar();
			switch (c)
			{
			// Hex digits add four bits each: "#x1F" gives 1 then 31, and literal is the decimal
			// text "31"; beyond sixteen digits the high bits shift out of the long.
			case 'x':
				long x = 0;
				int i = 0;
				int j;
				for (;;)
				{
					mark(1);
					c = getchar();
					if ((j = isXDigit(c)) >= 0)
					{
						x <<= 4;
						x |= j;
						++i;
					}
					else
					{
						reset();
						break;
					}
				}
				// With no hex digits, as in "#x)", a warning is printed and literal becomes "0".
				if (i <= 0)
				{
					output_port.stderr.println(";(W) hex number.");
					output_port.stderr.flush();
				}
				buf.append(x);
				literal = buf.toString();
				return integer;
			// Any other # form, such as #t or #(, is put back for later recognisers.
			default:
				reset();
				break;
			}
			return 0;
		}

		if (c == '+' || c == '-')
		{
			buf.append(c);
			c = getchar();
		}

		if (Character.isDigit(c) || c == '.')
		{
			// ok
		}
		else
		{
			reset();
			return 0;
		}

		// A leading dot gets a 0 in front, so ".5" gives "0.5" and "-.5" gives "-0.5"; a dot with
		// no digit after it is left for dot_p.
		if (c == '.')
		{
			buf.append('0');
			buf.append(c);
			//
			c = getchar();
			if (Character.isDigit(c))
			{
				buf.append(c);
			}
			else
			{
				reset();
				return 0;
			}
			for (;;)
			{
				mark(1);
				c = getchar();
				if (!Character.isDigit(c)) break;
				buf.append(c);
			}
			reset();
			literal = buf.toString();
			return real;
		}
		//
		buf.append(c);
		for (;;)
		{
			mark(1);
			c = getchar();
			if (!Character.isDigit(c))
			{
				// A dot after digits makes a real: "12.34" stays "12.34" and "12." yields "12.".
				if (c == '.')
				{
					buf.append(c);
					for (;;)
					{
						mark(1);
						c = getchar();
						if (!Character.isDigit(c)) break;
						buf.append(c);
					}
					reset();
					literal = buf.toString();
					return real;
				}
				reset();
				break;
			}
			buf.append(c);
		}
		literal = buf.toString();
		return integer;
	}

	boolean character_p() throws IOException
	{
		final int initial_capacity = 6;
		StringBuffer buf = new StringBuffer(initial_capacity);
		mark(2);
		char c = getchar();
		if (c == '#')
		{
			if (getchar() != '\\')
			{
				reset();
				return false;
			}
		}
		else
		{
			reset();
			return false;
		}

		c = getchar();
		buf.append(c);
		// A character after #\ that is not lowercase is taken alone, so "#\A" gives "A"; a
		// lowercase run is read as a name.
		if (!Character.isLowerCase(c))
		{
			literal = buf.toString();
			return true;
		}
		for (;;)
		{
			mark(1);
			c = getchar();
			if (Character.isLowerCase(c))
			{
				buf.append(c);
			}
			else
			{
				break;
			}
		}
		reset();
		String s = buf.toString();
		// Only space and newline are mapped; any other lowercase run, such as "#\abc", is returned
		// as its text, and "#\a" as "a".
		if (s.equals("space"))
			literal = " ";
		else if (s.equals("newline"))
			literal = "\n";
		else
			literal = buf.toString();
		return true;
	}

	boolean string_p() throws IOException
	{
		mark(1);
		char c = getchar();
		if (c != '"')
		{
			reset();
			return false;
		}
		final int initial_capacity = 256;
		StringBuffer buf = new StringBuffer(initial_capacity);
		for (;;)
		{
			c = getchar();
			if (c == '"')
				break;
			// A backslash makes the next character literal with no translation, so \" gives a
			// quote and \n gives the letter n.
			if (c == '\\') c = getchar(); // skip
			// Newlines inside a string still advance line_no.
			if (c == '\n') ++line_no;
			buf.append(c);
		}
		literal = buf.toString();
		return true;
	}

	boolean lpar_p() throws IOException
	{
		mark(1);
		char c = getchar();
		if (c != '(')
		{
			reset();
			return false;
		}
		return true;
	}

	boolean rpar_p() throws IOException
	{
		mark(1);
		char c = getchar();
		if (c != ')')
		{
			reset();
			return false;
		}
		return true;
	}

	boolean vector_p() throws IOException
	{
		mark(2);
		char c = getchar();
		if (c != '#')
		{
			reset();
			return false;
		}
		c = getchar();
		if (c != '(')
		{
			reset();
			return false;
		}
		return true;
	}

	boolean quote_p() throws IOException
	{
		mark(1);
		char c = getchar();
		if (c != '\'')
		{
			reset();
			return false;
		}
		return true;
	}

	boolean quasiquote_p() throws IOException
	{
		mark(1);
		char c = getchar();
		if (c != '`')
		{
			reset();
			return false;
		}
		return true;
	}

	boolean unquote_p() throws IOException
	{
		mark(1);
		char c = getchar();
		if (c != ',')
		{
			reset();
			return false;
		}
		return true;
	}

	boolean unquote_splicing_p() throws IOException
	{
		mark(1);
		char c = getchar();
		if (c != '@')
		{
			reset();
			return false;
		}
		return true;
	}

	boolean dot_p() throws IOException
	{
		mark(1);
		char c = getchar();
		if (c != '.')
		{
			reset();
			return false;
		}
		return true;
	}

	public static int isXDigit(char c)
	{
		int i = xdigit.indexOf(c);
		// indexOf gives 0-15 for 0-9 and a-f and 16-21 for A-F, which shift down by 6 so 'A' gives
		// 10; a miss gives -1, kept since it is below 16.
		return (i < 16) ? i : (i - 6);
	}

}
