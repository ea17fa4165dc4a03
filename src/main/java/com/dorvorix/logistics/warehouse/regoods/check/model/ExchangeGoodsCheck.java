/*
 * Carries one exchange-goods check record as public fields: a BaseModel whose single Data bundles
 * the exchange header, one detail line, return logistics, an audit view, purchase supply rows,
 * quote picture URLs and two OrgDTO values. There is no constructor, logic or validation, so
 * nested references stay null, numbers 0 and flags false until assigned. Every nested type is a
 * non-static inner class, so outside the outer class an instance is created as outer.new Data().
 */
package com.dorvorix.logistics.warehouse.regoods.check.model;

import com.dorvorix.logistics.warehouse.base.model.BaseModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ExchangeGoodsCheck extends BaseModel implements Serializable {
    /**
     * Null until assigned; check it before reaching any nested entity.
     */
    public Data data;

    /**
     * Holds one ExchangeGoodsDetailEntity, not a list, so one Data describes at most one detail
     * line; orgDTO and server share the OrgDTO type and differ only by field.
     */
    public class Data implements Serializable {
        public OrgDTO orgDTO;
        public boolean checked;
        public ExchangeGoodsEntity exchangeGoodsEntity;
        public ExchangeGoodsDetailEntity exchangeGoodsDetailEntity;
        public ReturnGoodsLogisticsEntity returnGoodsLogisticsEntity;
        public CustomAuditReturnGoodsVo customAuditReturnGoodsVo;
        public int returnStatus;
        /**
         * Null when absent, which differs from an empty list, so iterate only after a null check.
         */
        public List<PurchaseSupplyEntity> purchaseSupplyEntityList;
        public List<String> quotePictureUrls;
        public OrgDTO server;
    }

    /**
     * Ids and times default to 0, so 0 cannot be told apart from an unset value; customerServiceId
     * is an int while the other ids are long.
     */
    public class ExchangeGoodsEntity implements Serializable {

        public String memo;
        public String orderNo;
        public int logisticsReturnGoodsType;
        public boolean userReturnGoodsType;
        public String supplierPics;
        public String userName;
        public long exchangeGoodsId;
        public String orgName;
        public long orgId;
        public long applyExchangeGoodsTime;
        public long createTime;
        public long uplongTime;
        public String exchangeGoodsNo;
        public long orderId;
        public String userPhone;
        public long lockUserId;
        public String customerServiceName;
        public String contractUserPhone;
        public long agentId;
        public String lockUserName;
        public long exchangeGoodsOrderId;
        public int agentStatus;
        public long userId;
        public String exchangeGoodsOrderNo;
        public long deliverExpressId;
        public long customerServiceAuditTime;
        public int customerServiceId;
        public String contractUserName;
        public String evidenceDesc;
        public String evidencePics;
        public boolean agentVisit;
        public int logisticsState;
        public int state;

    }

    /**
     * Same fields as ReturnGoodsCheck.ReturnGoodsLogisticsEntity in another order, yet a distinct
     * type, so values must be copied field by field; freight and logisticsExp are double and hold
     * amounts like 0.1 inexactly.
     */
    public class ReturnGoodsLogisticsEntity implements Serializable {
        public double freight;
        public String phone;
        public String takeUser;
        public long logisticsId;
        public long agentSendTime;
        public long returnId;
        public String expressRemark;
        public int isSendInvoice;
        public String expressTel;
        public int status;
        public String imageUrl;
        public String expressNo;
        public long takeTime;
        public double logisticsExp;
        public String expressCompany;
        public String remark;
        public String expressImageUrl;

    }

    public class OrgDTO implements Serializable {
        public String orgName;

    }

    /**
     * num, agreedNum and confirmNum are independent ints; nothing here keeps confirmNum at or
     * below num.
     */
    public class ExchangeGoodsDetailEntity implements Serializable {
        public int num;
        public int logisticsState;
        public boolean deliverBack;
        public String brandName;
        public int confirmNum;
        public long exchangeGoodsDetailId;
        public long orderDetailId;
        public long uplongTime;
        public long exchangeGoodsId;
        public boolean supplierBack;
        public int agreedNum;
        public boolean auditPass;
        public String partsCode;
        public long createTime;
        public String partsName;
        public long exchangeGoodsOrderDetailId;
        public long exchangeGoodsReasonId;
        public String memo;
        public boolean invoiceBack;

    }

    /**
     * buyPrice is the only BigDecimal amount in this file and is null when unset, so arithmetic on
     * it needs a null check.
     */
    public class PurchaseSupplyEntity implements Serializable {
        public long creatTime;
        public long purchaseSupplyId;
        public String orderNo;
        public long storageTime;
        public String principalName;
        public BigDecimal buyPrice;
        public long purchaseDetailId;
        public long storageUserID;
        public int buyNum;
        public int storageStatus;
        public long auditUserID;
        public String buySupplier;
        public String remark;
        public String auditUserName;
        public int orderSource;
        public int buySupplyId;
        public int auditStatus;
        public String auditreMark;
        public int purchaseType;
        public long auditTime;
        public int purchaseSource;
        public int isSave;
        public int clearingStatus;
        public long orderID;
        public long principalId;
        public int purchaseStatus;
        public long balanceTime;
        public int logisticsStatus;
        public long orderDetailId;
        public int shipStatus;
        public int balanceStatus;

    }

    /**
     * Same nine fields as the CustomAuditReturnGoodsVo classes in ReturnGoodsCheck and
     * SupplyRECode, but each is a separate type, so instances are not interchangeable.
     */
    public class CustomAuditReturnGoodsVo implements Serializable {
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
