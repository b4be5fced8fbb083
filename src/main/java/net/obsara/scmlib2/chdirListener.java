/*
 * Callback that receives the new directory string each time chdir.force changes it.
 */
package net.obsara.scmlib2;

public interface chdirListener {
    void chdir(String cwd);
}
