/*
 * Answers authorization queries about fruitori, bindings, erogatori and operazioni by parsing
 * policy.xml afresh on every public call and walking the resulting DOM, so no parsed state
 * outlives a call. Each query first resolves the fruitore element by its four codes and the
 * binding element by its codice, throwing a checked exception when either is absent, and then asks
 * ammesso or operazioneAmmessa. A binding grants access either by being pubblico or through a
 * permesso child whose fruitore attribute equals the fruitore element's codice. A binding's parent
 * element is taken as its erogatore, and the operazione elements under that erogatore describe
 * what can be called.
 */
package it.csi.policyman.policymansrv.business.policyman;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import it.csi.coopdiag.api.CalledResource;
import it.csi.coopdiag.api.InvocationNode;
import it.csi.csi.wrapper.CSIException;
import it.csi.csi.wrapper.SystemException;
import it.csi.policyman.policymansrv.dto.policyman.Binding;
import it.csi.policyman.policymansrv.dto.policyman.Erogatore;
import it.csi.policyman.policymansrv.dto.policyman.Fruitore;
import it.csi.policyman.policymansrv.dto.policyman.Operazione;
import it.csi.policyman.policymansrv.dto.policyman.OperazioniAmmesseSuBinding;
import it.csi.policyman.policymansrv.dto.policyman.Parametro;
import it.csi.policyman.policymansrv.exception.policyman.BindingInesistenteException;
import it.csi.policyman.policymansrv.exception.policyman.ErogatoreInesistenteException;
import it.csi.policyman.policymansrv.exception.policyman.FruitoreInesistenteException;
import it.csi.policyman.policymansrv.exception.policyman.OperazioneInesistenteException;
import it.csi.policyman.policymansrv.exception.policyman.ServizioPubblicoException;
import it.csi.policyman.policymansrv.interfacecsi.policyman.PolicyManSrv;

/**
 * Answers from the class-path resource policy.xml, read again at every call through the thread's
 * context class loader, as the host that creates the service sets it.
 */
public class PolicyManSrvImpl implements PolicyManSrv {

	/**
	 * Resolved through the context class loader in leggiPolicy, and also the resource name that
	 * selfCheck reports first.
	 */
	private static final String POLICY = "policy.xml";

	/**
	 * Attribute names of a fruitore element, in the same order as the four codes cercaFruitore
	 * passes to cerca; reordering one without the other would compare the wrong attributes.
	 */
	private static final String[] CODICI_FRUITORE = { "prodotto", "componente", "ente", "ambiente" };

	/**
	 * Attribute names of an erogatore element, matching position by position the seven Erogatore
	 * codes passed in verificaErogatore.
	 */
	private static final String[] CODICI_EROGATORE = { "prodotto", "componente", "ente", "istanza", "ambiente", "servizio", "versione" };

	/**
	 * Checks run in a fixed order and the first failure wins: unknown fruitore, unknown binding,
	 * an erogatore unlike the binding's parent, then an operation not declared under that
	 * erogatore. Permission is decided only after all of them pass, so an undeclared operation
	 * throws even on a pubblico binding, while a declared one is allowed there without any
	 * permesso.
	 */
	public boolean chiamataMetodoPermessa(Fruitore fruitore, Binding binding, Operazione operazione) throws SystemException,
		FruitoreInesistenteException, BindingInesistenteException, ErogatoreInesistenteException, OperazioneInesistenteException {
		Element policy = leggiPolicy();
		Element fr = cercaFruitore(policy, fruitore);
		Element bind = cercaBinding(policy, binding.getCodiceBinding());
		Element erog = verificaErogatore(bind, binding.getErogatore());
		if (cerca(erog, "operazione", new String[] { "nome" }, operazione.getNome()) == null)
			throw new OperazioneInesistenteException("Operazione inesistente: " + operazione.getNome());
		return operazioneAmmessa(bind, fr, operazione.getNome());
	}

	/**
	 * Same checks as chiamataMetodoPermessa minus the operation; true for a pubblico binding, or
	 * when a permesso for this fruitore exists whatever operations it lists.
	 */
	public boolean chiamataServizioPermessa(Fruitore fruitore, Binding binding) throws SystemException,
		BindingInesistenteException, ErogatoreInesistenteException, FruitoreInesistenteException {
		Element policy = leggiPolicy();
		Element fr = cercaFruitore(policy, fruitore);
		Element bind = cercaBinding(policy, binding.getCodiceBinding());
		verificaErogatore(bind, binding.getErogatore());
		return ammesso(bind, fr);
	}

	/**
	 * Scans every binding in document order and keeps those ammesso for the fruitore, pubblico
	 * ones included; no erogatore is checked because none is supplied. An unknown fruitore throws
	 * before the scan, and a fruitore with no access gets an empty array, not null.
	 */
	public OperazioniAmmesseSuBinding[] listaErogatoriPermessi(Fruitore fruitore, boolean leggiDettaglio) throws SystemException,
		FruitoreInesistenteException {
		Element policy = leggiPolicy();
		Element fr = cercaFruitore(policy, fruitore);
		List<OperazioniAmmesseSuBinding> lista = new ArrayList<OperazioniAmmesseSuBinding>();
		for (Element bind : elementi(policy, "binding"))
			if (ammesso(bind, fr))
				lista.add(operazioniAmmesse(bind, fr, leggiDettaglio));
		return lista.toArray(new OperazioniAmmesseSuBinding[lista.size()]);
	}

	/**
	 * The result follows the order of bindingLst and always carries operation detail. One unknown
	 * codice aborts the whole call, discarding what was already collected; the erogatore inside
	 * each Binding is not checked, and a codice given twice appears twice.
	 */
	public OperazioniAmmesseSuBinding[] raffinaListaErogatoriPermessi(Fruitore fruitore, Binding[] bindingLst) throws SystemException,
		FruitoreInesistenteException, BindingInesistenteException {
		Element policy = leggiPolicy();
		Element fr = cercaFruitore(policy, fruitore);
		List<OperazioniAmmesseSuBinding> lista = new ArrayList<OperazioniAmmesseSuBinding>();
		for (Binding binding : bindingLst) {
			Element bind = cercaBinding(policy, binding.getCodiceBinding());
			if (ammesso(bind, fr))
				lista.add(operazioniAmmesse(bind, fr, true));
		}
		return lista.toArray(new OperazioniAmmesseSuBinding[lista.size()]);
	}

	public Fruitore[] listaFruitoriPermessi(Binding binding) throws SystemException, BindingInesistenteException,
		ServizioPubblicoException {
		Element policy = leggiPolicy();
		Element bind = cercaBinding(policy, binding.getCodiceBinding());
		// A pubblico binding admits every fruitore, so instead of a list the method throws
		// ServizioPubblicoException.
		if (pubblico(bind))
			throw new ServizioPubblicoException("Binding pubblico: " + binding.getCodiceBinding());
		List<Fruitore> lista = new ArrayList<Fruitore>();
		// Fruitori come in document order; each is kept when the binding holds a permesso naming
		// its codice, and only its four codes are copied out.
		for (Element fr : elementi(policy, "fruitore")) {
			if (permesso(bind, fr) == null)
				continue;
			Fruitore f = new Fruitore();
			f.setCodiceProdotto(fr.getAttribute("prodotto"));
			f.setCodiceComponente(fr.getAttribute("componente"));
			f.setCodiceEnte(fr.getAttribute("ente"));
			f.setCodiceAmbiente(fr.getAttribute("ambiente"));
			lista.add(f);
		}
		return lista.toArray(new Fruitore[lista.size()]);
	}

	/**
	 * Maps any SystemException, whether the file is missing or malformed, to false, so the parse
	 * failure itself never reaches the caller.
	 */
	public boolean testResources() throws CSIException {
		try {
			leggiPolicy();
			return true;
		} catch (SystemException e) {
			return false;
		}
	}

	/**
	 * The policy file comes first among the called resources, then the caller's extra ones.
	 */
	public InvocationNode selfCheck(CalledResource[] extraResources) throws CSIException {
		// One extra slot so the policy entry sits at index 0; with two extra resources the array
		// has length 3 and they land at indexes 1 and 2.
		CalledResource[] risorse = new CalledResource[extraResources.length + 1];
		risorse[0] = new CalledResource(POLICY, testResources());
		System.arraycopy(extraResources, 0, risorse, 1, extraResources.length);
		return new InvocationNode("PolicyManSrv", risorse);
	}

	public boolean hasSelfCheck() throws CSIException {
		return true;
	}

	/**
	 * try-with-resources closes the stream on every path. A missing resource becomes
	 * FileNotFoundException so that it, like I/O, parser set-up and parse errors, leaves as a
	 * single SystemException that carries the original as its cause.
	 */
	private static Element leggiPolicy() throws SystemException {
		try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(POLICY)) {
			if (in == null)
				throw new FileNotFoundException(POLICY);
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
		} catch (IOException | ParserConfigurationException | SAXException e) {
			throw new SystemException("Policy non leggibile: " + POLICY, e);
		}
	}

	/**
	 * A fruitore matches only when all four attributes equal the four codes exactly; a null code
	 * never equals an attribute value, so it always ends in FruitoreInesistenteException.
	 */
	private static Element cercaFruitore(Element policy, Fruitore fruitore) throws FruitoreInesistenteException {
		Element fr = cerca(policy, "fruitore", CODICI_FRUITORE, fruitore.getCodiceProdotto(), fruitore.getCodiceComponente(),
			fruitore.getCodiceEnte(), fruitore.getCodiceAmbiente());
		if (fr == null)
			throw new FruitoreInesistenteException("Fruitore inesistente: " + fruitore.getCodiceProdotto());
		return fr;
	}

	private static Element cercaBinding(Element policy, String codiceBinding) throws BindingInesistenteException {
		// Bindings are matched by codice alone across the whole document; if two share a codice,
		// the first in document order wins.
		Element bind = cerca(policy, "binding", new String[] { "codice" }, codiceBinding);
		if (bind == null)
			throw new BindingInesistenteException("Binding inesistente: " + codiceBinding);
		return bind;
	}

	/**
	 * Returns the erogatore that the binding stands under, when the caller's one has the same seven codes.
	 */
	private static Element verificaErogatore(Element bind, Erogatore erogatore) throws ErogatoreInesistenteException {
		// The erogatore is not looked up by its codes: the binding's parent element is taken as
		// the erogatore, and the caller's codes are only compared with it.
		Element erog = (Element) bind.getParentNode();
		// A null erogatore is rejected up front rather than dereferenced.
		if (erogatore == null || !uguale(erog, CODICI_EROGATORE, erogatore.getCodiceProdotto(), erogatore.getCodiceComponente(),
			erogatore.getCodiceEnte(), erogatore.getCodiceIstanza(), erogatore.getCodiceAmbiente(), erogatore.getCodiceServizio(),
			erogatore.getVersioneServizio()))
			throw new ErogatoreInesistenteException("Erogatore inesistente per il binding " + bind.getAttribute("codice"));
		return erog;
	}

	private static boolean pubblico(Element bind) {
		// Only the exact text true counts; TRUE, yes or a missing attribute all leave the binding
		// non-pubblico.
		return "true".equals(bind.getAttribute("pubblico"));
	}

	private static Element permesso(Element bind, Element fr) {
		// The permesso is tied to the fruitore element's codice attribute, not to its four lookup
		// codes; the first matching permesso under the binding is returned, or null.
		return cerca(bind, "permesso", new String[] { "fruitore" }, fr.getAttribute("codice"));
	}

	private static boolean ammesso(Element bind, Element fr) {
		return pubblico(bind) || permesso(bind, fr) != null;
	}

	private static boolean operazioneAmmessa(Element bind, Element fr, String nome) {
		Element permesso = permesso(bind, fr);
		// operazioni is a whitespace-separated list, trimmed and then split on runs of whitespace,
		// so " cerca  dettaglio " gives [cerca, dettaglio] and a name matches only as a whole
		// entry, never as a substring. && binds tighter than ||, so the null check guards the
		// attribute read unless pubblico already answered true.
		return pubblico(bind) || permesso != null && Arrays.asList(permesso.getAttribute("operazioni").trim().split("\\s+")).contains(nome);
	}

	/**
	 * The binding as the file describes it and, with leggiDettaglio, the operations that the fruitore may call on it.
	 */
	private static OperazioniAmmesseSuBinding operazioniAmmesse(Element bind, Element fr, boolean leggiDettaglio) {
		Element erog = (Element) bind.getParentNode();
		Erogatore erogatore = new Erogatore();
		erogatore.setCodiceProdotto(erog.getAttribute("prodotto"));
		erogatore.setCodiceComponente(erog.getAttribute("componente"));
		erogatore.setCodiceEnte(erog.getAttribute("ente"));
		erogatore.setCodiceIstanza(erog.getAttribute("istanza"));
		erogatore.setCodiceAmbiente(erog.getAttribute("ambiente"));
		erogatore.setCodiceServizio(erog.getAttribute("servizio"));
		erogatore.setVersioneServizio(erog.getAttribute("versione"));
		Binding binding = new Binding();
		binding.setCodiceBinding(bind.getAttribute("codice"));
		binding.setCodicePolicyAutorizzazione(bind.getAttribute("autorizzazione"));
		binding.setCodicePolicyCifraturaCanale(bind.getAttribute("cifraturaCanale"));
		binding.setCodicePolicyCifraturaDati(bind.getAttribute("cifraturaDati"));
		binding.setErogatore(erogatore);
		OperazioniAmmesseSuBinding ammesse = new OperazioniAmmesseSuBinding();
		ammesse.setBinding(binding);
		// Without detail the operazioni field is never set; the tests expect it to read null.
		if (!leggiDettaglio)
			return ammesse;
		List<Operazione> operazioni = new ArrayList<Operazione>();
		// Every operazione under the erogatore passes through operazioneAmmessa, so on a pubblico
		// binding all of them appear, in document order.
		for (Element op : elementi(erog, "operazione")) {
			if (!operazioneAmmessa(bind, fr, op.getAttribute("nome")))
				continue;
			List<Element> par = elementi(op, "parametro");
			// Parameters keep document order; an operazione with no parametro children gets an
			// empty array.
			Parametro[] parametri = new Parametro[par.size()];
			for (int i = 0; i < parametri.length; i++)
				parametri[i] = new Parametro(par.get(i).getAttribute("nome"), par.get(i).getAttribute("tipo"));
			Operazione operazione = new Operazione();
			operazione.setNome(op.getAttribute("nome"));
			operazione.setTipoRitorno(op.getAttribute("tipoRitorno"));
			operazione.setParametri(parametri);
			operazioni.add(operazione);
		}
		ammesse.setOperazioni(operazioni.toArray(new Operazione[operazioni.size()]));
		return ammesse;
	}

	/**
	 * The first element named tag under radice whose attributes, by name, equal the values.
	 */
	private static Element cerca(Element radice, String tag, String[] attributi, String... valori) {
		// getElementsByTagName searches all descendants, not only children, in document order, so
		// the first match wins and null means there is none.
		for (Element e : elementi(radice, tag))
			if (uguale(e, attributi, valori))
				return e;
		return null;
	}

	private static boolean uguale(Element e, String[] attributi, String... valori) {
		// Compares by index, so valori must be at least as long as attributi; every caller passes
		// equal counts.
		for (int i = 0; i < attributi.length; i++)
			if (!e.getAttribute(attributi[i]).equals(valori[i]))
				return false;
		return true;
	}

	private static List<Element> elementi(Element radice, String tag) {
		NodeList nodi = radice.getElementsByTagName(tag);
		List<Element> lista = new ArrayList<Element>();
		// Copies the NodeList into a plain list for the for-each loops; the cast holds because
		// getElementsByTagName returns only elements.
		for (int i = 0; i < nodi.getLength(); i++)
			lista.add((Element) nodi.item(i));
		return lista;
	}
}
