/*
 * Carries the response of the unqualified sampling list query: a list of package records, each
 * with the sampled parts that belong to it. The presenter reads the records through getModel(),
 * whose type is this same class because the class passes itself as the CommonResultDO type
 * argument. Record describes one package with order, supplier, receiver and state fields, and
 * RandomInspectionPartsDTO describes one sampled part within it. Both implement Serializable and
 * add flags for selection and expanded views that start false on every new instance.
 */
package com.dorvorix.logistics.warehouse.sampling.unqualified.list.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.io.Serializable;
import java.util.List;

/**
 * 返回的packages对应的样品列表
 */
public class SamplingUnqualifiedListResultDO extends CommonResultDO<SamplingUnqualifiedListResultDO> {
    /**
     * May be null or empty; getSamplingList treats both as no data.
     */
    private List<Record> records;

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<Record> getRecords() {
        return records;
    }

    public void setRecords(List<Record> records) {
        this.records = records;
    }

    /**
     * One package on the list. Its supplierName groups the print tags, and its packageNo is
     * printed on each of its part lines.
     */
    public static class Record implements Serializable {
        /**
         * Selection flag; starts false on each new instance.
         */
        private boolean isChecked = false;
        /**
         * Whether this record's part list is expanded; also starts false.
         */
        private boolean isShowPartsView = false;
        /**
         * Ids are primitive longs, so an id that is never set reads as 0 rather than null.
         */
        private long orderId;
        private String orderNo;
        private long warehouseId;
        private long packageId;
        /**
         * Type and state codes are plain ints whose values are not interpreted in this code.
         */
        private int packageType;
        private String packageNo;
        /**
         * Used as the grouping key when tags are built. Records with equal names share one tag,
         * and all records with a null name share one null key.
         */
        private String supplierName;
        private long supplierId;
        private String serviceReceiveName;
        private long serviceReceiveId;
        private long orgId;
        private String orgName;
        private String shipAddress;
        private String customerPhone;
        private int packageState;
        /**
         * Primitive booleans read as false when never set.
         */
        private boolean inspected;
        private boolean isVip;
        private boolean isExcept;
        /**
         * Kept as a String, unlike packageState, which is an int.
         */
        private String receiveState;

        /**
         * Has no access modifier, so code in this package can reach the list without the getter.
         * It may be null.
         */
        List<RandomInspectionPartsDTO> randomInspectionPartsDTOList;

        public long getOrderId() {
            return orderId;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public long getWarehouseId() {
            return warehouseId;
        }

        public void setWarehouseId(long warehouseId) {
            this.warehouseId = warehouseId;
        }

        public long getPackageId() {
            return packageId;
        }

        public void setPackageId(long packageId) {
            this.packageId = packageId;
        }

        public int getPackageType() {
            return packageType;
        }

        public void setPackageType(int packageType) {
            this.packageType = packageType;
        }

        public String getPackageNo() {
            return packageNo;
        }

        public void setPackageNo(String packageNo) {
            this.packageNo = packageNo;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public long getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(long supplierId) {
            this.supplierId = supplierId;
        }

        public String getServiceReceiveName() {
            return serviceReceiveName;
        }

        public void setServiceReceiveName(String serviceReceiveName) {
            this.serviceReceiveName = serviceReceiveName;
        }

        public long getServiceReceiveId() {
            return serviceReceiveId;
        }

        public void setServiceReceiveId(long serviceReceiveId) {
            this.serviceReceiveId = serviceReceiveId;
        }

        public long getOrgId() {
            return orgId;
        }

        public void setOrgId(long orgId) {
            this.orgId = orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getShipAddress() {
            return shipAddress;
        }

        public void setShipAddress(String shipAddress) {
            this.shipAddress = shipAddress;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public void setCustomerPhone(String customerPhone) {
            this.customerPhone = customerPhone;
        }

        public int getPackageState() {
            return packageState;
        }

        public void setPackageState(int packageState) {
            this.packageState = packageState;
        }

        public boolean isInspected() {
            return inspected;
        }

        public void setInspected(boolean inspected) {
            this.inspected = inspected;
        }

        /**
         * The accessors drop the is prefix from the field name, as in isVip/setVip; isExcept,
         * isChecked and isShowPartsView follow the same pattern.
         */
        public boolean isVip() {
            return isVip;
        }

        public void setVip(boolean vip) {
            isVip = vip;
        }

        public boolean isExcept() {
            return isExcept;
        }

        public void setExcept(boolean except) {
            isExcept = except;
        }

        public String getReceiveState() {
            return receiveState;
        }

        public void setReceiveState(String receiveState) {
            this.receiveState = receiveState;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<RandomInspectionPartsDTO> getRandomInspectionPartsDTOList() {
            return randomInspectionPartsDTOList;
        }

        public void setRandomInspectionPartsDTOList(List<RandomInspectionPartsDTO> randomInspectionPartsDTOList) {
            this.randomInspectionPartsDTOList = randomInspectionPartsDTOList;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public boolean isShowPartsView() {
            return isShowPartsView;
        }

        public void setShowPartsView(boolean showPartsView) {
            isShowPartsView = showPartsView;
        }

        /**
         * One sampled part inside a package record; the print path reads its recordId, partsName,
         * partsCode and num.
         */
        public static class RandomInspectionPartsDTO implements Serializable {
            /**
             * Selection and image-expand flags, both false on each new instance.
             */
            private boolean isChecked = false;
            private boolean isShowImages = false;
            /**
             * Sent to the server when printing and used to find the owning Record in the
             * presenter's map, so it must match the key that map was filled with.
             */
            private long recordId;
            private long orderDetailId;
            private long packageDetailId;
            private String partsName;
            /**
             * Quantity, copied onto the tag's part line as is.
             */
            private int num;
            private String remark;
            private String partsCode;
            private String brandName;
            /**
             * These three are int flags, not booleans; their values are not interpreted in this
             * code.
             */
            private int havePack;//是否有包装
            private int haveTag;//是否有标签
            private int haveSecurityCode;//是否有防伪码
            private String quality;//质量
            /**
             * Sale price held as a double; the print path does not read it.
             */
            private double salePrice;

            /**
             * Another int flag with no interpretation here.
             */
            private int unqualified;//不合格标识
            private String inspectionRemark;
            /**
             * May be null when no image list was set.
             */
            private List<String> imageUrls;
            private int packType;

            /**
             * Int code, separate from the record-level packageState.
             */
            private int inspectionState;//检查状态

            public long getPackageDetailId() {
                return packageDetailId;
            }

            public void setPackageDetailId(long packageDetailId) {
                this.packageDetailId = packageDetailId;
            }

            /**
             * Read twice during printing: once to collect ids for the request and once to find the
             * owning Record.
             */
            public long getRecordId() {
                return recordId;
            }

            public void setRecordId(long recordId) {
                this.recordId = recordId;
            }

            public long getOrderDetailId() {
                return orderDetailId;
            }

            public void setOrderDetailId(long orderDetailId) {
                this.orderDetailId = orderDetailId;
            }

            public String getPartsName() {
                return partsName;
            }

            public void setPartsName(String partsName) {
                this.partsName = partsName;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getPartsCode() {
                return partsCode;
            }

            public void setPartsCode(String partsCode) {
                this.partsCode = partsCode;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public int getHavePack() {
                return havePack;
            }

            public void setHavePack(int havePack) {
                this.havePack = havePack;
            }

            public int getHaveTag() {
                return haveTag;
            }

            public void setHaveTag(int haveTag) {
                this.haveTag = haveTag;
            }

            public int getHaveSecurityCode() {
                return haveSecurityCode;
            }

            public void setHaveSecurityCode(int haveSecurityCode) {
                this.haveSecurityCode = haveSecurityCode;
            }

            public String getQuality() {
                return quality;
            }

            public void setQuality(String quality) {
                this.quality = quality;
            }

            public int getUnqualified() {
                return unqualified;
            }

            public void setUnqualified(int unqualified) {
                this.unqualified = unqualified;
            }

            public int getInspectionState() {
                return inspectionState;
            }

            public void setInspectionState(int inspectionState) {
                this.inspectionState = inspectionState;
            }

            public String getInspectionRemark() {
                return inspectionRemark;
            }

            public void setInspectionRemark(String inspectionRemark) {
                this.inspectionRemark = inspectionRemark;
            }

            public double getSalePrice() {
                return salePrice;
            }

            public void setSalePrice(double salePrice) {
                this.salePrice = salePrice;
            }

            /**
             * Returns the stored list itself, so a caller's changes alter this part.
             */
            public List<String> getImageUrls() {
                return imageUrls;
            }

            public void setImageUrls(List<String> imageUrls) {
                this.imageUrls = imageUrls;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public int getPackType() {
                return packType;
            }

            public void setPackType(int packType) {
                this.packType = packType;
            }

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public boolean isShowImages() {
                return isShowImages;
            }

            public void setShowImages(boolean showImages) {
                isShowImages = showImages;
            }
        }

    }
}
