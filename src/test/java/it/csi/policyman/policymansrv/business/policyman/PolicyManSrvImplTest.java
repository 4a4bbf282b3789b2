/*
 * Exercises each public query of PolicyManSrvImpl against the policy.xml on the test class path,
 * so the expected values record that file's content: bindings ricerca_ws, ricerca_ejb and
 * ricerca_pub of the erogatore built by binding, with ricerca_pub pubblico. PORTALE and SPORTELLO
 * are the fruitori used throughout. One test swaps the thread's context class loader to reach a
 * missing file and then a malformed one, restoring it afterwards.
 */
package it.csi.policyman.policymansrv.business.policyman;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;

import org.junit.Test;

import it.csi.coopdiag.api.CalledResource;
import it.csi.coopdiag.api.InvocationNode;
import it.csi.csi.wrapper.SystemException;
import it.csi.policyman.policymansrv.dto.policyman.Binding;
import it.csi.policyman.policymansrv.dto.policyman.Erogatore;
import it.csi.policyman.policymansrv.dto.policyman.Fruitore;
import it.csi.policyman.policymansrv.dto.policyman.Operazione;
import it.csi.policyman.policymansrv.dto.policyman.OperazioniAmmesseSuBinding;
import it.csi.policyman.policymansrv.exception.policyman.BindingInesistenteException;
import it.csi.policyman.policymansrv.exception.policyman.ErogatoreInesistenteException;
import it.csi.policyman.policymansrv.exception.policyman.FruitoreInesistenteException;
import it.csi.policyman.policymansrv.exception.policyman.OperazioneInesistenteException;
import it.csi.policyman.policymansrv.exception.policyman.ServizioPubblicoException;

/**
 * Runs on the shipped policy.xml.
 */
public class PolicyManSrvImplTest {

	/**
	 * JUnit builds a new instance per test method; the service keeps no state, since every call
	 * reads the file again.
	 */
	private final PolicyManSrvImpl _srv = new PolicyManSrvImpl();

	private static final Fruitore PORTALE = fruitore("PORTALE", "web", "REGIONE", "PROD");
	private static final Fruitore SPORTELLO = fruitore("SPORTELLO", "app", "COMUNE", "PROD");

	@Test
	public void chiamataServizioPermessa() throws Exception {
		// PORTALE holds a permesso on ricerca_ejb and SPORTELLO does not, while the pubblico
		// ricerca_pub admits SPORTELLO without one.
		assertTrue(_srv.chiamataServizioPermessa(PORTALE, binding("ricerca_ejb")));
		assertFalse(_srv.chiamataServizioPermessa(SPORTELLO, binding("ricerca_ejb")));
		assertTrue(_srv.chiamataServizioPermessa(SPORTELLO, binding("ricerca_pub")));
	}

	@Test
	public void chiamataMetodoPermessa() throws Exception {
		// SPORTELLO's permesso on ricerca_ws lists cerca but not dettaglio. On ricerca_ejb it has
		// no permesso, which gives false rather than an exception because dettaglio is declared;
		// ricerca_pub allows it without any permesso.
		assertTrue(_srv.chiamataMetodoPermessa(SPORTELLO, binding("ricerca_ws"), operazione("cerca")));
		assertFalse(_srv.chiamataMetodoPermessa(SPORTELLO, binding("ricerca_ws"), operazione("dettaglio")));
		assertFalse(_srv.chiamataMetodoPermessa(SPORTELLO, binding("ricerca_ejb"), operazione("dettaglio")));
		assertTrue(_srv.chiamataMetodoPermessa(SPORTELLO, binding("ricerca_pub"), operazione("dettaglio")));
	}

	@Test
	public void listaErogatoriPermessi() throws Exception {
		OperazioniAmmesseSuBinding[] lista = _srv.listaErogatoriPermessi(SPORTELLO, true);
		// Document order; ricerca_ejb is left out because SPORTELLO has no permesso there.
		assertArrayEquals(new String[] { "ricerca_ws", "ricerca_pub" }, codici(lista));
		Binding ws = lista[0].getBinding();
		// The three policy codes come from the binding's autorizzazione, cifraturaCanale and
		// cifraturaDati attributes, and the version from its parent erogatore.
		assertEquals("FRUITORI SSL NESSUNA", ws.getCodicePolicyAutorizzazione() + " " + ws.getCodicePolicyCifraturaCanale() + " "
			+ ws.getCodicePolicyCifraturaDati());
		assertEquals("1.0", ws.getErogatore().getVersioneServizio());
		assertArrayEquals(new String[] { "cerca" }, nomi(lista[0].getOperazioni()));
		// lista[1] is the pubblico ricerca_pub, so it lists every operation; dettaglio is the
		// second, and its second parameter is data of type Date.
		Operazione dettaglio = lista[1].getOperazioni()[1];
		assertEquals("dettaglio Persona data Date", dettaglio.getNome() + " " + dettaglio.getTipoRitorno() + " "
			+ dettaglio.getParametri()[1].getNome() + " " + dettaglio.getParametri()[1].getTipo());
		assertNull(_srv.listaErogatoriPermessi(SPORTELLO, false)[0].getOperazioni());
	}

	@Test
	public void raffinaListaErogatoriPermessi() throws Exception {
		OperazioniAmmesseSuBinding[] lista = _srv.raffinaListaErogatoriPermessi(SPORTELLO,
			new Binding[] { binding("ricerca_pub"), binding("ricerca_ejb"), binding("ricerca_ws") });
		// The result follows the request's order, not the file's, and ricerca_ejb drops out.
		assertArrayEquals(new String[] { "ricerca_pub", "ricerca_ws" }, codici(lista));
		assertArrayEquals(new String[] { "cerca" }, nomi(lista[1].getOperazioni()));
	}

	@Test
	public void listaFruitoriPermessi() throws Exception {
		Fruitore[] lista = _srv.listaFruitoriPermessi(binding("ricerca_ejb"));
		// Only PORTALE holds a permesso on ricerca_ejb.
		assertEquals(1, lista.length);
		assertEquals("PORTALE web REGIONE PROD", lista[0].getCodiceProdotto() + " " + lista[0].getCodiceComponente() + " "
			+ lista[0].getCodiceEnte() + " " + lista[0].getCodiceAmbiente());
	}

	@Test
	public void risorse() throws Exception {
		assertTrue(_srv.hasSelfCheck());
		assertTrue(_srv.testResources());
		// The extra resource is unavailable, yet it is only carried along at index 1, behind the
		// policy entry.
		InvocationNode nodo = _srv.selfCheck(new CalledResource[] { new CalledResource("db", false) });
		assertEquals("policy.xml", nodo.getCalledResources()[0].getName());
		assertTrue(nodo.getCalledResources()[0].isAvailable());
		assertEquals("db", nodo.getCalledResources()[1].getName());
	}

	@Test
	public void erroriDiRicerca() {
		// Differs from PORTALE only in ambiente, and all four codes must match.
		Fruitore ignoto = fruitore("PORTALE", "web", "REGIONE", "TEST");
		assertThrows(FruitoreInesistenteException.class, () -> _srv.listaErogatoriPermessi(ignoto, false));
		// The valid ricerca_ws comes first, yet the unknown codice still fails the whole call.
		assertThrows(BindingInesistenteException.class,
			() -> _srv.raffinaListaErogatoriPermessi(PORTALE, new Binding[] { binding("ricerca_ws"), binding("altro") }));
		Binding altraVersione = binding("ricerca_ws");
		// Versions are compared as strings, so 1.00 does not match 1.0.
		altraVersione.getErogatore().setVersioneServizio("1.00");
		assertThrows(ErogatoreInesistenteException.class, () -> _srv.chiamataServizioPermessa(PORTALE, altraVersione));
		assertThrows(OperazioneInesistenteException.class,
			() -> _srv.chiamataMetodoPermessa(PORTALE, binding("ricerca_ws"), operazione("cancella")));
		// A pubblico binding throws instead of listing fruitori.
		assertThrows(ServizioPubblicoException.class, () -> _srv.listaFruitoriPermessi(binding("ricerca_pub")));
	}

	@Test
	public void policyMancanteOMalformata() throws Exception {
		File cartella = Files.createTempDirectory("policy").toFile();
		// The root element is never closed, so parsing fails.
		Files.write(new File(cartella, "policy.xml").toPath(), "<policy>".getBytes("UTF-8"));
		Thread thread = Thread.currentThread();
		ClassLoader originale = thread.getContextClassLoader();
		try {
			// The empty class path leaves the resource missing, and the temporary folder serves
			// the malformed file; the null parent keeps the shipped policy.xml out of the loader's
			// reach.
			for (URL[] percorso : new URL[][] { {}, { cartella.toURI().toURL() } }) {
				thread.setContextClassLoader(new URLClassLoader(percorso, null));
				assertFalse(_srv.testResources());
				// leggiPolicy fails before the binding is looked up, so no
				// BindingInesistenteException can come out first.
				SystemException e = assertThrows(SystemException.class, () -> _srv.listaFruitoriPermessi(binding("ricerca_ws")));
				// The wrapped cause must survive, and the nested class name recorded by the
				// exception must be the cause's own.
				assertTrue(e.getCause() != null && e.getNestedExcClassName().equals(e.getCause().getClass().getName()));
			}
		} finally {
			// Restoring the loader keeps later tests on the shipped file.
			thread.setContextClassLoader(originale);
		}
	}

	private static Fruitore fruitore(String prodotto, String componente, String ente, String ambiente) {
		Fruitore f = new Fruitore();
		f.setCodiceProdotto(prodotto);
		f.setCodiceComponente(componente);
		f.setCodiceEnte(ente);
		f.setCodiceAmbiente(ambiente);
		return f;
	}

	/**
	 * A binding of the shipped erogatore.
	 */
	private static Binding binding(String codice) {
		// All seven codes must equal the parent erogatore's attributes exactly, or
		// verificaErogatore throws.
		Erogatore e = new Erogatore();
		e.setCodiceProdotto("ANAGRAFE");
		e.setCodiceComponente("srv");
		e.setCodiceEnte("REGIONE");
		e.setCodiceIstanza("01");
		e.setCodiceAmbiente("PROD");
		e.setCodiceServizio("ricerca");
		e.setVersioneServizio("1.0");
		Binding b = new Binding();
		b.setCodiceBinding(codice);
		b.setErogatore(e);
		return b;
	}

	private static Operazione operazione(String nome) {
		Operazione o = new Operazione();
		o.setNome(nome);
		return o;
	}

	private static String[] codici(OperazioniAmmesseSuBinding[] lista) {
		String[] codici = new String[lista.length];
		for (int i = 0; i < lista.length; i++)
			codici[i] = lista[i].getBinding().getCodiceBinding();
		return codici;
	}

	private static String[] nomi(Operazione[] operazioni) {
		String[] nomi = new String[operazioni.length];
		for (int i = 0; i < operazioni.length; i++)
			nomi[i] = operazioni[i].getNome();
		return nomi;
	}
}
