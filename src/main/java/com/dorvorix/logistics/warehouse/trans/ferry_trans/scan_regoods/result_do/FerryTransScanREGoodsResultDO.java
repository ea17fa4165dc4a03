/*
 * Wraps the order response used when loading, scanning and deleting: the Model holds the order
 * header, its place, vehicle and count fields, and the list of package rows that the list adapter
 * shows. The row class also offers two static lookups that turn numeric quality and status codes
 * into display labels, returning an empty string for any code they do not handle.
 */
package com.dorvorix.logistics.warehouse.trans.ferry_trans.scan_regoods.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.List;

/**
 * Binding CommonResultDO to Model lets getModel return this nested type, which the presenter
 * passes whole to the view.
 */
public class FerryTransScanREGoodsResultDO extends CommonResultDO<FerryTransScanREGoodsResultDO.Model> {

    /**
     * The whole object is handed to onRefreshListViewDataSuccess, so the view reads both the
     * header counts and the row list from it.
     */
    public static class Model {
        private long createTime;
        /**
         * Stored as a long, unlike the String id in the print tag model.
         */
        private long deliveryOrderId;
        private String deliveryOrderNo;
        private long destinationPlaceId;
        private String destinationPlaceName;
        // 预期包裹
        private int expPackageNum;
        // 预期供应商
        private int expSupplierNum;
        private long originPlaceId;
        private String originPlaceName;
        /**
         * 单据提货时间
         */
        private long pickTime;
        /**
         * 单据揽货件数
         */
        private int pickPackageNum = 0;
        /**
         * 供应商数量
         */
        private int pickSupplierNum = 0;
        private long plateId;
        private String plateNo;
        private String regionName;
        // 扫描包裹
        private int scanPackageNum;
        // 扫描供应商
        private int scanSupplierNum;
        /**
         * The order status code; the label lookup in this file works on the row class's status,
         * not on this field.
         */
        private int status;
        /**
         * The take counts sit beside the expected, picked and scanned counts, each as a plain int
         * with no rule tying them together here.
         */
        private int takePackageNum;
        private int takeSupplierNum;
        private long updateTime;
        /**
         * No default list is assigned, so this stays null unless the setter or the response
         * supplies it.
         */
        private List<TmsDeliveryOrderPackageDisplayDTOS> tmsDeliveryOrderPackageDisplayDTOS;

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getDeliveryOrderId() {
            return deliveryOrderId;
        }

        public void setDeliveryOrderId(long deliveryOrderId) {
            this.deliveryOrderId = deliveryOrderId;
        }

        public String getDeliveryOrderNo() {
            return deliveryOrderNo;
        }

        public void setDeliveryOrderNo(String deliveryOrderNo) {
            this.deliveryOrderNo = deliveryOrderNo;
        }

        public long getDestinationPlaceId() {
            return destinationPlaceId;
        }

        public void setDestinationPlaceId(long destinationPlaceId) {
            this.destinationPlaceId = destinationPlaceId;
        }

        public String getDestinationPlaceName() {
            return destinationPlaceName;
        }

        public void setDestinationPlaceName(String destinationPlaceName) {
            this.destinationPlaceName = destinationPlaceName;
        }

        public int getExpPackageNum() {
            return expPackageNum;
        }

        public void setExpPackageNum(int expPackageNum) {
            this.expPackageNum = expPackageNum;
        }

        public int getExpSupplierNum() {
            return expSupplierNum;
        }

        public void setExpSupplierNum(int expSupplierNum) {
            this.expSupplierNum = expSupplierNum;
        }

        public long getOriginPlaceId() {
            return originPlaceId;
        }

        public void setOriginPlaceId(long originPlaceId) {
            this.originPlaceId = originPlaceId;
        }

        public String getOriginPlaceName() {
            return originPlaceName;
        }

        public void setOriginPlaceName(String originPlaceName) {
            this.originPlaceName = originPlaceName;
        }

        public int getPickPackageNum() {
            return pickPackageNum;
        }

        public void setPickPackageNum(int pickPackageNum) {
            this.pickPackageNum = pickPackageNum;
        }

        public int getPickSupplierNum() {
            return pickSupplierNum;
        }

        public void setPickSupplierNum(int pickSupplierNum) {
            this.pickSupplierNum = pickSupplierNum;
        }

        public long getPickTime() {
            return pickTime;
        }

        public void setPickTime(long pickTime) {
            this.pickTime = pickTime;
        }

        public long getPlateId() {
            return plateId;
        }

        public void setPlateId(long plateId) {
            this.plateId = plateId;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public int getScanPackageNum() {
            return scanPackageNum;
        }

        public void setScanPackageNum(int scanPackageNum) {
            this.scanPackageNum = scanPackageNum;
        }

        public int getScanSupplierNum() {
            return scanSupplierNum;
        }

        public void setScanSupplierNum(int scanSupplierNum) {
            this.scanSupplierNum = scanSupplierNum;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getTakePackageNum() {
            return takePackageNum;
        }

        public void setTakePackageNum(int takePackageNum) {
            this.takePackageNum = takePackageNum;
        }

        public int getTakeSupplierNum() {
            return takeSupplierNum;
        }

        public void setTakeSupplierNum(int takeSupplierNum) {
            this.takeSupplierNum = takeSupplierNum;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Returns the stored list itself, so any change a caller makes to it is seen through this
         * model.
         */
        public List<TmsDeliveryOrderPackageDisplayDTOS> getTmsDeliveryOrderPackageDisplayDTOS() {
            return tmsDeliveryOrderPackageDisplayDTOS;
        }

        public void setTmsDeliveryOrderPackageDisplayDTOS(List<TmsDeliveryOrderPackageDisplayDTOS> tmsDeliveryOrderPackageDisplayDTOS) {
            this.tmsDeliveryOrderPackageDisplayDTOS = tmsDeliveryOrderPackageDisplayDTOS;
        }

        /**
         * One package row in the order's list; the adapter reads its part name, package code,
         * order number, supplier, quality tag and count.
         */
        public static class TmsDeliveryOrderPackageDisplayDTOS {
            private long deliveryOrderId;
            private String deliveryOrderNo;
            /**
             * Identifies the package row within the order, separately from the order id above.
             */
            private long deliveryOrderPackageId;
            /**
             * Shown by the adapter after passing through its negative-number converter.
             */
            private int num;
            private String orderNo;
            private String outerOrderPackageNo;
            private String partName;
            private String plateNo;
            /**
             * Numeric quality code turned into a label by getQualityTagDesc.
             */
            private int qualityTag;
            private String remark;
            /**
             * Numeric row status code turned into a label by getStatusDesc.
             */
            private int status;
            /**
             * 供应商id
             */
            private long supplierId;
            private String supplierName;

            public long getDeliveryOrderId() {
                return deliveryOrderId;
            }

            public void setDeliveryOrderId(long deliveryOrderId) {
                this.deliveryOrderId = deliveryOrderId;
            }

            public String getDeliveryOrderNo() {
                return deliveryOrderNo;
            }

            public void setDeliveryOrderNo(String deliveryOrderNo) {
                this.deliveryOrderNo = deliveryOrderNo;
            }

            public long getDeliveryOrderPackageId() {
                return deliveryOrderPackageId;
            }

            public void setDeliveryOrderPackageId(long deliveryOrderPackageId) {
                this.deliveryOrderPackageId = deliveryOrderPackageId;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getOuterOrderPackageNo() {
                return outerOrderPackageNo;
            }

            public void setOuterOrderPackageNo(String outerOrderPackageNo) {
                this.outerOrderPackageNo = outerOrderPackageNo;
            }

            public String getPartName() {
                return partName;
            }

            public void setPartName(String partName) {
                this.partName = partName;
            }

            public String getPlateNo() {
                return plateNo;
            }

            public void setPlateNo(String plateNo) {
                this.plateNo = plateNo;
            }

            /**
             * Static so the adapter can call it through the class name; codes 0 through 5 each map
             * to a fixed label, for example 3 gives its label and 7 falls to default and gives an
             * empty string.
             */
            public static String getQualityTagDesc(int qualityTag) {
                // Starting from an empty string means an unmatched code returns "" rather than
                // null, so concatenating it after a label never prints "null".
                String qualityTagDesc = "";

                // The cases are listed out of numeric order, which is harmless because each ends
                // in break.
                switch (qualityTag) {
                    case 0:
                        qualityTagDesc = "未知";
                        break;
                    case 5:
                        qualityTagDesc = "旧件";
                        break;
                    case 4:
                        qualityTagDesc = "原厂无包装";
                        break;
                    case 3:
                        qualityTagDesc = "原厂原装";
                        break;
                    case 2:
                        qualityTagDesc = "国外品牌";
                        break;
                    case 1:
                        qualityTagDesc = "国内品牌";
                        break;
                    default:
                        break;
                }

                return qualityTagDesc;
            }

            public int getQualityTag() {
                return qualityTag;
            }

            public void setQualityTag(int qualityTag) {
                this.qualityTag = qualityTag;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            /**
             * Same pattern as the quality lookup: codes 1 through 4 each map to a fixed label, and
             * any other code, including 0, returns an empty string.
             */
            public static String getStatusDesc(int status) {
                String statusDesc = "";

                // Each case breaks, so at most one label is assigned.
                switch (status) {
                    case 2:
                        statusDesc = "正常";
                        break;
                    case 3:
                        statusDesc = "异常(多收)";
                        break;
                    case 4:
                        statusDesc = "异常(少收)";
                        break;
                    case 1:
                        statusDesc = "运输中";
                        break;
                    default:
                        break;
                }

                return statusDesc;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public long getSupplierId() {
                return supplierId;
            }

            public void setSupplierId(long supplierId) {
                this.supplierId = supplierId;
            }

            /**
             * The supplier name is shown in each row after DataValidator.emptyStringConverter.
             */
            public String getSupplierName() {
                return supplierName;
            }

            public void setSupplierName(String supplierName) {
                this.supplierName = supplierName;
            }
        }
    }

}
