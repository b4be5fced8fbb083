/*
 * A thread-safe first-in, first-out queue of data built from pairs. push appends at the tail, and
 * pull takes from the head and throws sc_exception when the queue is empty. The count is kept in a
 * field, so length does not walk the list.
 */
package net.obsara.scmlib2;

class queue {
    private int length=0;
    private pair head;
    private pair tail=null;

    queue () { head=null; }

    synchronized void push (datum val) {
	pair p=new pair(val, null);
	if (tail!=null) tail.cdr=p;
	tail=p;
	if (head==null) head=p;
	++length;
    }

    synchronized datum pull () throws sc_exception {
	if (length<=0) throw new sc_exception("queue is empty.");
	datum val=head.car;
	head=(pair)head.cdr;
	--length;
	return val;
    }

    synchronized int length () { return length; }
}
