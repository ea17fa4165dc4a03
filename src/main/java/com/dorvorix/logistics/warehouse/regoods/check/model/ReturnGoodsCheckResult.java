/*
 * Holds the outcome of checking one return line: return header fields plus one eagerly built
 * detail, so callers can fill it without a null check.
 */
package com.dorvorix.logistics.warehouse.regoods.check.model;

public class ReturnGoodsCheckResult {
    public String code;
    public int departId;
    public ReturnGoodsDetailLogistics returnGoodsDetailLogistics = new ReturnGoodsDetailLogistics();
    public String logisticsAuditRemark;
    public String returnNo;
    public long returnId;
    public int storageGoodsType;

    public class ReturnGoodsDetailLogistics {
        public long id;
        public int checkNum;
        public String checkUser;
        public String checkMemo;
        public long orderDetailId;
        /**
         * The explicit 0 equals the int default, so an untouched detail carries 0.
         */
        public int wornStatus = 0;//当时传1，否则不传
        public long returnGoodsDetailId;
        public int status;
        public int departId;
        public int returnGoodsQuality;
        public int dutyId;
    }
}
