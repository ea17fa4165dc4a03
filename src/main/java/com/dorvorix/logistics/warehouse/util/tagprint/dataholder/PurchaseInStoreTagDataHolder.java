/*
 * Gathers the header of one purchase in-store tag together with two row lists: return/exchange
 * goods rows and exchange companies. Scalar fields go in through setters. Rows go in by adding to
 * the lists the getters return, since the class has no list setters, so each holder keeps its own
 * two lists for its whole life.
 */
package com.dorvorix.logistics.warehouse.util.tagprint.dataholder;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购入库码标签的数据。The two lists start empty (never null): callers add to them and never set them.
 */
public class PurchaseInStoreTagDataHolder {

    private String fromOrgName;

    private String batchNo;

    private String orgName;

    private String location;

    /**
     * discount is an int that defaults to 0 when never set.
     */
    private int discount;

    private List<REGoods> regoodsList = new ArrayList<>();

    private List<ChangeOrderTag> changeOrderTagList = new ArrayList<>();

    public String getFromOrgName() {
        return fromOrgName;
    }

    public void setFromOrgName(String fromOrgName) {
        this.fromOrgName = fromOrgName;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    /**
     * Returns the live list, not a copy. Adding to it changes this holder, and the same list
     * object comes back on every call.
     */
    public List<REGoods> getRegoodsList() {
        return regoodsList;
    }

    public List<ChangeOrderTag> getChangeOrderTagList() {
        return changeOrderTagList;
    }

    /**
     * 退换货列表的一行
     */
    public static class REGoods {

        private String orderNo;

        private String returnNo;

        /**
         * num defaults to 0 when a row is added without setting it.
         */
        private int num;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getReturnNo() {
            return returnNo;
        }

        public void setReturnNo(String returnNo) {
            this.returnNo = returnNo;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }

    /**
     * 换单公司
     */
    public static class ChangeOrderTag {

        /**
         * One exchange company name per row; it is null if never set.
         */
        private String changeCompanyName;

        public String getChangeCompanyName() {
            return changeCompanyName;
        }

        public void setChangeCompanyName(String changeCompanyName) {
            this.changeCompanyName = changeCompanyName;
        }
    }
}
