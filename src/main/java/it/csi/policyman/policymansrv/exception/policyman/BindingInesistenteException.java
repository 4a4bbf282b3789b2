/*
 * UserException subclass declared by each PolicyManSrv call that takes a Binding; its four
 * constructors forward their arguments unchanged to the matching UserException constructor.
 */
package it.csi.policyman.policymansrv.exception.policyman;

import it.csi.csi.wrapper.UserException;

public class BindingInesistenteException extends UserException   {
   		/**
   		 * Takes the nested failure as class name, message and stack trace strings instead of a
   		 * Throwable.
   		 */
   		public BindingInesistenteException(String msg, String nestedExcClassName, String nestedExcMessage, String nestedExcStackTrace) {
	 			super(msg, nestedExcClassName, nestedExcMessage, nestedExcStackTrace);
			}
   
		public BindingInesistenteException(String msg, String nestedExcClassName, String nestedExcMessage) {
	 			super(msg, nestedExcClassName, nestedExcMessage);
			}
   
		public BindingInesistenteException(String msg, Throwable nested) {
	 			super(msg, nested);
			}
   
		public BindingInesistenteException(String msg) {
	 			super(msg);
			}
   }
