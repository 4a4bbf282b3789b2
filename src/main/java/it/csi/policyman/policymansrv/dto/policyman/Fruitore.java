/*
 * Serializable holder of four string codes with plain setters and getters. It shares these codes
 * with Erogatore but has no istanza, servizio or versione fields. Unset fields stay null, and no
 * setter checks its input.
 */
package it.csi.policyman.policymansrv.dto.policyman;

import java.io.Serializable;

public class Fruitore implements Serializable{

	private static final long serialVersionUID = 8L;

	private String _codiceProdotto = null;
	private String _codiceComponente = null;
	private String _codiceEnte = null;
	private String _codiceAmbiente = null;

	public void setCodiceProdotto(String val) {
		this._codiceProdotto = val;
	}

	public String getCodiceProdotto() {
		return _codiceProdotto;
	}

	public void setCodiceComponente(String val) {
		this._codiceComponente = val;
	}

	public String getCodiceComponente() {
		return _codiceComponente;
	}

	public void setCodiceEnte(String val) {
		this._codiceEnte = val;
	}

	public String getCodiceEnte() {
		return _codiceEnte;
	}


	public void setCodiceAmbiente(String val) {
		this._codiceAmbiente = val;
	}

	public String getCodiceAmbiente() {
		return _codiceAmbiente;
	}
}
