/*
 * UserException subclass declared by chiamataMetodoPermessa and chiamataServizioPermessa, whose
 * Binding argument holds an Erogatore; each constructor forwards its arguments unchanged to
 * UserException.
 */
package it.csi.policyman.policymansrv.exception.policyman;

import it.csi.csi.wrapper.UserException;

public class ErogatoreInesistenteException extends UserException   {
   		/**
   		 * Takes the nested failure as class name, message and stack trace strings instead of a
   		 * Throwable.
   		 */
   		public ErogatoreInesistenteException(String msg, String nestedExcClassName, String nestedExcMessage, String nestedExcStackTrace) {
	 			super(msg, nestedExcClassName, nestedExcMessage, nestedExcStackTrace);
			}
   
		public ErogatoreInesistenteException(String msg, String nestedExcClassName, String nestedExcMessage) {
	 			super(msg, nestedExcClassName, nestedExcMessage);
			}
   
		public ErogatoreInesistenteException(String msg, Throwable nested) {
	 			super(msg, nested);
			}
   
		public ErogatoreInesistenteException(String msg) {
	 			super(msg);
			}
   }
