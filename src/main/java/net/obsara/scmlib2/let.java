package net.obsara.scmlib2;

// (let [name] ((var init) ...) body ...)
//
class let extends special
{
	let() { super("let"); }

	let(String name) { super(name); }

	/**
	 * Every init is evaluated in the outer environment before the body runs with the vars bound.
	 * A name is bound, inside the body only, to the procedure of the vars, so the body can loop.
	 */
	public datum eval(datum expr, environ env, thread th) throws sc_exception
	{
		scm_assert(expr instanceof pair, "invalid argument.");
		pair pa = (pair) expr;
		symbol label = null;
		if (pa.car() instanceof symbol)
		{
			label = (symbol) pa.car();
			scm_assert(pa.cdr() instanceof pair, "binding-list required.");
			pa = (pair) pa.cdr();
		}
		scm_assert(datum.listp(pa.car()), "binding-list required.");
		pair formals = null;
		pair actuals = null;
		pair ft = null;
		pair at = null;
		for (pair p = (pair) pa.car(); p != null; p = (pair) p.cdr())
		{
			scm_assert(p.car() instanceof pair, "invalid binding.");
			pair b = (pair) p.car();
			scm_assert(b.car() instanceof symbol, "symbol required.");
			scm_assert(b.cdr() instanceof pair, "expression required.");
			pair f = new pair(b.car(), null);
			pair a = new pair(env.eval(b.cadr(), th), null);
			if (ft == null)
			{
				formals = f;
				actuals = a;
			}
			else
			{
				ft.set_cdr(f);
				at.set_cdr(a);
			}
			ft = f;
			at = a;
		}
		scm_assert(pa.cdr() instanceof pair, "expression required.");
		pair body = (pair) pa.cdr();
		//
		if (label != null)
		{
			env = new environ(env);
		}
		_lambda lambda = new _lambda(label, formals, body, env);
		if (label != null)
		{
			env.defvar(label, lambda);
		}
		return lambda.apply(actuals, env, th);
	}

}
