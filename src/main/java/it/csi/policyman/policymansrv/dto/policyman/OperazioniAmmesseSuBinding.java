/*
 * Serializable pair of one Binding and an array of Operazione, returned in arrays by the
 * PolicyManSrv listing calls. Both fields start null and are stored by reference.
 */
package it.csi.policyman.policymansrv.dto.policyman;

import java.io.Serializable;

public class OperazioniAmmesseSuBinding implements Serializable{

	private static final long serialVersionUID = 8L;

	private Binding _binding = null;

	public void setBinding(Binding val) {
		this._binding = val;
	}

	public Binding getBinding() {
		return _binding;
	}

	private Operazione[] _operazioni = null;

	public void setOperazioni(Operazione[] val) {
		this._operazioni = val;
	}

	public Operazione[] getOperazioni() {
		return _operazioni;
	}
}
