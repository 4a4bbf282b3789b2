/*
 * Stand-in for the hosting framework's exception of the same name, which no registry serves:
 * only what this project calls.
 */
package it.csi.csi.wrapper;

/**
 * An error in the caller's request.
 */
public class UserException extends CSIException {

	private static final long serialVersionUID = 1L;

	public UserException(String msg, String nestedExcClassName, String nestedExcMessage, String nestedExcStackTrace) {
		super(msg, nestedExcClassName, nestedExcMessage, nestedExcStackTrace);
	}

	public UserException(String msg, String nestedExcClassName, String nestedExcMessage) {
		super(msg, nestedExcClassName, nestedExcMessage);
	}

	public UserException(String msg, Throwable nested) {
		super(msg, nested);
	}

	public UserException(String msg) {
		super(msg);
	}
}
