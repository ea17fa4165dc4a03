/*
 * Declares the sales-outstore history response. CommonResultDO is typed with a list of Model, one
 * per outstore batch, and each Model nests a list of RSSellOutDetailDTO, one per part. Both
 * classes implement Serializable, so a whole Model, with its parts, can be written into an Intent
 * and rebuilt on the detail page. Members are plain getters and setters with no checks.
 */
package com.dorvorix.logistics.warehouse.sales_outstore.history.list.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.io.Serializable;
import java.util.List;

/**
 * 销售出库历史列表
 */
public class HistoryListResultDO extends CommonResultDO<List<HistoryListResultDO.Model>> {

    /**
     * 一个出库批次，作为Intent参数传给明细页
     */
    public static class Model implements Serializable {

        private String sellOutBatchNo; //批次号
        private String targetCompanyRegionName; //目标区域
        private String targetCompanyName; //目标公司
        private long sellOutTime; //出库时间
        /**
         * This list is written out together with its Model, which is why RSSellOutDetailDTO is
         * Serializable as well. An element that could not be serialized would make writing the
         * Model fail with NotSerializableException. The list is null when a batch has no parts.
         */
        private List<RSSellOutDetailDTO> sellOutDetailDTOS; //出库配件

        public String getSellOutBatchNo() {
            return sellOutBatchNo;
        }

        public void setSellOutBatchNo(String sellOutBatchNo) {
            this.sellOutBatchNo = sellOutBatchNo;
        }

        public String getTargetCompanyRegionName() {
            return targetCompanyRegionName;
        }

        public void setTargetCompanyRegionName(String targetCompanyRegionName) {
            this.targetCompanyRegionName = targetCompanyRegionName;
        }

        public String getTargetCompanyName() {
            return targetCompanyName;
        }

        public void setTargetCompanyName(String targetCompanyName) {
            this.targetCompanyName = targetCompanyName;
        }

        public long getSellOutTime() {
            return sellOutTime;
        }

        public void setSellOutTime(long sellOutTime) {
            this.sellOutTime = sellOutTime;
        }

        public List<RSSellOutDetailDTO> getSellOutDetailDTOS() {
            return sellOutDetailDTOS;
        }

        public void setSellOutDetailDTOS(List<RSSellOutDetailDTO> sellOutDetailDTOS) {
            this.sellOutDetailDTOS = sellOutDetailDTOS;
        }
    }

    /**
     * 出库批次里的一个配件
     */
    public static class RSSellOutDetailDTO implements Serializable {

        /**
         * Has the same name as the masterId in SalesOutStoreOrgListResultDO.Model. It reads 0 if
         * absent.
         */
        private long masterId; //出库批次id
        private String partsName; //配件名称
        private String returnCode; //退换单号
        /**
         * An int tag that is not interpreted here. It reads 0 when absent.
         */
        private int qualityTag; //品质

        public long getMasterId() {
            return masterId;
        }

        public void setMasterId(long masterId) {
            this.masterId = masterId;
        }

        public String getPartsName() {
            return partsName;
        }

        public void setPartsName(String partsName) {
            this.partsName = partsName;
        }

        public String getReturnCode() {
            return returnCode;
        }

        public void setReturnCode(String returnCode) {
            this.returnCode = returnCode;
        }

        public int getQualityTag() {
            return qualityTag;
        }

        public void setQualityTag(int qualityTag) {
            this.qualityTag = qualityTag;
        }
    }
}
