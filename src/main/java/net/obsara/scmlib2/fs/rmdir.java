/*
 * Reuses delete-file's behaviour unchanged under the name rmdir.
 */
package net.obsara.scmlib2.fs;

class rmdir extends delete_file {
	rmdir() {
		super( "rmdir" );
	}
}
