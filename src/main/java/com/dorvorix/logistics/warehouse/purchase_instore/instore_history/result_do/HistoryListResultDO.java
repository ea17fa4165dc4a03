/*
 * Holds the purchase in-store history answer, where CommonResultDO is typed with a list of batch
 * Models. Each batch lists its stored parts as RSSellInbDetailDTO entries. Both nested classes
 * implement Serializable, which the Intent hand-off named in the class comment needs for the batch
 * and for each part. The static getSourceDesc and getQualityTagDesc map numeric codes to label
 * text and return an empty string for codes they don't list.
 */
package com.dorvorix.logistics.warehouse.purchase_instore.instore_history.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.io.Serializable;
import java.util.List;

/**
 * 采购入库历史列表
 */
public class HistoryListResultDO extends CommonResultDO<List<HistoryListResultDO.Model>> {

    /**
     * 一个入库批次，作为Intent参数传给明细页
     */
    public static class Model implements Serializable {

        private String outBatchNo; //出库批次号
        private String outCompanyRegionName; //出库公司所属区域
        private String outCompanyName; //出库公司
        private String inbCompanyName; //入库公司
        /**
         * This keeps the raw number from the answer, with no conversion here, and reads 0 when
         * absent.
         */
        private long outTime; //出库时间
        /**
         * getSourceDesc decodes this code, and an absent value reads as 0, which that method maps
         * to an empty label.
         */
        private int source; //类型
        /**
         * Java serialization of the batch also writes this list, so the list object the parser
         * assigns must itself be serializable, as its RSSellInbDetailDTO elements are.
         */
        private List<RSSellInbDetailDTO> rsSellInbDetailDTOS; //入库配件

        public String getOutBatchNo() {
            return outBatchNo;
        }

        public void setOutBatchNo(String outBatchNo) {
            this.outBatchNo = outBatchNo;
        }

        public String getOutCompanyRegionName() {
            return outCompanyRegionName;
        }

        public void setOutCompanyRegionName(String outCompanyRegionName) {
            this.outCompanyRegionName = outCompanyRegionName;
        }

        public String getOutCompanyName() {
            return outCompanyName;
        }

        public void setOutCompanyName(String outCompanyName) {
            this.outCompanyName = outCompanyName;
        }

        public String getInbCompanyName() {
            return inbCompanyName;
        }

        public void setInbCompanyName(String inbCompanyName) {
            this.inbCompanyName = inbCompanyName;
        }

        public long getOutTime() {
            return outTime;
        }

        public void setOutTime(long outTime) {
            this.outTime = outTime;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public List<RSSellInbDetailDTO> getRsSellInbDetailDTOS() {
            return rsSellInbDetailDTOS;
        }

        public void setRsSellInbDetailDTOS(List<RSSellInbDetailDTO> rsSellInbDetailDTOS) {
            this.rsSellInbDetailDTOS = rsSellInbDetailDTOS;
        }

        // 1-销售出库; 2-换单出库
        public static String getSourceDesc(int source) {
            // The label starts empty and the switch has no default, so only 1 and 2 get text. For
            // example, source 0 or 3 returns "".
            String desc = "";
            switch (source) {
                case 1:
                    desc = "销售出库";
                    break;
                case 2:
                    desc = "换单出库";
                    break;
            }
            return desc;
        }
    }

    /**
     * 入库批次里的一个配件
     */
    public static class RSSellInbDetailDTO implements Serializable {

        /**
         * This id identifies the row. A missing value reads as 0.
         */
        private long id; //入库明细id
        private String partsName; //配件名称
        private String returnCode; //退换单号
        private String outCompanyName; //公司
        /**
         * getQualityTagDesc below decodes this code.
         */
        private int qualityTag; //品质

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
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

        public String getOutCompanyName() {
            return outCompanyName;
        }

        public void setOutCompanyName(String outCompanyName) {
            this.outCompanyName = outCompanyName;
        }

        public int getQualityTag() {
            return qualityTag;
        }

        public void setQualityTag(int qualityTag) {
            this.qualityTag = qualityTag;
        }

        public static String getQualityTagDesc(int qualityTag) {
            // Codes 0 to 5 map to labels, with 0 giving the unknown label. Any other value, such
            // as 6 or -1, misses every case and returns "" rather than that label.
            String desc = "";
            switch (qualityTag) {
                case 0:
                    desc = "未知";
                    break;
                case 1:
                    desc = "国内品牌";
                    break;
                case 2:
                    desc = "国外品牌";
                    break;
                case 3:
                    desc = "原厂原装";
                    break;
                case 4:
                    desc = "原厂无包装";
                    break;
                case 5:
                    desc = "旧件";
                    break;
            }
            return desc;
        }
    }
}
