package it.pf.logging;

public interface Notify {
	public static final int PRIORITY_NORMAL=0;
	/**
	 * High priority adds the second message even when NotifyImpl's daily allowance is used up.
	 */
	public static final int PRIORITY_HIGH=1;

	/**
	 * gets mail details from main tread and add the mail to the mail queue
	 * in order to create a new mail if no other mail waits for being sent
	 * @param psSubject
	 * @param psMessage
	 * @param piPriority: if priority is high a sms will be sent also if number of daily sent mails
	 * is exceeded
	 * @return false if mail queue is full
	 */

	public boolean sendMessage(String psSubject,String psMessage,int piPriority);

}
