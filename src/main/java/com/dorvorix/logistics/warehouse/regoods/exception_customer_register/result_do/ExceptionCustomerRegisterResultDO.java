/*
 * Response for loading an exception report. It is the common result wrapper carrying a Model,
 * which holds the existing report record, the selectable reasons and the pictures. The presenter
 * treats a response whose Model is null as a failure, so views only ever receive a non-null Model.
 * The status constants give names to the two values of the record's status field.
 */
package com.dorvorix.logistics.warehouse.regoods.exception_customer_register.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.List;
import java.util.Map;

public class ExceptionCustomerRegisterResultDO
    extends CommonResultDO<ExceptionCustomerRegisterResultDO.Model> {
  public static class Model {
    // 已报备标志
    public static final int STATUS_ALREADY_REGISTER = 0;
    // 未报备标志
    public static final int STATUS_UNREGISTER = 1;

    /**
     * The existing report for the detail; its status field tells whether it has already been
     * reported.
     */
    private ReturnGoodsBlacklist returnGoodsBlacklist;
    /**
     * Keys are Integer while each reason's own id is a long, and nothing in this class ties a key
     * to the id of the value stored under it.
     */
    private Map<Integer, ReturnGoodsBlacklistReason> returnGoodsBlacklistReasonMap;
    /**
     * Returned as a list of strings, whereas the confirm request carries pictures as one string,
     * so converting between the two is left to the caller.
     */
    private List<String> pictures;

    public ReturnGoodsBlacklist getReturnGoodsBlacklist() {
      return returnGoodsBlacklist;
    }

    public void setReturnGoodsBlacklist(ReturnGoodsBlacklist returnGoodsBlacklist) {
      this.returnGoodsBlacklist = returnGoodsBlacklist;
    }

    public Map<Integer, ReturnGoodsBlacklistReason> getReturnGoodsBlacklistReasonMap() {
      return returnGoodsBlacklistReasonMap;
    }

    public void setReturnGoodsBlacklistReasonMap(
        Map<Integer, ReturnGoodsBlacklistReason> returnGoodsBlacklistReasonMap) {
      this.returnGoodsBlacklistReasonMap = returnGoodsBlacklistReasonMap;
    }

    public List<String> getPictures() {
      return pictures;
    }

    public void setPictures(List<String> pictures) {
      this.pictures = pictures;
    }

    /**
     * One entry in the reason map, giving the id, name, description and a useable flag as the
     * server supplies them.
     */
    public static class ReturnGoodsBlacklistReason {
      private String description;
      private long id;
      private String reasonName;
      private int useable;

      public String getDescription() {
        return description;
      }

      public void setDescription(String description) {
        this.description = description;
      }

      public long getId() {
        return id;
      }

      public void setId(long id) {
        this.id = id;
      }

      public String getReasonName() {
        return reasonName;
      }

      public void setReasonName(String reasonName) {
        this.reasonName = reasonName;
      }

      public int getUseable() {
        return useable;
      }

      public void setUseable(int useable) {
        this.useable = useable;
      }
    }

    /**
     * The report fields as loaded. Unlike the request record it includes returnGoodsDetailId and
     * has no pictures, source or status default.
     */
    public static class ReturnGoodsBlacklist {

      private String abnormalMemo;

      /**
       * Held as an int while reason ids are long; copying it into the request's long field widens
       * it without loss.
       */
      private int abnormalReason;

      private long orgId;

      private String orgName;

      private String partsName;

      private String returnCode;

      /**
       * Present here, although the confirm request carries the detail id on its outer object
       * instead.
       */
      private long returnGoodsDetailId;

      private long returnGoodsId;

      /**
       * 0:已报备 1：未报备
       */
      private Integer status;

      public String getAbnormalMemo() {
        return abnormalMemo;
      }

      public void setAbnormalMemo(String abnormalMemo) {
        this.abnormalMemo = abnormalMemo;
      }

      public int getAbnormalReason() {
        return abnormalReason;
      }

      public void setAbnormalReason(int abnormalReason) {
        this.abnormalReason = abnormalReason;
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

      public long getReturnGoodsDetailId() {
        return returnGoodsDetailId;
      }

      public void setReturnGoodsDetailId(long returnGoodsDetailId) {
        this.returnGoodsDetailId = returnGoodsDetailId;
      }

      public long getReturnGoodsId() {
        return returnGoodsId;
      }

      public void setReturnGoodsId(long returnGoodsId) {
        this.returnGoodsId = returnGoodsId;
      }

      public Integer getStatus() {
        return status;
      }

      public void setStatus(Integer status) {
        this.status = status;
      }
    }
  }
}
