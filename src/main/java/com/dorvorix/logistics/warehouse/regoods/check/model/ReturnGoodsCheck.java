/*
 * Carries one return-goods check record as public fields: a BaseModel whose single Data joins the
 * return header, one detail line, return logistics, an audit view, purchase supply rows, quote
 * picture URLs and two OrgDTO values. It mirrors ExchangeGoodsCheck, but each nested type is its
 * own inner class, so a ReturnGoodsCheck.OrgDTO cannot be assigned where an
 * ExchangeGoodsCheck.OrgDTO is expected. Nothing is validated or defaulted beyond Java's 0, false
 * and null.
 */
package com.dorvorix.logistics.warehouse.regoods.check.model;

import com.dorvorix.logistics.warehouse.base.model.BaseModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ReturnGoodsCheck extends BaseModel implements Serializable {
    /**
     * Null until assigned; check it before reading any nested entity.
     */
    public Data data;

    /**
     * Holds one ReturnGoodsDetailEntity, so one Data describes at most one return line;
     * returnStatus is separate from the status fields inside the entities.
     */
    public class Data implements Serializable {
        public OrgDTO orgDTO;
        public boolean checked;
        public CustomAuditReturnGoodsVo customAuditReturnGoodsVo;
        public List<String> quotePictureUrls;
        public ReturnGoodsDetailEntity returnGoodsDetailEntity;
        public ReturnGoodsEntity returnGoodsEntity;
        public int returnStatus;
        public ReturnGoodsLogisticsEntity returnGoodsLogisticsEntity;
        public List<PurchaseSupplyEntity> purchaseSupplyEntityList;
        public OrgDTO server;
    }

    /**
     * Amounts use three types: totalMoney is float, splyLogisticsPay double and confirmMoney
     * BigDecimal. For example new BigDecimal(0.1f) gives 0.100000001490116119384765625, not 0.1,
     * so a float total seldom compares equal to a BigDecimal.
     */
    public class ReturnGoodsEntity implements Serializable{
        /**
         * logisticsCheckStatus, status, serviceStatus and supplyAudit are independent ints;
         * nothing here ties them together.
         */
        public int logisticsCheckStatus;
        public String approval;
        public float totalMoney;
        public long approvalTime;
        public String identifyRemark;
        public String identifier;
        public long orderId;
        public long requireReturnTime;
        public BigDecimal confirmMoney;
        public String agentAuditRemark;
        public String remark;
        public long returnSupplyTime;
        public long identifyId;
        public String takeUser;
        public long applicantId;
        public String approvalRemark;
        public int status;
        public double splyLogisticsPay;

        public String returnSupplyRemark;
        public String orderNo;
        public long agentId;
        public int supplyAudit;
        public long applyTime;
        public String applicant;
        public long approvalId;
        public long takeTime;
        public int serviceStatus;
        public String returnReason;
        public int isOnline;
        public String phone;
        public int isSend;
        public int returnType;
        public int returnOrderType;
        public int listType;
        public String returnCode;
        public long returnId;
        public int targetType;

    }

    /**
     * Counts sit side by side (num, returnNum, confirmNum, auditReturnNum, agentAuditNum,
     * returnSupplyNum, logisticsCheckNum) with no enforced relation, each defaulting to 0.
     */
    public class ReturnGoodsDetailEntity implements Serializable {
        public String auditRemark;
        public int num;
        public int packStatus;
        public String brandName;
        public int balanceStatus;
        public int confirmNum;
        public String agentGetInvoice;
        public long uplongTime;
        public String returnSupplier;
        public long createTime;
        public int isSend;
        public String remark;
        public int isSendOriginal;
        public int auditReturnNum;
        /**
         * returnSupplyMoney, returnDemanderMoney and price are BigDecimal and stay null when
         * unset, so arithmetic on them needs a null check first.
         */
        public BigDecimal returnSupplyMoney;
        public int returnSupplyNum;
        public int agentAuditNum;
        public String partsName;
        public int isPass;
        public long orderDetailId;
        public int supplyDetailId;
        public String agentAgree;
        public int isBackOriginalSpy;
        public long returnId;
        public BigDecimal returnDemanderMoney;
        public int returnNum;
        public int installStatus;
        public long auditUserId;
        public int warranty;
        public int isReturnSupply;
        public int logisticsCheckNum;
        public String partsCode;
        public long detailId;
        public BigDecimal price;
        public int isSendInvoice;
        public long balanceTime;
        public int status;
        public int cartypeId;
        /**
         * returnReason is an int here but a String in ReturnGoodsEntity, so the two cannot be
         * compared directly.
         */
        public int returnReason;
        public String auditUserName;
    }

    /**
     * Same fields as ExchangeGoodsCheck.ReturnGoodsLogisticsEntity in another order; copying
     * between them goes field by field.
     */
    public class ReturnGoodsLogisticsEntity implements Serializable {
        public double freight;
        public String phone;
        public long logisticsId;
        public long agentSendTime;
        public long takeTime;
        public long returnId;
        public String expressRemark;
        public String expressTel;
        public int isSendInvoice;
        public int status;
        public String imageUrl;
        public String expressNo;
        public String takeUser;
        public double logisticsExp;
        public String expressCompany;
        public String remark;
        public String expressImageUrl;

    }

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

    public class OrgDTO implements Serializable {
        public String orgName;

    }


}
