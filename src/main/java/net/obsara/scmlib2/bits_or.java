package net.obsara.scmlib2;

class bits_or extends proc{
	bits_or(){
		super("bits-or");
	}

	public datum apply(datum dt,environ exenv,thread exth) throws sc_exception{
		// No arguments give 0, the identity for or; a single integer is returned as it is.
		if(dt == null) return new integer(0);
		pair a = (pair)dt;
		dt = a.car;
		scm_assert(integer.p(dt), "integer required.");
		a = (pair)a.cdr;
		if(a == null) return dt;

		scm_assert(pair.p(a),"syntax error.");
		number y,x = (number)dt;
		while(a != null){
			dt = a.car;
			scm_assert(integer.p(dt), "integer required.");
			y = (number)dt;
			x = x.bits_or(y);
			a = (pair)a.cdr;
		}
		
		return x;
	}
}
