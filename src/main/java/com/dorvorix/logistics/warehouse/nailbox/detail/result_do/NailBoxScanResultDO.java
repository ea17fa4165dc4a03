/*
 * Carries the packages found by a nail-box scan as the Model type argument of CommonResultDO. Each
 * package holds flat fields plus a list of its parts, kept in the nested BookCasePartsDTOList
 * class and reached through the Model's list. The static getStatusDesc turns the numeric status
 * into label text for display, returning an empty string when it has no match.
 */
package com.dorvorix.logistics.warehouse.nailbox.detail.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.List;

/**
 * 钉箱扫到的包裹。确认钉箱时Model列表作为请求体提交
 */
public class NailBoxScanResultDO extends CommonResultDO<NailBoxScanResultDO.Model> {

    /**
     * One scanned package, as a mutable bean with a getter and setter for every field. It can be
     * filled from the answer and also handed back as part of the confirm body.
     */
    public static class Model {

        private long packageId; //包裹id
        private int packageType; //包裹类型
        private String packageNo; //包裹号
        /**
         * This is an Integer rather than an int, so a package whose status is absent keeps null,
         * which getStatusDesc turns into an empty label.
         */
        private Integer status; //钉箱状态
        private boolean onlineOrder; //是否线上订单
        /**
         * Because this is an int, a value missing from the answer reads as 0, the small size, and
         * cannot be told apart from a real small box.
         */
        private int size; //钉箱规格: 0-小; 1-中; 2-大; 3-超大
        /**
         * This stays null if the answer has no parts list, so check it before iterating.
         */
        private List<BookCasePartsDTOList> bookCasePartsDTOList; //包裹里的配件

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

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public boolean isOnlineOrder() {
            return onlineOrder;
        }

        public void setOnlineOrder(boolean onlineOrder) {
            this.onlineOrder = onlineOrder;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public List<BookCasePartsDTOList> getBookCasePartsDTOList() {
            return bookCasePartsDTOList;
        }

        public void setBookCasePartsDTOList(List<BookCasePartsDTOList> bookCasePartsDTOList) {
            this.bookCasePartsDTOList = bookCasePartsDTOList;
        }

        // -1-已取消钉箱; 0-未钉箱; 1-已钉箱
        public static String getStatusDesc(Integer status) {
            // The label starts empty, so null or any code outside -1 to 1 returns "". For example,
            // status 2 falls through the switch and gives "".
            String desc = "";
            if (status != null) {
                // Switching on an Integer unboxes it, so without the null check above a null
                // status would throw NullPointerException here.
                switch (status) {
                    case -1:
                        desc = "已取消钉箱";
                        break;
                    case 0:
                        desc = "未钉箱";
                        break;
                    case 1:
                        desc = "已钉箱";
                        break;
                }
            }
            return desc;
        }

        /**
         * 包裹里的一个配件
         */
        public static class BookCasePartsDTOList {

            private String partsName; //配件名称
            /**
             * A missing count reads as 0, not null.
             */
            private int num; //数量
            private String brandName; //品牌
            private String partsCode; //配件编码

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

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public String getPartsCode() {
                return partsCode;
            }

            public void setPartsCode(String partsCode) {
                this.partsCode = partsCode;
            }
        }
    }
}
