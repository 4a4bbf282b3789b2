/*
 * UserException subclass declared only by listaFruitoriPermessi; each of its four constructors
 * forwards its arguments unchanged to UserException.
 */
package it.csi.policyman.policymansrv.exception.policyman;

import it.csi.csi.wrapper.UserException;

public class ServizioPubblicoException extends UserException   {
   		/**
   		 * Takes the nested failure as class name, message and stack trace strings instead of a
   		 * Throwable.
   		 */
   		public ServizioPubblicoException(String msg, String nestedExcClassName, String nestedExcMessage, String nestedExcStackTrace) {
	 			super(msg, nestedExcClassName, nestedExcMessage, nestedExcStackTrace);
			}
   
		public ServizioPubblicoException(String msg, String nestedExcClassName, String nestedExcMessage) {
	 			super(msg, nestedExcClassName, nestedExcMessage);
			}
   
		public ServizioPubblicoException(String msg, Throwable nested) {
	 			super(msg, nested);
			}
   
		public ServizioPubblicoException(String msg) {
	 			super(msg);
			}
   }
