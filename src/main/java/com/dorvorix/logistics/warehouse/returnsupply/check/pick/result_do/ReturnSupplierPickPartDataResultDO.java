/*
 * Describes parts on a supplier return pick list. The scanned-part query returns them as a list
 * model, and the single scanned-part result reuses the same Model as its base. Each Model is a
 * bean of strings, IDs and a quality tag, and the static getQualityDesc turns that tag into the
 * label to display.
 */
package com.dorvorix.logistics.warehouse.returnsupply.check.pick.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.List;

/**
 *
 * 供应商退货:配件信息
 */
public class ReturnSupplierPickPartDataResultDO extends CommonResultDO<List<ReturnSupplierPickPartDataResultDO.Model>> {

    /**
     * A part record; the presenter reads returnSupplierDetailId from it to delete a scanned part,
     * and the view receives instances of it from the list, scan and delete callbacks.
     */
    public static class Model {
        /**
         * flowNo : 流水号
         * locationCode : 入库库位号
         * partsName : 配件名称
         * returnCode : 退货编号
         * returnSupplierDetailId : 要拣货配件ID
         * returnSupplierInbId : 退货入库ID
         * qualityTag : 新旧件状态（0：未知 1：国内 2：国外 3：原厂原装 4：原厂无包装 5：旧件）
         */

        private String flowNo;
        private String locationCode;
        private String partsName;
        private String returnCode;
        private long returnSupplierInbId;
        private long returnSupplierDetailId;
        /**
         * returnSupplierId is not described in the notes above; it is stored and read like the
         * other IDs.
         */
        private long returnSupplierId;
        /**
         * Numeric condition code; getQualityDesc maps values 0 through 5 to display labels.
         */
        private int qualityTag;

        public Model() {
        }

        public String getFlowNo() {
            return flowNo;
        }

        public void setFlowNo(String flowNo) {
            this.flowNo = flowNo;
        }

        public String getLocationCode() {
            return locationCode;
        }

        public void setLocationCode(String locationCode) {
            this.locationCode = locationCode;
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

        public long getReturnSupplierDetailId() {
            return returnSupplierDetailId;
        }

        public void setReturnSupplierDetailId(long returnSupplierDetailId) {
            this.returnSupplierDetailId = returnSupplierDetailId;
        }

        public long getReturnSupplierId() {
            return returnSupplierId;
        }

        public void setReturnSupplierId(long returnSupplierId) {
            this.returnSupplierId = returnSupplierId;
        }

        /*
         * 获取需要要显示的新旧件属性描述
         */
        public static final String getQualityDesc(int qualityTag) {
            String qualityDesc = "";
            // Tags outside 0 to 5 match no case and return the empty string set above, so 6 or -1
            // yields "". The method is static and takes the tag as a parameter, so callers pass
            // getQualityTag() themselves.
            switch (qualityTag) {
            case 0:
                qualityDesc = "未知";
                break;
            case 1:
                qualityDesc = "国内品牌";
                break;
            case 2:
                qualityDesc = "国外品牌";
                break;
            case 3:
                qualityDesc = "原厂原装";
                break;
            case 4:
                qualityDesc = "原厂无包装";
                break;
            case 5:
                qualityDesc = "旧件";
                break;
            }
            return qualityDesc;
        }
    }
}
