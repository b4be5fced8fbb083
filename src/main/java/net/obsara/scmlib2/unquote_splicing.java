/*
 * Evaluates exactly as unquote does, but is registered under the name unquote-splicing.
 */
package net.obsara.scmlib2;

/**
 * (unquote-splicing expr)
 */
public final class unquote_splicing extends unquote {
  
  public static unquote_splicing ref = new unquote_splicing();
  
  unquote_splicing() {
    super("unquote-splicing");
  }
}
