/*
 * Describes the response of the pending return-to-stock detail query. CommonResultDO carries a
 * List of Model as its model, and each Model is a plain bean for one part row, with a getter and
 * setter per field. It holds no logic: values come in through the setters or a deserializer and
 * are read back through the getters.
 */
package com.dorvorix.logistics.warehouse.returnsupply.instore.list.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.List;

/**
 * 待退货入库明细的返回参数
 */
public class InstoreListResultDO extends CommonResultDO<List<InstoreListResultDO.Model>> {

    /**
     * 待退货入库明细列表的单条数据
     */
    public static class Model  {
        /**
         * String fields stay null until set, while the int, long and boolean fields start at 0 or
         * false, so an absent value reads the same as a real zero or false.
         */
        private String partsCode; //配件编号
        private String partsName; //配件名称
        private int pickNum; //配件数量
        private int qualityTag; //质量等级
        private String returnCode; //退货编号
        private long returnSupplierInbId;//退货入库id
        private String returnSupplierNo;//退货批次号
        private boolean back;//是否已返仓
        private long smsReturnGoodsId;
        private String operator;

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

        public int getQualityTag() {
            return qualityTag;
        }

        public void setQualityTag(int qualityTag) {
            this.qualityTag = qualityTag;
        }

        public String getReturnCode() {
            return returnCode;
        }

        public void setReturnCode(String returnCode) {
            this.returnCode = returnCode;
        }

        public long getReturnSupplierInbId() {
            return returnSupplierInbId;
        }

        public void setReturnSupplierInbId(long returnSupplierInbId) {
            this.returnSupplierInbId = returnSupplierInbId;
        }

        public String getReturnSupplierNo() {
            return returnSupplierNo;
        }

        public void setReturnSupplierNo(String returnSupplierNo) {
            this.returnSupplierNo = returnSupplierNo;
        }

        /**
         * The boolean getter uses the JavaBeans is-prefix, so bean-based tools see this pair as a
         * property named back.
         */
        public boolean isBack() {
            return back;
        }

        public void setBack(boolean back) {
            this.back = back;
        }

        public int getPickNum() {
            return pickNum;
        }

        public void setPickNum(int pickNum) {
            this.pickNum = pickNum;
        }

        public long getSmsReturnGoodsId() {
            return smsReturnGoodsId;
        }

        public void setSmsReturnGoodsId(long smsReturnGoodsId) {
            this.smsReturnGoodsId = smsReturnGoodsId;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }
    }
}
