/*
 * Implements the let* form: eval checks the form's shape, takes an optional leading label symbol,
 * copies the bindings into parallel lists of names and init expressions, and builds a _lambda2
 * from the label, names, body and current environment. The result is that lambda's apply on the
 * init expressions.
 */
package net.obsara.scmlib2;

// (let* (...) ...)
//
class let_aster extends let
{
	public static boolean p(datum dt) { return dt instanceof let_aster; }

	let_aster() { super("let*"); }

	public datum eval(datum expr, environ env, thread th) throws sc_exception
	{
		scm_assert(expr instanceof pair, "invalid argument.");
		pair pa = (pair) expr;
		//
		datum label = null;
		// A symbol in first place is kept as the label, as in (let* loop ((i 0)) ...), and parsing
		// goes on from the binding list after it.
		if (pa.car() instanceof symbol)
		{
			label = pa.car();
			scm_assert(pa.cdr() instanceof pair, "binding-list required.");
			pa = (pair) pa.cdr();
		}
		// An empty binding list is allowed; formals and actuals then stay null.
		scm_assert(pa.car() == null || pa.car() instanceof pair, "syntax error.");
		//
		pair formals = null;
		pair actuals = null;
		pair p;
		pair b;
		pair ft;
		pair at;
		p = (pair) pa.car();
		if (p != null)
		{
			scm_assert(p.car() instanceof pair, "binding-list required.");
			b = (pair) p.car();
			scm_assert(b.car() instanceof symbol, "symbol required.");
			scm_assert(b.cdr() instanceof pair, "expression required.");
			// ft and at track the last pairs, so ((a 1) (b a)) gives names (a b) and inits (1 a)
			// in source order.
			formals = new pair(b.car(), null);
			actuals = new pair(b.cadr(), null);
			ft = formals;
			at = actuals;
			for (p = (pair) p.cdr(); p instanceof pair; p = (pair) p.cdr())
			{
				scm_assert(p.car() instanceof pair, "invalid binding.");
				b = (pair) p.car();
				scm_assert(b.car() instanceof symbol, "symbol required.");
				scm_assert(b.cdr() instanceof pair, "expression required.");
				ft.set_cdr(new pair(b.car(), null));
				ft = (pair) ft.cdr();
				at.set_cdr(new pair(b.cadr(), null));
				at = (pair) at.cdr();
			}
		}
		scm_assert(pa.cdr() instanceof pair, "expression required.");
		// At least one body expression is required.
		pair body = (pair) pa.cdr();
		//
		_lambda2 lambda = new _lambda2(label, formals, body, env);
		return lambda.apply(actuals, env, th);
	}

}
