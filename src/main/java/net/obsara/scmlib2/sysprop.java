/*
 * Registers the setsysprop procedure in an environment.
 */
package net.obsara.scmlib2;

public class sysprop {

    public static void install(environ env) throws sc_exception {
	env.install(new setsysprop());
    }
}
