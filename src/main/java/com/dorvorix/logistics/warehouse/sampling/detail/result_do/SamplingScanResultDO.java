/*
 * Carries the payload of a sampling scan response. The generic result wrapper is parameterised
 * with Model, which holds one package's order, organisation, supplier and receiving details plus a
 * list of per-part inspection entries. Each part entry keeps several fields in internal codes and
 * translates them in its accessors, so a value written through a setter comes back through the
 * getter in a different, external code set. Callers should read and write those fields only
 * through the accessors. A setter input outside the recognised codes either collapses into a
 * default or is ignored.
 */
package com.dorvorix.logistics.warehouse.sampling.detail.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.io.Serializable;
import java.util.List;

/**
 * The result wrapper's model type is the nested Model, so the response body deserialises straight
 * into package and part data.
 */
public class SamplingScanResultDO extends CommonResultDO<SamplingScanResultDO.Model> implements
        Serializable {
    /**
     * Per-package scan data: the plain fields pass through unchanged, and the inspection list
     * stays null unless a setter assigns it.
     */
    public static class Model implements Serializable {

        private String customerPhone;
        private int orderId;
        private String orderNo;
        private int orgId;
        private String orgName;
        private long packageId;
        private String packageNo;
        private String receiveState;
        /**
         * The boolean is kept in a field named isVip but exposed as isVip()/setVip, so JavaBeans
         * introspection sees the property as "vip".
         */
        private boolean isVip;
        private int packageState;
        private int packageType;
        private int serviceReceiveId;
        private String serviceReceiveName;
        private String shipAddress;
        private int supplierId;
        private String supplierName;
        private List<RandomInspectionPartsDTOList> randomInspectionPartsDTOList;

        public boolean isInspected() {
            return inspected;
        }

        public void setInspected(boolean inspected) {
            this.inspected = inspected;
        }

        private boolean inspected;

        public boolean isExcept() {
            return isExcept;
        }

        public void setExcept(boolean except) {
            isExcept = except;
        }

        /**
         * Like isVip, this is exposed through isExcept()/setExcept, so the bean property name is
         * "except".
         */
        private boolean isExcept;


        public String getCustomerPhone() {
            return customerPhone;
        }

        public void setCustomerPhone(String customerPhone) {
            this.customerPhone = customerPhone;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getOrgId() {
            return orgId;
        }

        public void setOrgId(int orgId) {
            this.orgId = orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public long getPackageId() {
            return packageId;
        }

        public void setPackageId(long packageId) {
            this.packageId = packageId;
        }

        public String getPackageNo() {
            return packageNo;
        }

        public void setPackageNo(String packageNo) {
            this.packageNo = packageNo;
        }

        public String getReceiveState() {
            return receiveState;
        }

        public void setReceiveState(String receiveState) {
            this.receiveState = receiveState;
        }

        public boolean isVip() {
            return isVip;
        }

        public void setVip(boolean vip) {
            isVip = vip;
        }

        public int getPackageState() {
            return packageState;
        }

        public void setPackageState(int packageState) {
            this.packageState = packageState;
        }

        public int getPackageType() {
            return packageType;
        }

        public void setPackageType(int packageType) {
            this.packageType = packageType;
        }

        public int getServiceReceiveId() {
            return serviceReceiveId;
        }

        public void setServiceReceiveId(int serviceReceiveId) {
            this.serviceReceiveId = serviceReceiveId;
        }

        public String getServiceReceiveName() {
            return serviceReceiveName;
        }

        public void setServiceReceiveName(String serviceReceiveName) {
            this.serviceReceiveName = serviceReceiveName;
        }

        public String getShipAddress() {
            return shipAddress;
        }

        public void setShipAddress(String shipAddress) {
            this.shipAddress = shipAddress;
        }

        public int getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(int supplierId) {
            this.supplierId = supplierId;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public List<RandomInspectionPartsDTOList> getRandomInspectionPartsDTOList() {
            return randomInspectionPartsDTOList;
        }

        public void setRandomInspectionPartsDTOList(List<RandomInspectionPartsDTOList>
                                                            randomInspectionPartsDTOList) {
            this.randomInspectionPartsDTOList = randomInspectionPartsDTOList;
        }

        /**
         * One inspected part line. Quantity, price, codes, images and remarks pass through as
         * given. havePack, haveTag, haveSecurityCode, inspectionState, packType, unqualified and
         * exceptionType are held as internal codes and translated on every get and set.
         */
        public static class RandomInspectionPartsDTOList implements Serializable {
            private String quality;
            private String brandName;
            /**
             * Holds one of the EXCEPTION_TYPE_* values (1 to 3), or 0 after
             * setExceptionType(-999). getExceptionType reports it as 21 to 23, or -999.
             */
            private int exceptionType;

            //不合格程度
            public static final int UNQUALIFIED_DEGREE_LIGHT = 1;

            /**
             * These degree values are what the unqualified field stores internally; getUnqualified
             * turns 1, 2 and 3 into 12, 13 and 14.
             */
            public static final int UNQUALIFIED_DEGREE_MEDIUM= 2;

            public static final int UNQUALIFIED_DEGREE_SERIOUS = 3;

            //配件问题
            public static final int EXCEPTION_TYPE_CARRIERS = 2;   //物流方面
            /**
             * These are the stored form of exceptionType: external 21 maps to supplier 1, 22 to
             * carriers 2 and 23 to warehouse 3.
             */
            public static final int EXCEPTION_TYPE_SUPPLIER = 1;   //供应商方面
            public static final int EXCEPTION_TYPE_WAREHOUSE = 3;  //仓库方面

            private float salePrice;
            private int num;
            private int orderDetailId;
            private int packageDetailId;
            private String partsCode;
            private String partsName;
            /**
             * havePack, haveTag and haveSecurityCode each hold only the HAS_* value (0) or the
             * NO_* value (-1) once their setter runs. The default 0 therefore reads back as the
             * "has" code.
             */
            private int havePack;
            private int haveTag;
            private int haveSecurityCode;
            private String inspectionRemark;
            /**
             * Holds SAMPLING_PASS, SAMPLING_FAIL, UNSAMPLING_INSTORE or -999. The default 0 equals
             * SAMPLING_PASS, so an entry that was never set reports 6.
             */
            private int inspectionState;
            /**
             * 包装类型
             * 包装:16
             * 无包装:18
             * 商家包装:17
             */
            private Integer packType;

            private int recordId;
            private List<String> imageUrls;
            private String remark;
            /**
             * 不合格程度
             */
            private int unqualified;


            /**
             * Internal codes for the presence flags. The getters test only the NO_* value, so any
             * other stored value counts as present.
             */
            private static final int HAS_PACK = 0;
            private static final int NO_PACK = -1;
            private static final int HAS_SECURITY_CODE = 0;
            private static final int NO_SECURITY_CODE = -1;

            private static final int HAS_TAG = 0;
            private static final int NO_TAG = -1;

            /**
             * Internal inspection states, into which setInspectionState translates the external
             * codes 6, 7 and 6677.
             */
            private static final int SAMPLING_PASS = 0;
            private static final int SAMPLING_FAIL = -1;
            private static final int UNSAMPLING_INSTORE = 2;

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public float getSalePrice() {
                return salePrice;
            }

            public void setSalePrice(float salePrice) {
                this.salePrice = salePrice;
            }


            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getOrderDetailId() {
                return orderDetailId;
            }

            public void setOrderDetailId(int orderDetailId) {
                this.orderDetailId = orderDetailId;
            }

            public int getPackageDetailId() {
                return packageDetailId;
            }

            public void setPackageDetailId(int packageDetailId) {
                this.packageDetailId = packageDetailId;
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

            /**
             * Returns 9 only when the stored flag is NO_PACK, and 8 otherwise; an unset entry
             * (stored 0) yields 8.
             */
            public int getHavePack() {
                return NO_PACK == havePack ? 9 : 8;
            }

            /**
             * Only input 9 stores NO_PACK, and every other value, including 8 or 0, stores
             * HAS_PACK. So setHavePack(9) reads back as 9, while setHavePack(3) reads back as 8.
             */
            public void setHavePack(int havePack) {
                this.havePack = (9 == havePack) ? NO_PACK : HAS_PACK;
            }

            /**
             * Same two-way mapping for the security code: stored -1 reads as 11, anything else as
             * 10.
             */
            public int getHaveSecurityCode() {
                return NO_SECURITY_CODE == haveSecurityCode ? 11 : 10;
            }

            /**
             * Only 11 is treated as absent; any other input stores HAS_SECURITY_CODE.
             */
            public void setHaveSecurityCode(int haveSecurityCode) {
                this.haveSecurityCode = (11 == haveSecurityCode) ? NO_SECURITY_CODE : HAS_SECURITY_CODE;
            }

            /**
             * The tag flag follows the same pattern. Only 5 passed to the setter stores NO_TAG,
             * and the getter answers 5 for NO_TAG and 4 otherwise.
             */
            public int getHaveTag() {
                return NO_TAG == haveTag ? 5 : 4;
            }

            public void setHaveTag(int haveTag) {
                this.haveTag = (5 == haveTag) ? NO_TAG : HAS_TAG;
            }

            public String getInspectionRemark() {
                return inspectionRemark;
            }

            public void setInspectionRemark(String inspectionRemark) {
                this.inspectionRemark = inspectionRemark;
            }

            /**
             * Maps the stored state back: -1 gives 7, 2 gives 6677 and 0 gives 6. Anything else,
             * including the -999 stored for unknown input, gives -999.
             */
            public int getInspectionState() {
                return SAMPLING_FAIL == inspectionState ? 7 : (UNSAMPLING_INSTORE == inspectionState ?
                        6677 : ((SAMPLING_PASS == inspectionState) ? 6 : -999));
            }

            /**
             * Unrecognised codes are kept as -999 rather than rejected, so setInspectionState(5)
             * reads back as -999.
             */
            public void setInspectionState(int inspectionState) {
                if (7 == inspectionState) {
                    this.inspectionState = SAMPLING_FAIL;
                } else if (6677 == inspectionState) {
                    this.inspectionState = UNSAMPLING_INSTORE;
                } else if (6 == inspectionState) {
                    this.inspectionState = SAMPLING_PASS;
                } else {
                    this.inspectionState = -999;
                }
            }

            public String getQuality() {
                return quality;
            }

            public void setQuality(String quality) {
                this.quality = quality;
            }

            /**
             * This getter has a side effect: a null packType is replaced with 18 in the field
             * before mapping. Stored 18 returns 18, 1 returns 16 and 2 returns 17. Any other
             * stored value, such as the 0 left by an unknown input, returns 18.
             */
            public Integer getPackType() {
                if (packType == null) {
                    packType = 18;
                }
                return (18 == packType) ? packType : (1 == packType) ? 16 : (2 == packType) ? 17 : 18;
            }

            /**
             * Unlike the other codes, 18 is stored as itself, while 16 and 17 become 1 and 2. Any
             * other input stores 0, which getPackType later reports as 18.
             */
            public void setPackType(Integer packType) {
                if (null == packType || 18 == packType) {
                    this.packType = 18;
                } else if (16 == packType) {
                    this.packType = 1;
                } else if (17 == packType) {
                    this.packType = 2;
                } else {
                    this.packType = 0;
                }
            }

            public int getRecordId() {
                return recordId;
            }

            public void setRecordId(int recordId) {
                this.recordId = recordId;
            }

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

            /**
             * Stored 1, 2 and 3 read back as 12, 13 and 14; the default 0 and any other value read
             * as -999.
             */
            public int getUnqualified() {
                return (UNQUALIFIED_DEGREE_LIGHT == unqualified) ? 12 : ((UNQUALIFIED_DEGREE_MEDIUM == unqualified) ? 13
                        : ((UNQUALIFIED_DEGREE_SERIOUS == unqualified) ? 14 : -999));
            }

            /**
             * Only -999 and 12 to 14 change the field, and -999 resets it to 0. Any other input,
             * such as 15, leaves the previous value in place.
             */
            public void setUnqualified(int unqualified) {

                if(-999 == unqualified){
                    this.unqualified =0;
                }else  if (12 == unqualified) {
                    this.unqualified = UNQUALIFIED_DEGREE_LIGHT;
                } else if (13 == unqualified) {
                    this.unqualified = UNQUALIFIED_DEGREE_MEDIUM;
                } else if (14 == unqualified) {
                    this.unqualified = UNQUALIFIED_DEGREE_SERIOUS;
                }
            }

            /**
             * Stored 1 reads as 21, 2 as 22 and 3 as 23, otherwise -999; the stored order is
             * supplier 1, carriers 2, warehouse 3.
             */
            public int getExceptionType() {
                return (EXCEPTION_TYPE_SUPPLIER == exceptionType) ? 21 : (EXCEPTION_TYPE_CARRIERS == exceptionType) ?
                        22 : ((EXCEPTION_TYPE_WAREHOUSE == exceptionType) ? 23 : -999);
            }

            /**
             * As with setUnqualified, -999 clears the field to 0, and unrecognised input changes
             * nothing, so the prior type survives.
             */
            public void setExceptionType(int exceptionType) {
                if(-999 == exceptionType){
                    this.exceptionType =0;
                }else if (21 == exceptionType) {
                    this.exceptionType = EXCEPTION_TYPE_SUPPLIER;
                } else if (22 == exceptionType) {
                    this.exceptionType = EXCEPTION_TYPE_CARRIERS;
                } else if (23 == exceptionType) {
                    this.exceptionType = EXCEPTION_TYPE_WAREHOUSE;
                }
            }


        }

    }
}
