package it.csi.policyman.policymansrv;

import it.csi.policyman.policymansrv.business.policyman.PolicyManSrvImpl;
import it.csi.policyman.policymansrv.dto.policyman.Fruitore;
import it.csi.policyman.policymansrv.dto.policyman.Operazione;
import it.csi.policyman.policymansrv.dto.policyman.OperazioniAmmesseSuBinding;

/**
 * Does the host's part: creates the service and prints, for the fruitore whose product, component,
 * entity and environment codes are the four arguments, each binding allowed and its operations.
 */
public class Esempio {

	/**
	 * Needs four arguments. policy.xml must be on the class path, as the main thread's context
	 * class loader is the application one.
	 */
	public static void main(String[] args) throws Exception {
		PolicyManSrvImpl srv = new PolicyManSrvImpl();
		System.out.println("testResources: " + srv.testResources());
		Fruitore fruitore = new Fruitore();
		fruitore.setCodiceProdotto(args[0]);
		fruitore.setCodiceComponente(args[1]);
		fruitore.setCodiceEnte(args[2]);
		fruitore.setCodiceAmbiente(args[3]);
		// Asks for detail, so getOperazioni is filled for the loop below.
		for (OperazioniAmmesseSuBinding ammesse : srv.listaErogatoriPermessi(fruitore, true)) {
			StringBuilder riga = new StringBuilder(ammesse.getBinding().getCodiceBinding());
			for (Operazione operazione : ammesse.getOperazioni())
				riga.append(' ').append(operazione.getNome());
			System.out.println(riga);
		}
	}
}
