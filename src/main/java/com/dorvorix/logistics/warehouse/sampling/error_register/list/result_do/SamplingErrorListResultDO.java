package com.dorvorix.logistics.warehouse.sampling.error_register.list.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

/**
 * Response type for the error list, with Model as its item type. Each Model is one recorded error
 * entry. Three static lookups turn the integer codes of an entry into display text. The lookups
 * are status (1 to 5), role (1 to 3, fed from the channel field) and problem type (1 to 15). Every
 * lookup starts from an empty string and only replaces it on a matching case, so any other code,
 * including 0 from an int field that was never set, yields "". For example, getStatusDesc(3)
 * returns "处理成功" and getStatusDesc(6) returns "". The adapter calls these lookups once per row
 * while binding.
 */
public class SamplingErrorListResultDO extends CommonResultDO<SamplingErrorListResultDO.Model> {

    /**
     * 跟进状态
     */
    public static String getStatusDesc(int status) {
        // Stays empty when no case matches, so callers never receive null.
        String desc = "";
        switch (status) {
            case 1:
                desc = "待跟进";
                break;
            case 2:
                desc = "跟进中";
                break;
            case 3:
                desc = "处理成功";
                break;
            case 4:
                desc = "处理失败";
                break;
            case 5:
                desc = "其他";
                break;
        }
        return desc;
    }

    /**
     * 角色
     */
    public static String getRoleDesc(int role) {
        // Only codes 1 to 3 have text; the adapter passes the entry's channel here.
        String desc = "";
        switch (role) {
            case 1:
                desc = "客服系统";
                break;
            case 2:
                desc = "CRM";
                break;
            case 3:
                desc = "物流";
                break;
        }
        return desc;
    }

    /**
     * Maps problem-type codes 1 to 15 to labels. Codes 5 and 15 differ in meaning, so code values
     * must not be shifted. Anything outside 1 to 15 returns "".
     */
    public static String getProblemTypeDesc(int problemType) {
        String desc = "";
        switch (problemType) {
            case 1:
                desc = "单纯比价无真实需求";
                break;
            case 2:
                desc = "等待车主答复";
                break;
            case 3:
                desc = "等待保险审批";
                break;
            case 4:
                desc = "品质不齐全";
                break;
            case 5:
                desc = "报价不齐全";
                break;
            case 6:
                desc = "添加报价";
                break;
            case 7:
                desc = "价格贵";
                break;
            case 8:
                desc = "无法确认品质需求";
                break;
            case 9:
                desc = "确定会下单";
                break;
            case 10:
                desc = "已部分下单";
                break;
            case 11:
                desc = "已全部下单";
                break;
            case 12:
                desc = "支付问题已在线下采购";
                break;
            case 13:
                desc = "其他原因已在线下采购";
                break;
            case 14:
                desc = "时效太慢已在线下采购";
                break;
            case 15:
                desc = "其他";
                break;
        }
        return desc;
    }

    /**
     * One error entry with plain accessors. The list adapter reads partsName, status, problemType,
     * content, channel, operator and telephone. id, inquiryId, orderId and createTime are stored
     * but not displayed there.
     */
    public static class Model {

        private int id;
        private int inquiryId;
        private int orderId;
        /**
         * Role code for getRoleDesc; for example, 3 is shown as "物流".
         */
        private int channel;
        private String operator;
        private String telephone;
        /**
         * Code for getProblemTypeDesc, expected in the range 1 to 15.
         */
        private int problemType;
        private String partsName;
        private String content;
        /**
         * Code for getStatusDesc; an unset value of 0 is shown as empty text.
         */
        private int status;
        private long createTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getInquiryId() {
            return inquiryId;
        }

        public void setInquiryId(int inquiryId) {
            this.inquiryId = inquiryId;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public int getChannel() {
            return channel;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public int getProblemType() {
            return problemType;
        }

        public void setProblemType(int problemType) {
            this.problemType = problemType;
        }

        public String getPartsName() {
            return partsName;
        }

        public void setPartsName(String partsName) {
            this.partsName = partsName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
