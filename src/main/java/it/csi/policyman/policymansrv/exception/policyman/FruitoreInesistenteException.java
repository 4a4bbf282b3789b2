/*
 * UserException subclass declared by each of the four PolicyManSrv calls that take a Fruitore;
 * each constructor forwards its arguments unchanged to UserException.
 */
package it.csi.policyman.policymansrv.exception.policyman;

import it.csi.csi.wrapper.UserException;

public class FruitoreInesistenteException extends UserException   {
   		/**
   		 * Takes the nested failure as class name, message and stack trace strings instead of a
   		 * Throwable.
   		 */
   		public FruitoreInesistenteException(String msg, String nestedExcClassName, String nestedExcMessage, String nestedExcStackTrace) {
	 			super(msg, nestedExcClassName, nestedExcMessage, nestedExcStackTrace);
			}
   
		public FruitoreInesistenteException(String msg, String nestedExcClassName, String nestedExcMessage) {
	 			super(msg, nestedExcClassName, nestedExcMessage);
			}
   
		public FruitoreInesistenteException(String msg, Throwable nested) {
	 			super(msg, nested);
			}
   
		public FruitoreInesistenteException(String msg) {
	 			super(msg);
			}
   }
