/*
 * Runs a read-eval-print loop on its own thread. main builds a top-level environment, reads from
 * stdin or from the file named by the first argument, starts one scheme thread and waits for it.
 * run reads one datum at a time through a reader, evaluates it in env, and writes the result only
 * when a prompt is set. An evaluation error is reported and the loop goes on; an sc_exception with
 * code 0, or an I/O failure, ends it.
 */
package net.obsara.scmlib2;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.SocketException;

public class scheme extends thread {
  /**
   * volatile, so a stop from another thread is seen by the loop. It is checked only between
   * datums, so a read already in progress still completes first.
   */
  volatile boolean life = true;
  String prompt;
  public static void main(String [] args){
    try{
      // environment
      toplevel env = new toplevel();
      // i/o
      input_port in;
      if(args.length<=0)
        in = input_port.stdin;
      else
        in = new input_port(args[0]); // from file
      // scheme instance
      scheme sc = new scheme(env, in, output_port.stdout, output_port.stderr, "> ");
      sc.start();
      // join comes before close, so the loop has finished reading before the port is closed and
      // stdout is flushed.
      sc.join();
      in.close();
      output_port.stdout.flush();
    }catch(sc_exception e){
      output_port.stderr.println( "cannot create top-level environment.");
      output_port.stderr.printStackTrace(e);
    }catch(Exception e){
      output_port.stderr.printStackTrace(e);
    }

    output_port.stderr.flush();
  }
  /**
   * With no prompt, run prints neither prompts nor results.
   */
  public scheme(environ env, input_port in, output_port out, output_port err){
    super(env,in,out,err);
    prompt = null;
  }
  public scheme(environ env, input_port in, output_port out, output_port err, String prompt){
    super(env,in,out,err);
    this.prompt = prompt;
  }
  /**
   * Clears life; the loop exits after finishing the datum it is working on.
   */
  public void stop() {
    life = false;
  }
  public void run(){
    BufferedReader stdin = in.getval();
    PrintWriter   stdout = out.getval();
    try{
      reader rd = new reader(stdin);

      for(; life;) {
        try{
          if(prompt != null){
            stdout.print(prompt);
            stdout.flush();
          }
          datum dt = rd.read();
          dt = env.eval(dt,this);
          // null is the empty list and prints as '(); an undefined result prints nothing.
          if(dt==null){
            if(prompt != null)
              stdout.println("'()");
          }else if(!undefined.p(dt)) {
            if(prompt != null){
              dt.write(stdout);
              stdout.println();
            }
          }
        }catch(sc_exception e) {
          // Code 0 becomes an EOFException, which leaves the loop through the empty catch below.
          if (e.get_code() == 0) throw new EOFException();
          stdout.println("; " + e.getMessage());
          output_port.stderr.printStackTrace(e);
          output_port.stderr.newline();
          output_port.stderr.flush();
        }
        stdout.flush();
      }
      stdout.flush();
    }catch(EOFException e){
    }catch(SocketException e) {
      output_port.stderr.printStackTrace(e);
    }catch(IOException e){
      output_port.stderr.printStackTrace(e);
    }catch(Exception e){
      output_port.stderr.printStackTrace(e);
    }
    output_port.stderr.flush();
  }
}
