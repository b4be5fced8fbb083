package net.obsara.scmlib2;

/**
 * Checks of the reader, which has no procedure name to report.
 */
class errors {
    static void scm_assert(boolean cont) throws sc_exception {
        if (!cont) throw new sc_exception("syntax error.");
    }
}
