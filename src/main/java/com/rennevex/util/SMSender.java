package com.rennevex.util;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * Sends text messages through the Wireless Messaging API. Where the device has no SMS
 * connection (as in MicroEmulator), sending fails and send answers false.
 */
public class SMSender {

	/**
	 * Sends the text to the number (dialled as given, e.g. a short code).
	 * 
	 * @return true when the message was sent, false on any failure
	 */
	public boolean send(String text, int number) {
		MessageConnection connection = null;
		try {
			connection = (MessageConnection) Connector.open("sms://" + number);
			TextMessage message = (TextMessage) connection.newMessage(MessageConnection.TEXT_MESSAGE);
			message.setPayloadText(text);
			connection.send(message);
			return true;
		} catch (Throwable e) {
			return false;
		} finally {
			if (connection != null) {
				try {
					connection.close();
				} catch (Throwable e) {
				}
			}
		}
	}
}
