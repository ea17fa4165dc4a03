/*
 * Carries supplier code data for one business record: Data holds order and business identifiers,
 * times, a type, an audit view and a list of SupplyRECodeVo rows. Each row pairs a detail id with
 * a qrcode string and supplier name, address and mobile.
 */
package com.dorvorix.logistics.warehouse.regoods.check.model;

import com.dorvorix.logistics.warehouse.base.model.BaseModleForServer;

import java.util.List;

public class SupplyRECode extends BaseModleForServer {
    public Data data;

    public class Data {
        public long orderId;
        public String bizNo;
        public List<SupplyRECodeVo> supplyRECodeVoList;
        public long purchaseTime;
        public String orderNo;
        public long bizId;
        public long checkTime;
        public int type;
        public CustomAuditReturnGoodsVo customAuditReturnGoodsVo;
    }

    public class SupplyRECodeVo {
        public String supplierName;
        public String qrcode;
        public int type;
        public long detailId;
        public long supplierId;
        public String brandName;
        public String supplierAddress;
        public String partsCode;
        public String partsName;
        public String supplierMobile;

    }

    /**
     * Same fields as the CustomAuditReturnGoodsVo classes in ReturnGoodsCheck and
     * ExchangeGoodsCheck, but not Serializable like those copies.
     */
    public class CustomAuditReturnGoodsVo {
        public int installStatus;
        public int returnAuditReasonId;
        public int isReturnSupply;
        public String auditUserName;
        public int packStatus;
        public int isSendOriginal;
        public String auditRemark;
        public int departId;
        public int isBackOriginalSpy;
    }
}
