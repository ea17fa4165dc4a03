/*
 * Unchecked exception thrown when a dialog helper is given a Context that is not an Activity; its
 * message states that requirement.
 */
package com.dorvorix.logistics.warehouse.views.dialog;

public class SafeProgressDialogException extends RuntimeException {

    private static final long serialVersionUID = -1207140577197464355L;

    public SafeProgressDialogException() {
        super("need a activity context, otherwise i can not protected your activity");
    }
}
