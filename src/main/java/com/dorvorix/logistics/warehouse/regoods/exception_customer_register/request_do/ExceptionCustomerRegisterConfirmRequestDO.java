/*
 * Request body for confirming an exception report. It holds the return-goods detail id at the top
 * level and the report itself in a nested record, which the presenter's confirm call sends as one
 * object.
 */
package com.dorvorix.logistics.warehouse.regoods.exception_customer_register.request_do;

public class ExceptionCustomerRegisterConfirmRequestDO {
  // 退换货id
  private long smsReturnGoodsDetailId;
  /**
   * Stays null until the setter is called; nothing here fills it automatically.
   */
  private ReturnGoodsBlacklist returnGoodsBlacklist;

  public long getSmsReturnGoodsDetailId() {
    return smsReturnGoodsDetailId;
  }

  public void setSmsReturnGoodsDetailId(long smsReturnGoodsDetailId) {
    this.smsReturnGoodsDetailId = smsReturnGoodsDetailId;
  }

  public ReturnGoodsBlacklist getReturnGoodsBlacklist() {
    return returnGoodsBlacklist;
  }

  public void setReturnGoodsBlacklist(ReturnGoodsBlacklist returnGoodsBlacklist) {
    this.returnGoodsBlacklist = returnGoodsBlacklist;
  }

  /**
   * Mirrors the result model's record of the same name, but abnormalReason is a long here rather
   * than an int. It also adds abnormalPics, source and status, and carries no detail id, since
   * that sits on the outer object.
   */
  public static class ReturnGoodsBlacklist {
    // 异常原因(id)
    private long abnormalReason;
    // 异常说明
    private String abnormalMemo;
    // 异常图片
    private String abnormalPics;
    private long orgId;
    private String orgName;
    private String partsName;
    private String returnCode;
    private long returnGoodsId;
    /**
     * Both source and status start at 1 and are sent as 1 unless a caller changes them through
     * their setters.
     */
    private int source = 1;
    private int status = 1;

    public String getAbnormalMemo() {
      return abnormalMemo;
    }

    public void setAbnormalMemo(String abnormalMemo) {
      this.abnormalMemo = abnormalMemo;
    }

    public long getAbnormalReason() {
      return abnormalReason;
    }

    public void setAbnormalReason(long abnormalReason) {
      this.abnormalReason = abnormalReason;
    }

    public String getAbnormalPics() {
      return abnormalPics;
    }

    /**
     * Pictures go out as one String, while the result model returns them as a List<String>, so a
     * caller with several images must join them into a single value before setting it.
     */
    public void setAbnormalPics(String abnormalPics) {
      this.abnormalPics = abnormalPics;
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

    public long getReturnGoodsId() {
      return returnGoodsId;
    }

    public void setReturnGoodsId(long returnGoodsId) {
      this.returnGoodsId = returnGoodsId;
    }

    public int getSource() {
      return source;
    }

    public void setSource(int source) {
      this.source = source;
    }

    public int getStatus() {
      return status;
    }

    public void setStatus(int status) {
      this.status = status;
    }
  }
}
