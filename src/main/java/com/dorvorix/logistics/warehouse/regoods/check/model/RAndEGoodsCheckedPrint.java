/*
 * Flat holder of a goods type, order detail id, business id and confirmed count.
 */
package com.dorvorix.logistics.warehouse.regoods.check.model;

public class RAndEGoodsCheckedPrint {
    
    public int returnGoodsType;
    public long orderDetailId;
    public long bizId;
    public int confirmNum;

}
