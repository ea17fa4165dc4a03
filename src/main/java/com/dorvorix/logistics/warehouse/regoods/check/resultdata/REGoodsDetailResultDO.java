/*
 * Describes one returned-goods line item. Model carries the order, return-application, inspection
 * and audit fields, and it nests three holder types: an agent's audit details, the return
 * shipment, and purchase and supplier data. Static helpers turn the 0/1 packaging, logo and
 * installed flags into Chinese labels. Three constant lists hold the condition labels for outer
 * packaging, inner packaging and product tag. Only two accessors do more than plain storage:
 * productEntity falls back to 完好无损, and the auto-audit flag is stored as an int but read and
 * written as a boolean.
 */
package com.dorvorix.logistics.warehouse.regoods.check.resultdata;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The type argument to CommonResultDO is the nested Model. This class and all four nested types
 * implement Serializable.
 */
public class REGoodsDetailResultDO extends CommonResultDO<REGoodsDetailResultDO.Model> implements Serializable {

    /**
     * Flat holder with one field per value plus references to three nested holders. Fields are
     * declared among the accessors, so look them up by name rather than by position. Every
     * accessor stores and returns values unchanged except productEntity and the auto-audit pair.
     */
    public static class Model implements Serializable {

        /**
         * These are the only values the auto-audit setter writes. The getter treats only 1 as
         * true, so any other stored number reads as manual.
         */
        public static final int IS_AUTO_AUDIT = 1;
        public static final int NOT_AUTO_AUDIT = 0;
        /**
         * Condition labels for outer packaging. Each of the three lists begins with 无 and 完好无损 and
         * then differs: this one has 10 entries, while the inner-packaging and product-tag lists
         * have 7 each.
         */
        public static final ArrayList<String> OUTER_PACK_ARRAY = new ArrayList<>(Arrays.asList("无", "完好无损","轻度损坏", "严重损坏", "完全损坏","乱张贴", "残旧", "丢失", "变形", "涂划"));
        public static final ArrayList<String> INNER_PACK_ARRAY = new ArrayList<>(Arrays.asList("无", "完好无损", "轻度损坏", "严重损坏", "完全损坏","丢失","残旧"));
        public static final ArrayList<String> PRODUCT_TAG_ARRAY = new ArrayList<>(Arrays.asList("无", "完好无损", "轻度损坏", "严重损坏", "完全损坏","涂划","残旧"));


        /**
         * 订单号
         */
        private String orderNo;
        /**
         * 子订单id
         */
        private long orderDetailId;
        /**
         * 配件code
         */
        private String partsCode;
        /**
         * 配件名称
         */
        private String partsName;
        /**
         * 退货申请单号
         */
        private String returnCode;
        /*退货申请备注*/
        private String returnRemark;
        /**
         * 退货原因
         */
        private String applyReturnReason;
        /**
         * 销售ID
         */
        private long smsReturnGoodsId;
        /**
         * 退货申请物理id
         */
        private long opReturnGoodsDetailId;
        /**
         * 部门名称
         */
        private String departName;
        /**
         * 结算方式
         */
        private String settleMethod;
        /**
         * 审核备注
         */
        private String auditRemark;

        /**
         * Int code for the product tag, separate from the string productTag held in
         * AgentAuditDetailDTO.
         */
        private int productTag;

        /**
         * 为空时取 "完好无损"
         */
        private String productEntity;

        private String inspectionTag;
         /**
         * is_broken 0 无包装 1 有包装
         */
        private int isBroken;

        /**
         * 是否使用过 0 未安装 1已安装
         */
        private int isUsed;
        /**
         *是否有标志 0 无标志 1有标志
         */
        private int isLogo;
        /**
         * 外包装
         */
        private int outerPack;
        /**
         * 内包装
         */
        private int innerPack;

        /**
         * Free-text note kept apart from remark, otherRemark, auditRemark and returnRemark. Each
         * has its own accessor pair, and none is copied into another.
         */
        private String memo;

        /**
         * 是否自动审核，0 手动，1 自动
         */
        private int isAutoAudit;
        /**
         * 信誉分
         */
        private int creditScore;
        /**
         * 退货时间
         */
        private long createTime;

        /**
         * Numeric check status. PartsDetailVos.getLogisticsCheckStatusStringByStatusCode in the
         * list result labels codes 100, 200, 299 and 499, but nothing in this class maps it.
         */
        private int logisticsCheckStatus;

        public String getAuditRemark() {
            return auditRemark;
        }

        public void setAuditRemark(String auditRemark) {
            this.auditRemark = auditRemark;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        private String carType;
        private String carSystem;



        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        private String brandName;

        /**
         * Own id, separate from orderDetailId. setId writes only this field, and setOrderDetailId
         * leaves it unchanged.
         */
        private long id;

        public String getCarType() {
            return carType;
        }

        public void setCarType(String car_type) {
            this.carType = car_type;
        }

        public String getCarSystem() {
            return carSystem;
        }

        public void setCarSystem(String car_system) {
            this.carSystem = car_system;
        }


        public long getId() {
            return id;
        }

        public void setId(long order_detail_id) {
            this.id = order_detail_id;
        }

        /**
         * Label for the packaging flag, taken from the argument rather than the instance, so
         * callers pass getIsBroken(). 0 gives 无包装 and 1 gives 有包装; any other value, such as 2 or
         * -1, returns the initial empty string.
         */
        public static  String getIsBrokenDesc(int is_broken){
            String isBrokenDesc = "";
            switch (is_broken) {
                case 0:
                    isBrokenDesc = "无包装";
                    break;
                case 1:
                    isBrokenDesc = "有包装";
                    break;
            }

            return isBrokenDesc;
        }


        public int getIsBroken() {
            return isBroken;
        }

        public void setIsBroken(int is_broken) {
            this.isBroken = is_broken;
        }

        /**
         * Same pattern as getIsBrokenDesc: 0 gives 无标志, 1 gives 有标志, and any other value gives the
         * empty string.
         */
        public static  String getIsLogoDesc(int is_logo){
            String isLogoDesc = "";
            switch (is_logo) {
                case 0:
                    isLogoDesc = "无标志";
                    break;
                case 1:
                    isLogoDesc = "有标志";
                    break;
            }

            return isLogoDesc;
        }


        public int getIsLogo() {
            return isLogo;
        }

        public void setIsLogo(int is_logo) {
            this.isLogo = is_logo;
        }

        /**
         * Same pattern again for the installed flag: 0 gives 未安装, 1 gives 已安装, and anything else
         * gives the empty string.
         */
        public static  String getIsUsedDesc(int is_used){
            String isUsesdDesc = "";
            switch (is_used) {
                case 0:
                    isUsesdDesc = "未安装";
                    break;
                case 1:
                    isUsesdDesc = "已安装";
                    break;
            }

            return isUsesdDesc;
        }


        public int getIsUsed() {
            return isUsed;
        }

        public void setIsUsed(int is_used) {
            this.isUsed = is_used;
        }


        public String getInspectionTag() {
            return inspectionTag;
        }

        public void setInspectionTag(String inspection_tag) {
           this.inspectionTag = inspection_tag;
        }

        public int getLogisticsCheckStatus() {
            return logisticsCheckStatus;
        }

        public void setLogisticsCheckStatus(int logisticsCheckStatus) {
            this.logisticsCheckStatus = logisticsCheckStatus;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }


        /**
         * 无忧退
         */
        private boolean isCarefreeReturn;

        /**
         * isCarefreeReturn and worryFreeRefund are two independent boolean flags. Setting one
         * never updates the other, and both start as false.
         */
        public boolean isCarefreeReturn() {
            return isCarefreeReturn;
        }

        public void setCarefreeReturn(boolean carefreeReturn) {
            isCarefreeReturn = carefreeReturn;
        }

        /**
         * 是否有极速退款标记，0没有，1有
         */
        private int hasSpeedRefund;
        /**
         * Returns the raw int flag despite the is-prefix. Unlike isAutoAudit(), no conversion to
         * boolean happens here.
         */
        public int isHasSpeedRefund() {
            return hasSpeedRefund;
        }

        public void setHasSpeedRefund(int hasSpeedRefund) {
            this.hasSpeedRefund = hasSpeedRefund;
        }


        private String orderType;
        private String orgName;


        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String order_type) {
            this.orderType = order_type;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String org_name) {
            this.orgName = org_name;
        }


        public String getReturnRemark() {
            return returnRemark;
        }

        public void setReturnRemark(String returnRemark) {
            this.returnRemark = returnRemark;
        }

        public String getApplyReturnReason() {
            return applyReturnReason;
        }

        public void setApplyReturnReason(String applyReturnReason) {
            this.applyReturnReason = applyReturnReason;
        }

        public String getOuterPackingPic() {
            return outerPackingPic;
        }

        public void setOuterPackingPic(String outerPackingPic) {
            this.outerPackingPic = outerPackingPic;
        }

        public String getPartsCode() {
            return partsCode;
        }

        public void setPartsCode(String partsCode) {
            this.partsCode = partsCode;
        }

        public String getPartsName() {
            return partsName;
        }

        public void setPartsName(String partsName) {
            this.partsName = partsName;
        }

        public String getProblemAreaPic() {
            return problemAreaPic;
        }

        public void setProblemAreaPic(String problemAreaPic) {
            this.problemAreaPic = problemAreaPic;
        }

        public String getProductIdentifyPic() {
            return productIdentifyPic;
        }

        public void setProductIdentifyPic(String productIdentifyPic) {
            this.productIdentifyPic = productIdentifyPic;
        }

        /**
         * Returns the stored list reference itself, so changes made by the caller show up in this
         * object. It is null if the list was never set.
         */
        public List<String> getCustomReturnPictures() {
            return customReturnPictures;
        }

        public void setCustomReturnPictures(List<String> customReturnPictures) {
            this.customReturnPictures = customReturnPictures;
        }

        //外包装图
        private String outerPackingPic;
        /**
         * 问题区域图
         */
        private String problemAreaPic;
        //配件标识图
        private String productIdentifyPic;

        private List<String> customReturnPictures;

        private String remark;

        private String otherRemark;

        public String getRemark() {
            return remark;
        }
        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getOtherRemark() {
            return otherRemark;
        }

        public void setOtherRemark(String otherRemark) {
            this.otherRemark = otherRemark;
        }

        public String getReturnCode() {
            return returnCode;
        }

        public void setReturnCode(String returnCode) {
            this.returnCode = returnCode;
        }

        /**
         * The accessor names end in Entity while the field is returnGoodsLogistics. Bean-style
         * introspection, which goes by accessor names, therefore sees a property called
         * returnGoodsLogisticsEntity.
         */
        public ReturnGoodsLogistics getReturnGoodsLogisticsEntity() {
            return returnGoodsLogistics;
        }

        public void setReturnGoodsLogisticsEntity(ReturnGoodsLogistics returnGoodsLogisticsEntity) {
            this.returnGoodsLogistics = returnGoodsLogisticsEntity;
        }

        private ReturnGoodsLogistics returnGoodsLogistics;

        /**
         * returnReason is stored apart from applyReturnReason; neither accessor reads or fills the
         * other.
         */
        public String getReturnReason() {
            return returnReason;
        }

        public void setReturnReason(String returnReason) {
            this.returnReason = returnReason;
        }

        private String returnReason;

        public String getDepartName() {
            return departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }

       public long getSmsReturnGoodsId() { return smsReturnGoodsId; }

        public void setSmsReturnGoodsId(long smsReturnGoodsId) {
            this.smsReturnGoodsId = smsReturnGoodsId;
        }

        public long getOrderDetailId() {
            return orderDetailId;
        }

        public void setOrderDetailId(long orderDetailId) {
            this.orderDetailId = orderDetailId;
        }

        public long getOpReturnGoodsDetailId() {
            return opReturnGoodsDetailId;
        }

        public void setOpReturnGoodsDetailId(long opReturnGoodsDetailId) {
            this.opReturnGoodsDetailId = opReturnGoodsDetailId;
        }

        /**
         * As with the logistics holder, the accessors name this property purchaseSupplyEntity
         * while the field is purchaseVo.
         */
        public PurchaseVo getPurchaseSupplyEntity() {
            return purchaseVo;
        }

        public void setPurchaseSupplyEntity(PurchaseVo purchaseVo) {
            this.purchaseVo = purchaseVo;
        }

        private  PurchaseVo purchaseVo;

        public boolean isWorryFreeRefund() {
            return worryFreeRefund;
        }

        public void setWorryFreeRefund(boolean worryFreeRefund) {
            this.worryFreeRefund = worryFreeRefund;
        }

        private boolean worryFreeRefund;
        public String getSettleMethod() {
            return settleMethod;
        }

        public void setSettleMethod(String settleMethod) {
            this.settleMethod = settleMethod;
        }

        public int getProductTag() {
            return productTag;
        }

        public void setProductTag(int productTag) {
            this.productTag = productTag;
        }

        /**
         * Returns 完好无损 while the field is still null, for example on a new Model before
         * setProductEntity is called. Otherwise it returns the stored text.
         */
        public String getProductEntity() {
            return productEntity==null?"完好无损":productEntity;
        }

        public void setProductEntity(String productEntity) {
            // Input that DataValidator.emptyStringValidate flags is replaced with 完好无损. Any other
            // string is stored unchanged.
            if(DataValidator.emptyStringValidate(productEntity)){
                this.productEntity = "完好无损";
            }else {
                this.productEntity = productEntity;
            }

        }

        public int getOuterPack() {
            return outerPack;
        }

        public void setOuterPack(int outerPack) {
            this.outerPack = outerPack;
        }

        public int getInnerPack() {
            return innerPack;
        }

        public void setInnerPack(int innerPack) {
            this.innerPack = innerPack;
        }

        /**
         * Reads the int field as a boolean: a stored 1 gives true, while 0 or any other number
         * gives false. The field starts at 0, so a new Model reports false.
         */
        public boolean isAutoAudit() {
            return (isAutoAudit == IS_AUTO_AUDIT);
        }

        /**
         * Writes only 1 or 0, so a value set here always reads back the same through
         * isAutoAudit().
         */
        public void setAutoAudit(boolean autoAudit) {
            isAutoAudit = (autoAudit ? IS_AUTO_AUDIT : NOT_AUTO_AUDIT);
        }

        public int getCreditScore() {
            return creditScore;
        }

        public void setCreditScore(int creditScore) {
            this.creditScore = creditScore;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public AgentAuditDetailDTO getAgentAuditDetailDTO() {
            return agentAuditDetailDTO;
        }

        public void setAgentAuditDetailDTO(AgentAuditDetailDTO agentAuditDetailDTO) {
            this.agentAuditDetailDTO = agentAuditDetailDTO;
        }

        /**
         * Null until setAgentAuditDetailDTO is called. The getter returns the same object, so
         * edits made through it change what this Model holds.
         */
        private AgentAuditDetailDTO agentAuditDetailDTO;

        /**
         * Agent's audit details kept as text. outerPack, innerPack, productEntity and productTag
         * are Strings here, whereas Model stores outerPack, innerPack and productTag as ints. This
         * productEntity getter has no 完好无损 default.
         */
        public static class AgentAuditDetailDTO implements Serializable {

            private String remark;

            public List<String> getPictures() {
                return pictures;
            }

            public void setPictures(List<String> pictures) {
                this.pictures = pictures;
            }

            public List<String> getExpressPics() {
                return expressPics;
            }

            public void setExpressPics(List<String> expressPics) {
                this.expressPics = expressPics;
            }

            /**
             * pictures and expressPics are separate lists, returned by reference and null until
             * set.
             */
            private List<String> pictures;

            private List<String> expressPics;
            private String outerPack;
            private String innerPack;
            private String partsName;
            private String productEntity;
            private String productTag;

            public String getInnerPack() {
                return innerPack;
            }

            public void setInnerPack(String innerPack) {
                this.innerPack = innerPack;
            }

            public String getOuterPack() {
                return outerPack;
            }

            public void setOuterPack(String outerPack) {
                this.outerPack = outerPack;
            }

            public String getPartsName() {
                return partsName;
            }

            public void setPartsName(String partsName) {
                this.partsName = partsName;
            }

            public String getProductEntity() {
                return productEntity;
            }

            public void setProductEntity(String productEntity) {
                this.productEntity = productEntity;
            }

            public String getProductTag() {
                return productTag;
            }

            public void setProductTag(String productTag) {
                this.productTag = productTag;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }



        /**
         * Return shipment contact and tracking values, stored with no format checks.
         */
        public static class ReturnGoodsLogistics implements Serializable {
            private String phone;
            private String expressCompany;
            private String expressNo;

            public String getExpressCompany() {
                return expressCompany;
            }

            public void setExpressCompany(String expressCompany) {
                this.expressCompany = expressCompany;
            }

            public String getExpressNo() {
                return expressNo;
            }

            public void setExpressNo(String expressNo) {
                this.expressNo = expressNo;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }

        /**
         * Purchase and supplier values with plain accessors. purchasePrice is a float, so a value
         * such as 0.1f is held as the nearest binary value rather than exactly.
         */
        public static class PurchaseVo implements Serializable {
            private long creatTime;
            private int auditreMark;
            private float purchasePrice;
            private String supplierName;

            public long getCreatTime() {
                return creatTime;
            }

            public void setCreatTime(long creatTime) {
                this.creatTime = creatTime;
            }

            public int getAuditreMark() {
                return auditreMark;
            }

            public void setAuditreMark(int auditreMark) {
                this.auditreMark = auditreMark;
            }

            public float getPurchasePrice() {
                return purchasePrice;
            }

            public void setPurchasePrice(float purchasePrice) {
                this.purchasePrice = purchasePrice;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public void setSupplierName(String supplierName) {
                this.supplierName = supplierName;
            }
        }
    }
}
