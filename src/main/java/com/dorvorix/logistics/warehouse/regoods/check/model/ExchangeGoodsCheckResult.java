/*
 * Holds the outcome of checking one exchange line: header fields plus one detail object built
 * eagerly, so callers can set its fields without a null check.
 */
package com.dorvorix.logistics.warehouse.regoods.check.model;

public class ExchangeGoodsCheckResult {
    public String code;

    public ExchangeGoodsLogisticsCheckDetailEntiry exchangeGoodsLogisticsCheckDetailEntiry = new ExchangeGoodsLogisticsCheckDetailEntiry();
    public String logisticsAuditRemark;
    public String exchangeGoodsNo;
    public long exchangeGoodsId;
    public int storageGoodsType;

    /**
     * Inner class; the field initializer creates it bound to the owning result.
     */
    public class ExchangeGoodsLogisticsCheckDetailEntiry {
        public long userId;
        public int departId;
        public int dutyId;
        public int status;
        public long id; // 物流验货单id
        public long exchangeGoodsDetailId;
        public int returnGoodsQuality;
        public boolean isOriginal;
        public long orderDetailId;
        public int num;
        public long createTime;
        public String memo;
        public String userName;

    }
}
