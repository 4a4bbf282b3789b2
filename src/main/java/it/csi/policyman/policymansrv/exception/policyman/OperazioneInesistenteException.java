/*
 * UserException subclass declared only by chiamataMetodoPermessa, the single PolicyManSrv call
 * that takes an Operazione; each constructor forwards its arguments unchanged.
 */
package it.csi.policyman.policymansrv.exception.policyman;

import it.csi.csi.wrapper.UserException;

public class OperazioneInesistenteException extends UserException   {
   		/**
   		 * Takes the nested failure as class name, message and stack trace strings instead of a
   		 * Throwable.
   		 */
   		public OperazioneInesistenteException(String msg, String nestedExcClassName, String nestedExcMessage, String nestedExcStackTrace) {
	 			super(msg, nestedExcClassName, nestedExcMessage, nestedExcStackTrace);
			}
   
		public OperazioneInesistenteException(String msg, String nestedExcClassName, String nestedExcMessage) {
	 			super(msg, nestedExcClassName, nestedExcMessage);
			}
   
		public OperazioneInesistenteException(String msg, Throwable nested) {
	 			super(msg, nested);
			}
   
		public OperazioneInesistenteException(String msg) {
	 			super(msg);
			}
   }
