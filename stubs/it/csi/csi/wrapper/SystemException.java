/*
 * Stand-in for the hosting framework's exception of the same name, which no registry serves:
 * only what this project calls.
 */
package it.csi.csi.wrapper;

/**
 * A failure of the service's own resources.
 */
public class SystemException extends CSIException {

	private static final long serialVersionUID = 1L;

	public SystemException(String msg, Throwable nested) {
		super(msg, nested);
	}
}
