/*
 * Serializable name and type pair whose natural order sorts by type first, then by name.
 */
package it.csi.policyman.policymansrv.dto.policyman;

import java.io.Serializable;

public class Parametro implements Serializable, Comparable<Parametro>{

	private static final long serialVersionUID = 8L;
	
	public Parametro() {
	}
	
	public Parametro(String nome, String tipo ) {
		this._nome = nome;
		this._tipo = tipo;
	}

	
	private String _nome = null;

	public void setNome(String val) {
		this._nome = val;
	}

	public String getNome() {
		return _nome;
	}

	private String _tipo = null;

	public void setTipo(String val) {
		this._tipo = val;
	}

	public String getTipo() {
		return _tipo;
	}

	
	/**
	 * Both fields must be non-null or a NullPointerException follows. Example: tipo "String" sorts
	 * before "int" because 'S' (83) is below 'i' (105).
	 */
	public int compareTo(Parametro p){
        int cmp = _tipo.compareTo(p._tipo);
        if (cmp != 0)
        	return cmp; 
		return this._nome.compareTo(p._nome);
	}
	
}
