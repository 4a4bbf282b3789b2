/*
 * Serializable description of one operation: a name, a return type string and an array of
 * Parametro.
 */
package it.csi.policyman.policymansrv.dto.policyman;

import java.io.Serializable;

public class Operazione implements Serializable{

	private static final long serialVersionUID = 8L;

	private String _nome = null;

	public void setNome(String val) {
		this._nome = val;
	}

	public String getNome() {
		return _nome;
	}

	private String _tipoRitorno = null;

	public void setTipoRitorno(String val) {
		this._tipoRitorno = val;
	}

	public String getTipoRitorno() {
		return _tipoRitorno;
	}

	private Parametro[] _parametri = null;

	/**
	 * The array is stored and returned by reference, so later edits to it by the caller show
	 * through here.
	 */
	public void setParametri(Parametro[] val) {
		this._parametri = val;
	}

	public Parametro[] getParametri() {
		return _parametri;
	}

}
