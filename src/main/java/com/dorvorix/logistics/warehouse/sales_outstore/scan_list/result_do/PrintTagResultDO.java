/*
 * Response type shared by the confirm and print steps: the CommonResultDO wrapper carries one
 * Model holding the batch header, its detail rows and a list of replace entries. Presenter.confirm
 * forwards the model to the view as it is. requestPrint passes the model to printTag, which copies
 * the company names, batch number, discount and each detail row onto a printed tag.
 */
package com.dorvorix.logistics.warehouse.sales_outstore.scan_list.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.List;

public class PrintTagResultDO extends CommonResultDO<PrintTagResultDO.Model> {

    /**
     * A plain holder with no validation. The lists stay null unless set, which is why printTag
     * checks sellOutDetailDTOS for null before looping.
     */
    public static class Model {
        private long id;
        /**
         * partsQuantity and partsSpecies share their names with values that Presenter.confirm
         * sends; printTag reads neither of them.
         */
        private int partsQuantity;
        private int partsSpecies;
        private long targetCompanyId;
        private String targetCompanyName;
        private String sellOutBatchNo;
        private String fromCompanyName;
        /**
         * printTag does not read this field, targetCompanyId or id. Only the two company names,
         * the batch number, the discount and the details reach the tag.
         */
        private String targetCompanyRegionName;
        private List<SellOutDetailDTO> sellOutDetailDTOS;
        /**
         * printTag does not read this list; each entry pairs a replace company id with that
         * company's name.
         */
        private List<RsSellOutReplaceDTO> rsSellOutReplaceDTOS;
        /**
         * printTag copies this value unchanged into the tag data holder.
         */
        private int discount;

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getPartsQuantity() {
            return partsQuantity;
        }

        public void setPartsQuantity(int partsQuantity) {
            this.partsQuantity = partsQuantity;
        }

        public int getPartsSpecies() {
            return partsSpecies;
        }

        public void setPartsSpecies(int partsSpecies) {
            this.partsSpecies = partsSpecies;
        }

        public String getSellOutBatchNo() {
            return sellOutBatchNo;
        }

        public void setSellOutBatchNo(String sellOutBatchNo) {
            this.sellOutBatchNo = sellOutBatchNo;
        }

        public long getTargetCompanyId() {
            return targetCompanyId;
        }

        public void setTargetCompanyId(long targetCompanyId) {
            this.targetCompanyId = targetCompanyId;
        }

        public String getFromCompanyName() {
            return fromCompanyName;
        }

        public void setFromCompanyName(String fromCompanyName) {
            this.fromCompanyName = fromCompanyName;
        }

        public String getTargetCompanyName() {
            return targetCompanyName;
        }

        public void setTargetCompanyName(String targetCompanyName) {
            this.targetCompanyName = targetCompanyName;
        }

        public String getTargetCompanyRegionName() {
            return targetCompanyRegionName;
        }

        public void setTargetCompanyRegionName(String targetCompanyRegionName) {
            this.targetCompanyRegionName = targetCompanyRegionName;
        }

        public List<SellOutDetailDTO> getSellOutDetailDTOS() {
            return sellOutDetailDTOS;
        }

        public void setSellOutDetailDTOS(List<SellOutDetailDTO> sellOutDetailDTOS) {
            this.sellOutDetailDTOS = sellOutDetailDTOS;
        }

        public List<RsSellOutReplaceDTO> getRsSellOutReplaceDTOS() {
            return rsSellOutReplaceDTOS;
        }

        public void setRsSellOutReplaceDTOS(List<RsSellOutReplaceDTO> rsSellOutReplaceDTOS) {
            this.rsSellOutReplaceDTOS = rsSellOutReplaceDTOS;
        }

        /**
         * One detail row. printTag turns each non-null row into one goods line, mapping orderNo to
         * the order number, returnCode to the return number and partsNum to the count.
         */
        public static class SellOutDetailDTO {
            private String orderNo;
            private String returnCode;
            private int partsNum;

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getReturnCode() {
                return returnCode;
            }

            public void setReturnCode(String returnCode) {
                this.returnCode = returnCode;
            }

            public int getPartsNum() {
                return partsNum;
            }

            public void setPartsNum(int partsNum) {
                this.partsNum = partsNum;
            }
        }

        /**
         * Pairs a replace company id with its name, with no validation of either.
         */
        public static class RsSellOutReplaceDTO {
            private long replaceCompanyId;
            private String replaceCompanyName;

            public long getReplaceCompanyId() {
                return replaceCompanyId;
            }

            public void setReplaceCompanyId(long replaceCompanyId) {
                this.replaceCompanyId = replaceCompanyId;
            }

            public String getReplaceCompanyName() {
                return replaceCompanyName;
            }

            public void setReplaceCompanyName(String replaceCompanyName) {
                this.replaceCompanyName = replaceCompanyName;
            }
        }
    }
}
