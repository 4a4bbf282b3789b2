/*
 * Serializable data holder that pairs a codiceBinding with the Erogatore behind it and three
 * policy code strings. Every setter stores its argument as given and every getter returns it, with
 * no checks, so any field may be null and the Erogatore is shared by reference.
 */
package it.csi.policyman.policymansrv.dto.policyman;

import java.io.Serializable;

public class Binding implements Serializable{

	/**
	 * The same 8L is used by each of these DTOs; changing it makes instances serialized before the
	 * change fail to deserialize.
	 */
	private static final long serialVersionUID = 8L;

	private String _codiceBinding = null;


	private Erogatore _erogatore = null;

	private String _codicePolicyAutorizzazione;
	private String _codicePolicyCifraturaCanale;
	private String _codicePolicyCifraturaDati;

	public String getCodicePolicyAutorizzazione() {
		return _codicePolicyAutorizzazione;
	}

	public void setCodicePolicyAutorizzazione(String policyAutorizzazione) {
		_codicePolicyAutorizzazione = policyAutorizzazione;
	}

	public String getCodicePolicyCifraturaCanale() {
		return _codicePolicyCifraturaCanale;
	}

	public void setCodicePolicyCifraturaCanale(String policyCifraturaCanale) {
		_codicePolicyCifraturaCanale = policyCifraturaCanale;
	}

	public String getCodicePolicyCifraturaDati() {
		return _codicePolicyCifraturaDati;
	}

	public void setCodicePolicyCifraturaDati(String policyCifraturaDati) {
		_codicePolicyCifraturaDati = policyCifraturaDati;
	}

	public void setCodiceBinding(String val) {
		this._codiceBinding = val;
	}

	public String getCodiceBinding() {
		return _codiceBinding;
	}

	public void setErogatore(Erogatore val) {
		this._erogatore = val;
	}

	public Erogatore getErogatore() {
		return _erogatore;
	}

}
