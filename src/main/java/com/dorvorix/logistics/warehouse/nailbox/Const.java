/*
 * Holds the intent extra key that the nail box detail screen reads its express code from.
 */
package com.dorvorix.logistics.warehouse.nailbox;

public class Const {

    /**
     * intent中传递快递码字段
     */
    public static final String INTENT_KEY_NAIL_BOX_EXPRESS_CODE = "expressCode";
}
