/*
 * Stand-in for the hosting framework's self-check class of the same name, which no registry
 * serves: only what this project calls.
 */
package it.csi.coopdiag.api;

import java.io.Serializable;

/**
 * A resource that a caller names, and whether it is available.
 */
public class CalledResource implements Serializable {

	private static final long serialVersionUID = 1L;

	private String _name = null;
	private boolean _available = false;

	public CalledResource(String name, boolean available) {
		this._name = name;
		this._available = available;
	}

	public String getName() {
		return _name;
	}

	public boolean isAvailable() {
		return _available;
	}
}
