/*
 * Builds the root environment of the interpreter: an environ with no parent into which the
 * built-in procedures and special forms are installed. Core types and forms come first, then
 * ports, threads and synchronization, then files, networking and GUI components. Anything
 * evaluated against this object sees all of these bindings.
 */
package net.obsara.scmlib2;

import net.obsara.scmlib2.fs.file;
import net.obsara.scmlib2.gui._color;
import net.obsara.scmlib2.gui.component;
import net.obsara.scmlib2.gui.flow_layout;
import net.obsara.scmlib2.gui.font;
import net.obsara.scmlib2.gui.frame;
import net.obsara.scmlib2.gui.graphics;
import net.obsara.scmlib2.gui.icon;
import net.obsara.scmlib2.gui.label;
import net.obsara.scmlib2.gui.panel;
import net.obsara.scmlib2.net.inet_addr;
import net.obsara.scmlib2.net.server_socket;
import net.obsara.scmlib2.net.socket;
import net.obsara.scmlib2.net.urlconn;

public class toplevel extends environ {
	
	public toplevel() throws sc_exception {
		// A null parent makes this the outermost scope.
		super(null);
		datum.install(this);
		special.install(this);
		install(new eqp());
		install(new nullp());
		install(new symbolp());
		install(new load());
		install(new chdir());
		install(new quit());
		install(new length());
		install(new symbol2string());
		install(new eval());
		install(new trace());
		install(new gc());
		install(new free_memory());
		pair.install(this);
		undefined.install(this);
		bool.install(this);
		number.install(this);
		character.install(this);
		string.install(this);
		sleep.install(this);
		vector.install(this);
		list.install(this);
		port.install(this);
		input_port.install(this);
		output_port.install(this);
		thread.install(this);
		sync.install(this);
		semaphore.install(this);
		binbuf.install(this);
		biport.install(this);
		boport.install(this);
		// The install procedure is given this toplevel itself rather than a caller's environment.
		install(new install(this));
		calendar.install(this);
		// Registering xml->scheme also subscribes it to chdir, so the base it uses for relative
		// paths follows directory changes.
		xml2scheme.install(this);
		parse_escm.install(this);
		sysprop.install(this);
		file.install(this);
		inet_addr.install(this);
		socket.install(this);
		server_socket.install(this);
		urlconn.install(this);
		signal.install(this);
		component.install(this);
		panel.install(this);
		frame.install(this);
		label.install(this);
		icon.install(this);
		_color.install(this);
		graphics.install(this);
		font.install(this);
		flow_layout.install(this);
	}
}
