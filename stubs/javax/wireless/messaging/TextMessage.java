// Stand-in for the WMA (JSR 120) API, which no registry serves, compiled so SMSender builds; the real device supplies it.
package javax.wireless.messaging;

/**
 * Lacks WMA's getPayloadText.
 */
public interface TextMessage extends Message {

	void setPayloadText(String data);
}
