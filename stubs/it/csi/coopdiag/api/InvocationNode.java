/*
 * Stand-in for the hosting framework's self-check class of the same name, which no registry
 * serves: only what this project calls.
 */
package it.csi.coopdiag.api;

import java.io.Serializable;

/**
 * One service's self-check: its name and the resources that it calls.
 */
public class InvocationNode implements Serializable {

	private static final long serialVersionUID = 1L;

	private String _name = null;
	private CalledResource[] _calledResources = null;

	public InvocationNode(String name, CalledResource[] calledResources) {
		this._name = name;
		this._calledResources = calledResources;
	}

	public String getName() {
		return _name;
	}

	public CalledResource[] getCalledResources() {
		return _calledResources;
	}

	/**
	 * True when every one of its resources is available.
	 */
	public boolean isAvailable() {
		for (CalledResource r : _calledResources)
			if (!r.isAvailable())
				return false;
		return true;
	}
}
