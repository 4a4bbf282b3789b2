/*
 * Stand-in for the hosting framework's exception of the same name, which no registry serves:
 * only what this project calls.
 */
package it.csi.csi.wrapper;

/**
 * A failure that retrying won't mend.
 */
public class UnrecoverableException extends CSIException {

	private static final long serialVersionUID = 1L;

	public UnrecoverableException(String msg) {
		super(msg);
	}
}
