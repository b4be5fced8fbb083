/*
 * Builds a nested list tree from SAX events on a single stack. startElement pushes a wedge marker,
 * the element name and the attribute list, and text and finished child elements pile up above
 * them. endElement pops back to the wedge and pushes everything above it as one list. endDocument
 * gathers the whole stack into a single list, which pop then returns.
 */
package net.obsara.scmlib2;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

class sax_handler extends DefaultHandler {
    /**
     * Created in startDocument, so startDocument has to be called before any other event.
     */
    stack stk;

    /**
     * Returns the tree after parsing, or null when the stack pop throws because the stack is
     * empty.
     */
    public pair pop() {
        try{
            return (pair)stk.pop();
        } catch (sc_exception e) {
            return null;
        }
    }

    public void startDocument(){
        stk = new stack(1024);
    }

    /**
     * Pops until the stack is empty, consing each item onto the front, so a stack holding A then B
     * (B on top) becomes (A B).
     */
    public void endDocument(){
        datum d;
        pair r = null;
        try{
            while (true) {
                d = stk.pop();
                r = new pair(d, r);
            }
        }catch(sc_exception ex){
            stk.push(r);
        }
    }

    public void startElement(String uri, String localName, String qualifiedName, Attributes attributes){
        // name
        stk.push(wedge.ref);
        stk.push(new string(qualifiedName));

        // attributes
        int n;
        // Attributes become a list of (name . value) pairs, so id="x" gives (("id" . "x")). The
        // head is pushed before the rest is linked, which works because the same pair object is
        // then extended. With no attributes, null is pushed, so each element still has an
        // attribute slot.
        if (attributes != null && (n = attributes.getLength()) > 0) {
            pair p = new pair(new pair(new string(attributes.getQName(0)), new string(attributes.getValue(0))), null);
            stk.push(p);
            for(int i=1;i<n;i++) {
                pair q = new pair(new pair(new string(attributes.getQName(i)), new string(attributes.getValue(i))), null);
                p.set_cdr(q);
                p = q;
            }
        } else {
            stk.push(null);
        }
    }

    /**
     * For example, <a x="1">hi</a> becomes ("a" (("x" . "1")) "hi"); the wedge itself is dropped.
     * If no wedge is found, the exception from the empty stack is swallowed and whatever was
     * collected is still pushed.
     */
    public void endElement(String uri, String localName, String qualifiedName){
        pair r = null;
        datum d;
        try{
            while (!wedge.p(d = stk.pop())) {
                r = new pair(d, r);
            }
        }catch(sc_exception ex){
        }
        stk.push(r);
    }

    /**
     * A text run can arrive over several calls, so if the top of the stack is already a string,
     * the new chunk is appended to it.
     */
    public void characters(char textChars[], int textStart, int textLength){
        String s = new String(textChars, textStart, textLength);
        // ignore empty text and text containing a newline
        if(s.length()>0 && s.indexOf("\n")<0){
            try{
                datum d;
                d = stk.pop();
                if(string.p(d))
                    stk.push(new string(((string)d).val+s));
                else {
                    stk.push(d);
                    stk.push(new string(s));
                }
            }catch (sc_exception ex) {
                stk.push(new string(s));
            }
        }
    }

    /**
     * These three handlers only report to stderr and do not rethrow.
     */
    public void warning(SAXParseException e){
        output_port.stderr.println("SAX warning: " + e.getMessage());
    }

    public void error(SAXParseException e){
        output_port.stderr.println("SAX error: " + e.getMessage());
    }

    public void fatalError(SAXParseException e){
        output_port.stderr.println("Fatal SAX error: " + e.getMessage());
    }
}
