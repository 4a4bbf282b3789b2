/*
 * Service contract with five calls over Fruitore, Binding and Operazione plus three diagnostic
 * calls. Every method declares CSIException. The five data calls also declare SystemException and
 * UnrecoverableException, and add one policyman exception for each kind of DTO they receive, so a
 * caller handles a separate exception for each input it passed.
 */
package it.csi.policyman.policymansrv.interfacecsi.policyman;

import it.csi.coopdiag.api.CalledResource;
import it.csi.coopdiag.api.InvocationNode;
import it.csi.csi.wrapper.CSIException;
import it.csi.csi.wrapper.SystemException;
import it.csi.csi.wrapper.UnrecoverableException;
import it.csi.policyman.policymansrv.dto.policyman.Binding;
import it.csi.policyman.policymansrv.dto.policyman.Fruitore;
import it.csi.policyman.policymansrv.dto.policyman.Operazione;
import it.csi.policyman.policymansrv.dto.policyman.OperazioniAmmesseSuBinding;
import it.csi.policyman.policymansrv.exception.policyman.BindingInesistenteException;
import it.csi.policyman.policymansrv.exception.policyman.ErogatoreInesistenteException;
import it.csi.policyman.policymansrv.exception.policyman.FruitoreInesistenteException;
import it.csi.policyman.policymansrv.exception.policyman.OperazioneInesistenteException;
import it.csi.policyman.policymansrv.exception.policyman.ServizioPubblicoException;

public interface PolicyManSrv {

    /**
     * Returns a boolean for one Fruitore, Binding and Operazione taken together; it is the only
     * call that declares OperazioneInesistenteException.
     */
    public boolean chiamataMetodoPermessa(Fruitore fruitore, Binding binding, Operazione operazione) throws CSIException, 
        SystemException, 
        UnrecoverableException, 
        FruitoreInesistenteException, 
        BindingInesistenteException, 
        ErogatoreInesistenteException, 
        OperazioneInesistenteException;
    /**
     * Takes the same arguments minus the Operazione, so OperazioneInesistenteException drops out
     * of its throws list.
     */
    public boolean chiamataServizioPermessa(Fruitore fruitore, Binding binding) throws CSIException, 
        SystemException, 
        UnrecoverableException, 
        BindingInesistenteException, 
        ErogatoreInesistenteException, 
        FruitoreInesistenteException;
    /**
     * Needs only a Fruitore and the leggiDettaglio flag, so it declares
     * FruitoreInesistenteException but no Binding exception.
     */
    public OperazioniAmmesseSuBinding[] listaErogatoriPermessi(Fruitore fruitore, 
                                                               boolean leggiDettaglio) throws CSIException, 
        SystemException, 
        UnrecoverableException, 
        FruitoreInesistenteException;
    /**
     * Takes a caller-supplied Binding array alongside the Fruitore, which adds
     * BindingInesistenteException to the throws list.
     */
    public OperazioniAmmesseSuBinding[] raffinaListaErogatoriPermessi(Fruitore fruitore, 
                                                                      Binding[] bindingLst) throws CSIException, 
        SystemException, 
        UnrecoverableException, 
        FruitoreInesistenteException, 
        BindingInesistenteException;
    /**
     * The only call that goes from a Binding to a Fruitore array, and the only one declaring
     * ServizioPubblicoException.
     */
    public Fruitore[] listaFruitoriPermessi(Binding binding) throws CSIException, 
        SystemException, 
        UnrecoverableException, 
        BindingInesistenteException, 
        ServizioPubblicoException;
    /**
     * The three diagnostic calls take no DTOs and declare only CSIException.
     */
    public boolean testResources() throws CSIException;
    /**
     * Accepts extra CalledResource entries and returns an InvocationNode.
     */
    public InvocationNode selfCheck(CalledResource[] extraResources) throws CSIException;
    public boolean hasSelfCheck() throws CSIException;
}
