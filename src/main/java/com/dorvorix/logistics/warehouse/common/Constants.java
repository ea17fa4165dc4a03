/*
 * Holds the app's shared integer codes and string keys: request codes, order, search and view
 * types, status values, upload image type codes and intent or map keys. The only logic is
 * checkROrderType, which turns a text order-type code into one of the REGOODS_ORDER_TYPE_*
 * numbers. The nested RESELL class groups a few more string keys. Values are only unique within a
 * group, so the same small number appears in several groups. For example,
 * REQUEST_RETURN_SUPPLY_PICK and REGOODS_ORDER_TYPE_EXCHANGE are both 1.
 */
package com.dorvorix.logistics.warehouse.common;

public class Constants
{
    /**
     * The REQUEST_* codes in this class are 291, 3, 2, 1, 6, 4 and 5, and no two are equal. Values
     * from the other groups reuse several of these numbers.
     */
    public static final int REQUEST_SCAN_QRCODE                                                       = 291;

    /**
     * The four REGOODS_ORDER_TYPE_* values run 0 to 3. These are exactly the non-negative results
     * checkROrderType can return.
     */
    public static final int REGOODS_ORDER_TYPE_RETURN                                                 = 0;

    public static final int REGOODS_ORDER_TYPE_EXCHANGE                                               = 1;

    public static final int REGOODS_ORDER_TYPE_REFUND                                                 = 2;

    public static final int REGOODS_ORDER_TYPE_EXCHANGE_REFUND                                        = 3;

    public static final int REGOODS_FIND_REGOODS_LIST_TYPE_QRCODE                                     = 0;

    public static final int REGOODS_FIND_REGOODS_LIST_TYPE_ORDERID                                    = 1;

    public static final int REGOODS_FIND_REGOODS_LIST_TYPE_EXPRESS_CODE                               = 2;

    public static final int REGOODS_FIND_REGOODS_LIST_TYPE_BATCH_CODE                                 = 3;

    public static final int REGOODS_INVENTORY_VIEW_TYPE_UNCHECKED                                     = 0;
    public static final int REGOODS_INVENTORY_VIEW_TYPE_ALREADY_INVENTORY                             = 1;

    public static final int REQUEST_ALREADY_EXPRESSED_ORDER_LIST                                      = 3;

    /**
     * The UPLOAD_IMAGE_TYPE_* codes in this class are 9, 430, 500 and 200, and each one differs
     * from the others.
     */
    public static final int UPLOAD_IMAGE_TYPE_ALREADY_EXPRESSED_ORDER                                 = 9;

    public static final int REQUEST_RETURN_SUPPLY_INSTORE_DETAIL                                      = 2;

    public static final int REQUEST_RETURN_SUPPLY_PICK                                                = 1;
    public static final int RETURN_GOODS_VIEW_TYPE_RETURN_GOODS_CHECK                                 = 0;
    public static final int RETURN_GOODS_VIEW_TYPE_EXCEPTION_CUSTOMER_REGISTER                        = 1;

    public static final int UPLOAD_IMAGE_TYPE_REPLENISHMENT_INSTORE                                   = 430;
    public static final int UPLOAD_IMAGE_TYPE_EXCEPTION_CUSTOMER_REGITSER                             = 500;
    public static final int UPLOAD_IMAGE_TYPE_REGOODS_CHECK                                           = 200;
    public static final int REQUEST_SITUATION_1                                                       = 6;

    public static final int REQUEST_SALES_OUTSTORE_SCAN                                               = 4;
    public static final int SALES_OUTSTORE_CREATE_NEW_BATCH                                           = 0;
    public static final int SALES_OUTSTORE_CONTINU_SCAN                                               = 1;

    public static final int ARC_SAMPLING_DETAIL                                                       = 0;

    public static final int REQUEST_GENERAL                                                    = 5;

    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_DAMAGE = 1;
    public static final int STATUS_UN_WHATEVER = 2;
    public static final int STATUS_ALREADY_WHATEVER = 3;


    public static final int PACKAGE_CANCLE_STATUS_NOPE                                                             = 0;
    public static final int PACKAGE_CANCLE_STATUS_YEP                                                              = 1;



    /**
     * These check statuses are not consecutive (100, 200, 299, 499). Compare them against the
     * named constants, not as a numeric range.
     */
    public static final int LOGISTICS_CHECK_STATUS_NOT_YET                                                             = 100;
    public static final int LOGISTICS_CHECK_STATUS_PASS                                                             = 200;
    public static final int LOGISTICS_CHECK_STATUS_NOT_PASS                                                             = 299;
    public static final int LOGISTICS_CHECK_STATUS_LOST                                                             = 499;



    /**
     * Each PARAMS_* key's string value is the upper-case form of its own suffix, so the keys stay
     * distinct from one another.
     */
    public static final String PARAMS_ORDER_NO                                                        = "ORDER_NO";
    public static final String PARAMS_STATUS                                                        = "STATUS";
    public static final String PARAMS_DATA = "DATA";
    public static final String PARAMS_MAP                                                             = "MAP";
    public static final String PARAMS_SELECTED                                                             = "SELECTED";
    public static final String PARAMS_ID = "ID";
    public static final String PARAMS_PACKAGE_NO                                                             = "PACKAGE_NO";

    // Maps an order type code to one of the REGOODS_ORDER_TYPE_* values.
    public static int checkROrderType(String type)
    {
        // The literal is placed first, so a null type fails every equals call and falls through to
        // -1 without a NullPointerException.
        if ("RG".equals(type))
        {
            // The results are the literals 0 to 3, which equal RETURN, EXCHANGE, REFUND and
            // EXCHANGE_REFUND. Changing one of those constants would not change what this method
            // returns.
            return 0;
        }

        if ("E".equals(type))
        {
            return 1;
        }

        if ("RF".equals(type))
        {
            return 2;
        }

        if ("RE".equals(type))
        {
            return 3;
        }

        // Any unmatched text gives -1. The match is case-sensitive, so "rg" or " RG" also gives
        // -1.
        return -1;
    }


    /**
     * This is a non-static inner class, but its fields are compile-time constants. They can
     * therefore be read as Constants.RESELL.ID without creating any instance.
     */
    public class RESELL
    {
        public static final String ID = "id";
        public static final String ID_TYPE = "id_type";
        public static final String GOOD_INFO_FROM_SCANNER = "resell_good_info_from_scanner";
    }
}
