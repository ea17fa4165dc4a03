/*
 * Models the answer to the in-store and reprint calls from which an express tag is printed. The
 * status and message come through BaseModleForServer, and data holds one DataEntity for the
 * package. DataEntity points to an OrderMapEntity, which holds route, carrier, receiver and
 * dispatcher fields and a ReceiveAddressDTO, and to a DeliveryCodeInfoVo of booleans that choose
 * extra marks. No class here has setters or constructors, so the fields can only be filled by
 * deserializing the answer. Every class implements Serializable, so the whole tree can be written
 * out in one piece.
 */
package com.dorvorix.logistics.warehouse.receivegoods.model;

import com.dorvorix.logistics.warehouse.base.model.BaseModleForServer;

import java.io.Serializable;

/**
 * Envelope of the in-store and reprint answers: status and message, plus the data the express
 * tag is printed from.
 */
public class HZReceiveGoodsPrintTag extends BaseModleForServer implements Serializable {

    /**
     * This stays null when the answer carries no data, so check it before reading package fields.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    /**
     * The received package as the express tag shows it.
     */
    public static class DataEntity implements Serializable {
        /**
         * Like the other primitives here, this reads 0 when the answer omits it.
         */
        private long packageId;
        private String packageNo;
        // 配件数量
        private int partsNum;
        /**
         * This and deliveryCodeInfoVo can each be null, so chained calls such as
         * getOrderMap().getOrderNo() need a guard first.
         */
        private OrderMapEntity orderMap;
        // 出货码
        private DeliveryCodeInfoVo deliveryCodeInfoVo;

        public long getPackageId() {
            return packageId;
        }

        public String getPackageNo() {
            return packageNo;
        }

        public int getPartsNum() {
            return partsNum;
        }

        public OrderMapEntity getOrderMap() {
            return orderMap;
        }

        public DeliveryCodeInfoVo getDeliveryCodeInfoVo() {
            return deliveryCodeInfoVo;
        }
    }

    /**
     * Which extra marks the express tag carries.
     */
    public static class DeliveryCodeInfoVo implements Serializable {
        // 验货
        private boolean showInspectionTag;
        // 钉箱
        private boolean showNailBoxTag;
        // 无问题标签
        private boolean needNoProblemTag;
        // 抽检
        private boolean showRandomInspectionTag;

        /**
         * Every flag in this class defaults to false, so a mark missing from the answer reads the
         * same as a mark the server turned off.
         */
        public boolean isShowInspectionTag() {
            return showInspectionTag;
        }

        public boolean isShowNailBoxTag() {
            return showNailBoxTag;
        }

        public boolean isNeedNoProblemTag() {
            return needNoProblemTag;
        }

        public boolean isShowRandomInspectionTag() {
            return showRandomInspectionTag;
        }
    }

    /**
     * Route, receiver and dispatcher of the package's order.
     */
    public static class OrderMapEntity implements Serializable {
        /**
         * The first and last fields form two parallel sets of warehouse name, city id and city
         * name. Each is a plain string, with no lookup done here.
         */
        private String firstWarehouseName;
        private String firstCityId;
        private String firstCityName;
        private String lastWarehouseName;
        private String lastCityId;
        private String lastCityName;
        /**
         * Nothing in this class decodes this code, and it reads 0 when absent.
         */
        private int cityType;
        // 承运商
        private String carrierName;
        private String cityName;
        private String warehousePath;
        private String receivePointName;
        private String warehouseName;
        private String orgName;
        // 收货地址
        private ReceiveAddressDTO receiveAddressDTO;
        // 派送员
        private String agentName;
        private String agentContactPerson;
        /**
         * Together with agentName and agentContactPerson, this describes the dispatcher. All three
         * stay null when omitted.
         */
        private String agentMobile;
        // 1:自提
        private int isSelfPick;
        private String orderNo;
        // 1:加急
        private int urgentArea;

        /**
         * 配送方式: 1 is self pick-up, 0 delivery; any other value gives an empty string.
         */
        public static String getSelfPickDesc(int isSelfPick) {
            // The method is static and takes the raw int, so callers pass getIsSelfPick() into it.
            // A value missing from the answer reads 0 and therefore shows the delivery label, not
            // an empty one.
            String desc = "";
            switch (isSelfPick) {
                case 0:
                    desc = "配送";
                    break;
                case 1:
                    desc = "自提";
                    break;
            }
            return desc;
        }

        public String getFirstWarehouseName() {
            return firstWarehouseName;
        }

        public String getFirstCityId() {
            return firstCityId;
        }

        public String getFirstCityName() {
            return firstCityName;
        }

        public String getLastWarehouseName() {
            return lastWarehouseName;
        }

        public String getLastCityId() {
            return lastCityId;
        }

        public String getLastCityName() {
            return lastCityName;
        }

        public int getCityType() {
            return cityType;
        }

        public String getCarrierName() {
            return carrierName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getWarehousePath() {
            return warehousePath;
        }

        public String getReceivePointName() {
            return receivePointName;
        }

        public String getWarehouseName() {
            return warehouseName;
        }

        public String getOrgName() {
            return orgName;
        }

        public ReceiveAddressDTO getReceiveAddressDTO() {
            return receiveAddressDTO;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getAgentContactPerson() {
            return agentContactPerson;
        }

        public String getAgentMobile() {
            return agentMobile;
        }

        public int getIsSelfPick() {
            return isSelfPick;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getUrgentArea() {
            return urgentArea;
        }
    }

    /**
     * 收货地址
     */
    public static class ReceiveAddressDTO implements Serializable {
        /**
         * The receiver's name and mobile live here, apart from the dispatcher fields on
         * OrderMapEntity, and the whole object can be null.
         */
        private String address;
        private String mobile;
        private String name;

        public String getAddress() {
            return address;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }
    }
}
