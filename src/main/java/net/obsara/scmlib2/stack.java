/*
 * Fixed-capacity stack of datums backed by an array. push, pop and depth all synchronize on the
 * stack, so sp and depth change together under one monitor.
 */
package net.obsara.scmlib2;

class stack {

    int max_depth;
    int depth;
    int sp;
    datum[] core;

    stack(int max_depth) {
	core = new datum[max_depth];
	this.max_depth = max_depth;
	depth = 0;
	sp = 0;
    }

    synchronized void push(datum val) {
	if (depth >= max_depth) {
	    output_port.stderr.println("stack overflow.");
	    System.exit(0);
	}

	core[sp++] = val;
	depth++;
    }

    synchronized datum pop() throws sc_exception {
	if (depth <= 0) {
	    throw new sc_exception("stack underflow.");
	}

	datum val = core[--sp];
	// The popped slot is cleared so the array no longer holds a reference to the datum.
	core[sp] = null;
	depth--;
	return val;
    }

    synchronized int depth() {
        return depth;
    }
}
