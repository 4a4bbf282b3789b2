/*
 * Stand-in for the hosting framework's exception of the same name, which no registry serves:
 * only what this project calls.
 */
package it.csi.csi.wrapper;

/**
 * Keeps the nested exception's class name, message and stack trace as Strings, so that they reach
 * a caller that lacks the nested class.
 */
public class CSIException extends Exception {

	private static final long serialVersionUID = 1L;

	private String _nestedExcClassName = null;
	private String _nestedExcMessage = null;
	private String _nestedExcStackTrace = null;

	public CSIException(String msg, String nestedExcClassName, String nestedExcMessage, String nestedExcStackTrace) {
		super(msg);
		this._nestedExcClassName = nestedExcClassName;
		this._nestedExcMessage = nestedExcMessage;
		this._nestedExcStackTrace = nestedExcStackTrace;
	}

	public CSIException(String msg, String nestedExcClassName, String nestedExcMessage) {
		this(msg, nestedExcClassName, nestedExcMessage, null);
	}

	/**
	 * Takes the class name and the message from the nested Throwable, and keeps it as the cause.
	 */
	public CSIException(String msg, Throwable nested) {
		this(msg, nested.getClass().getName(), nested.getMessage());
		initCause(nested);
	}

	public CSIException(String msg) {
		super(msg);
	}

	public String getNestedExcClassName() {
		return _nestedExcClassName;
	}

	public String getNestedExcMessage() {
		return _nestedExcMessage;
	}

	public String getNestedExcStackTrace() {
		return _nestedExcStackTrace;
	}
}
