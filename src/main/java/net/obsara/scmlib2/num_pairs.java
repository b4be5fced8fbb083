/*
 * Implements num-pairs: returns the static pair.npair count as an integer and ignores its
 * arguments.
 */
package net.obsara.scmlib2;

class num_pairs extends proc
{
	num_pairs() { super("num-pairs"); }

	public datum apply(datum expr, environ env, thread th) throws sc_exception
	{
		return new integer(pair.npair);
	}

}
