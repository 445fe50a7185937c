/*
 * Sends two objects and checks that the server's printout shows them in order, with System.out
 * captured and restored in finally.
 */
package laser.juliette.message;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import laser.juliette.rmiams.client.StandIn;

public class SenderTest {

	@Test
	public void sentObjectsReachTheServerInOrder() throws Exception {
		StandIn.start();
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			Sender sender = SenderFactory.getSender();
			sender.send("first note");
			sender.send("second note");
		} finally {
			System.setOut(out);
		}
		String text = printed.toString();
		int first = text.indexOf("message: first note");
		// indexOf gives -1 for a missing second note, so the check also fails when it never
		// arrives.
		assertTrue(text, first >= 0 && first < text.indexOf("message: second note"));
	}
}
