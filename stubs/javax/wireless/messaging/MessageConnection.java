// Stand-in for the WMA (JSR 120) API, which no registry serves, compiled so SMSender builds; the real device supplies it.
package javax.wireless.messaging;

import java.io.IOException;

import javax.microedition.io.Connection;

/**
 * Lacks WMA's receive and binary-message members.
 */
public interface MessageConnection extends Connection {

	String TEXT_MESSAGE = "text";

	Message newMessage(String type);

	void send(Message msg) throws IOException;
}
