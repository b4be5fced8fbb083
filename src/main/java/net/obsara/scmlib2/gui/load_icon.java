/*
 * Implements load-icon, which turns one string into an icon and resolves relative paths against a
 * working directory shared by all instances. Each instance registers itself as a chdir listener
 * when built, so later directory changes are written into cwd before the next call reads it.
 */
package net.obsara.scmlib2.gui;

import java.io.File;

import net.obsara.scmlib2.chdir;
import net.obsara.scmlib2.chdirListener;
import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.pair;
import net.obsara.scmlib2.proc;
import net.obsara.scmlib2.sc_exception;
import net.obsara.scmlib2.string;
import net.obsara.scmlib2.thread;

class load_icon extends proc implements chdirListener {
  /**
   * Because cwd is static, every instance reads and writes the same value; it stays "." until a
   * chdir notification arrives.
   */
  static String cwd = ".";
  load_icon()
    {
      super("load-icon");
      chdir.addListener(this);
    }
  public void
  chdir (String dir)
    {
      cwd = dir;
    }
  public datum
  apply (datum expr,environ env,thread th) throws sc_exception
    {
      String s;

      scm_assert (pair.p(expr),"too few arguments.");
      pair pa = (pair)expr;

      scm_assert (string.p(pa.car()),"string required.");
      s = ((string)pa.car()).getval();

      scm_assert (pa.cdr() == null,"too many arguments.");

      // Some strings are left as they are: those starting with http:, ftp: or the separator, and
      // those with a letter then a colon, such as "C:x.png". Otherwise "a.png" with cwd "work"
      // becomes "work/a.png" where the separator is '/'.
      if (!s.startsWith("http:")
          && !s.startsWith("ftp:")
          && !s.startsWith(File.separator)
          && !(s.indexOf(':') == 1
              && (Character.isLowerCase(s.charAt(0))
                  || Character.isUpperCase(s.charAt(0)))))
        {
          s = cwd + File.separatorChar + s;
        }

      return new icon (s);
    }
}
