/*
 * Serializable holder of seven independent string codes, each with a plain setter and getter.
 * Nothing validates or links them, and each stays null until set, so a partly filled instance is
 * possible.
 */
package it.csi.policyman.policymansrv.dto.policyman;

import java.io.Serializable;

public class Erogatore implements Serializable{

	private static final long serialVersionUID = 8L;


	private String _codiceProdotto = null;

	public void setCodiceProdotto(String val) {
		this._codiceProdotto = val;
	}

	public String getCodiceProdotto() {
		return _codiceProdotto;
	}


	private String _codiceComponente = null;

	public void setCodiceComponente(String val) {
		this._codiceComponente = val;
	}

	public String getCodiceComponente() {
		return _codiceComponente;
	}

	private String _codiceEnte = null;

	public void setCodiceEnte(String val) {
		this._codiceEnte = val;
	}

	public String getCodiceEnte() {
		return _codiceEnte;
	}

	/**
	 * Fruitore has no counterpart for this field or for the two service fields below; only
	 * Erogatore carries them.
	 */
	private String _codiceIstanza = null;

	public void setCodiceIstanza(String val) {
		this._codiceIstanza = val;
	}

	public String getCodiceIstanza() {
		return _codiceIstanza;
	}

	private String _codiceAmbiente = null;

	public void setCodiceAmbiente(String val) {
		this._codiceAmbiente = val;
	}

	public String getCodiceAmbiente() {
		return _codiceAmbiente;
	}

	private String _codiceServizio = null;

	public void setCodiceServizio(String val) {
		this._codiceServizio = val;
	}

	public String getCodiceServizio() {
		return _codiceServizio;
	}

	/**
	 * Kept separate from _codiceServizio, so two instances with the same service code can differ
	 * in this string alone.
	 */
	private String _versioneServizio = null;

	public void setVersioneServizio(String val) {
		this._versioneServizio = val;
	}

	public String getVersioneServizio() {
		return _versioneServizio;
	}

}
