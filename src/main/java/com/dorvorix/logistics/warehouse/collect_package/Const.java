/*
 * Holds the intent extra key used to pass a collection info model.
 */
package com.dorvorix.logistics.warehouse.collect_package;

public class Const {

    public static final String INTENT_KEY_COLLECTION_INFO_MODEL = "collection_info_model";

}
