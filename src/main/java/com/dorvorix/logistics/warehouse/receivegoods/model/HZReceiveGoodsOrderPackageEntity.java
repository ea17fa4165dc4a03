/*
 * Describes one received-goods order package as a tree of Serializable holders. The top-level
 * entity carries ids, names, int and boolean status flags and long times. It links to a waybill
 * (OrderMapEntity, which holds an OrgDTO), transfer details, carrier info, member level, part
 * detail rows, returned parts and refusal records. Every top-level field except operationType is
 * public and accessed directly. LogisticsRefundVo and OrgMemberLevelDTO keep private fields behind
 * accessors. ReturnPartsVo, OrgDTO, PackageTransDetailEntity and OrderPackageDetailEntity are
 * inner, non-static classes, so each instance belongs to an enclosing package entity, while the
 * remaining nested types are static.
 */
package com.dorvorix.logistics.warehouse.receivegoods.model;

import com.dorvorix.logistics.warehouse.express.scan.data.HZExpressGoodsLogisticsCompanyInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this entity also walks every non-transient field it can reach: nested entities, the
 * lists and the carrier entity. Each of those objects must be serializable too, or writing the
 * whole tree fails.
 */
public class HZReceiveGoodsOrderPackageEntity implements Serializable {

	/**
	 * 包裹号（业务封装）
	 */
	public String packageNo;
	/**
	 * 包裹主键ID
	 */
	public long packageId;
	/**
	 * 所属对账单号
	 */
	public long deliveryOrderId;
	/**
	 * 供货商ID
	 */
	public long supplierId;
	/**
	 * 供货商
	 */
	public String supplier;
	/**
	 * 实际供货商订单ID
	 */
	public long supplierOrderId;
	/**
	 * 仓库ID
	 */
	public long warehouseId;
	/**
	 * 仓库
	 */
	public String warehouseName;
	/**
	 * 原仓库
	 */
	public String originalWarehouseName;
	/**
	 * 客户ID
	 */
	public long userId;
	/**
	 * 客户名称
	 */
	public String userName;
	/**
	 * 地区ID
	 */
	public long areaId;
	/**
	 * 地区名称
	 */
	public String areaName;
	/**
	 * 城市ID
	 */
	public long cityId;
	/**
	 * 城市名称
	 */
	public String cityName;
	/**
	 * 取消状态
	 */
	public int isCancel;
	/**
	 * 是否为离线包裹
	 */
	public boolean offlineOrder;
	/**
	 * 班级名称
	 */
	public String bdClassName;
	/**
	 * 离线订单新状态
	 */
	public boolean bdOfflineOrder;
	/**
	 * 配件数量
	 */
	public int partsNum;
	/**
	 * 操作理由
	 */
	public int operateReason;
	/**
	 * 操作时间
	 */
	public long operateTime;
	/**
	 * 是否需要打印问题件标签
	 */
	public boolean needNoProblemTag;
	/**
	 * 是否需要中转
	 */
	public int isNeedTrans;

	/**
	 * 没有投妥标记
	 */
	public int isTransactionClosed;

	/**
	 * 交货单配送状态
	 */
	public int deliveryState;
	/**
	 * 签收状态
	 */
	public int receiveState;
	/**
	 * 包裹类型
	 */
	public int packageType;
	/**
	 * 是否其它仓库入库包裹
	 */
	public boolean isOtherWarehouseInbound;
	/**
	 * 运单
	 */
	public OrderMapEntity orderMap;
	/**
	 * 包裹中转信息
	 */
	public PackageTransDetailEntity packageTransDetailEntity;
	/**
	 * 物流公司名称和运单号
	 */
	public HZExpressGoodsLogisticsCompanyInfo.CarrierCustEntity carrierCustEntity;

	/**
	 * 是否存在拒收的
	 */
	public int	haveRefund=0;

	/**
	 * 机构会员等级
	 */
	public OrgMemberLevelDTO orgMemberLevelDTO;
	/**
	 * 运单ID
	 */
	public long orderMapId;
	/**
	 * 创建时间
	 */
	public long createTime;
	/**
	 * 更新时间
	 */
	public long updateTime;
	/**
	 * 包裹明细
	 */
	public List<OrderPackageDetailEntity> packageDetailShowVos;
	/**
	 * 操作类型
	 */
	private int operationType;

	/**
	 * 退件列表
	 */
	public List<ReturnPartsVo> returnPartsVoList;

	/**
	 * Inner, not static. Creating one needs an enclosing instance, as in outer.new
	 * ReturnPartsVo(). It keeps a hidden reference to that outer entity, which Java serialization
	 * writes out together with it.
	 */
	public class ReturnPartsVo implements Serializable {
		/**
		 * 配件名称
		 */
		public String partsName;
		/**
		 * 配件编号
		 */
		public String partsCode;
		/**
		 * 品牌
		 */
		public String brandName;
		/**
		 * 退货数量
		 */
		public int returnNum;
		/**
		 * 订单明细id
		 */
		public long orderDetailId;
	}

	/**
	 * 申请拒收 记录
	 */
	public List<LogisticsRefundVo> logisticsRefundVo;

	/**
	 * Static nested refusal record. Its counts (orderDetailNum, handleNum, processedNum,
	 * refundNum) are independent ints, and nothing here checks that they add up or stay
	 * non-negative.
	 */
	public static class LogisticsRefundVo implements Serializable{
		/**
		 * 业务ID
		 */
		private int bizId;
		/**
		 * 业务类型
		 */
		private int bizType;
		/**
		 * 已处理数量
		 */
		private int handleNum;
		/**
		 * 拒收审核是否通过
		 */
		private int isRefundCheckPass;
		/**
		 * 拒收明细id
		 */
		private int orderDetailId;
		/**
		 * 拒收明细商品数量
		 */
		private int orderDetailNum;
		/**
		 * 拒收明细名称
		 */
		private String partsName;
		/**
		 * 退件中商品数量
		 */
		private int processedNum;
		/**
		 * 已退件数量
		 */
		private int refundNum;

		/**
		 * The accessors below assign and return the private fields with no checks or defaults,
		 * apart from the 0 or null the fields start with.
		 */
		public int getBizId() {
			return bizId;
		}

		public void setBizId(int bizId) {
			this.bizId = bizId;
		}

		public int getBizType() {
			return bizType;
		}

		public void setBizType(int bizType) {
			this.bizType = bizType;
		}

		public int getHandleNum() {
			return handleNum;
		}

		public void setHandleNum(int handleNum) {
			this.handleNum = handleNum;
		}

		public int getIsRefundCheckPass() {
			return isRefundCheckPass;
		}

		public void setIsRefundCheckPass(int isRefundCheckPass) {
			this.isRefundCheckPass = isRefundCheckPass;
		}

		public int getOrderDetailId() {
			return orderDetailId;
		}

		public void setOrderDetailId(int orderDetailId) {
			this.orderDetailId = orderDetailId;
		}

		public int getOrderDetailNum() {
			return orderDetailNum;
		}

		public void setOrderDetailNum(int orderDetailNum) {
			this.orderDetailNum = orderDetailNum;
		}

		public String getPartsName() {
			return partsName;
		}

		public void setPartsName(String partsName) {
			this.partsName = partsName;
		}

		public int getProcessedNum() {
			return processedNum;
		}

		public void setProcessedNum(int processedNum) {
			this.processedNum = processedNum;
		}

		public int getRefundNum() {
			return refundNum;
		}

		public void setRefundNum(int refundNum) {
			this.refundNum = refundNum;
		}
	}


	/**
	 * Static waybill holder referenced by orderMap. It repeats the area, city and warehouse ids
	 * and names that the package entity also has, and no code here keeps the two copies in step.
	 */
	public static class OrderMapEntity implements Serializable {
		/**
		 * 主键ID
		 */
		public long orderMapId;

		/**
		 * 订单主键ID
		 */
		public long orderId;

		/**
		 * 运单号（业务封装）
		 */
		public String orderNo;

		/**
		 * 地区ID
		 */
		public int areaId;

		/**
		 * 地区名称
		 */
		public String areaName;

		/**
		 * 城市ID
		 */
		public int cityId;

		/**
		 * 城市名称
		 */
		public String cityName;

		/**
		 * 收件点名称
		 */
		public String receivePointName;

		/**
		 * 仓库id
		 */
		public int warehouseId;

		/**
		 * 仓库名称
		 */
		public String warehouseName;

		/**
		 * 包裹数量
		 */
		public int packageNum;

		/**
		 * 配送方式
		 */
		public int deliveryClasses;

		/**
		 * 创建时间
		 */
		public long createTime;
		/**
		 * Paired with createTime: both are plain longs that read 0 until assigned.
		 */
		public long updateTime;
		/**
		 * 机构
		 */
		public OrgDTO server;

	}

	/**
	 * Inner class used as the type of OrderMapEntity.server. Because it is not static, building a
	 * server value needs an HZReceiveGoodsOrderPackageEntity to create it from, even though
	 * OrderMapEntity itself does not.
	 */
	public class OrgDTO implements Serializable{
		public String orgName;
	}

	/**
	 * Inner class for the transfer route, holding from-side and to-side values as public fields.
	 * Only the from side has a numeric id (fromCityId); the rest are names.
	 */
	public class PackageTransDetailEntity implements Serializable {
		public int fromCityId ;
		public String fromCity;
		public String fromWarehouse;
		public String fromArea;
		public String toCity;
		public String toWarehouse;
		public String toArea;
	}



	/**
	 * Static nested member-level holder. startTime and endTime are plain longs with no check that
	 * the start comes before the end.
	 */
	public static class OrgMemberLevelDTO implements Serializable{
		/**
		 * 会员开始时间
		 */
		private long startTime;
		/**
		 * 会员结束时间
		 */
		private long endTime;
		/**
		 * 会员等级名称
		 */
		private String levelName;
		/**
		 * 会员等级ID
		 */
		private int levelId;
		/**
		 * 机构ID
		 */
		private long orgId;

		public long getStartTime() {
			return startTime;
		}

		public void setStartTime(long startTime) {
			this.startTime = startTime;
		}

		public long getEndTime() {
			return endTime;
		}

		public void setEndTime(long endTime) {
			this.endTime = endTime;
		}

		public String getLevelName() {
			return levelName;
		}

		public void setLevelName(String levelName) {
			this.levelName = levelName;
		}

		public int getLevelId() {
			return levelId;
		}

		public void setLevelId(int levelId) {
			this.levelId = levelId;
		}

		public long getOrgId() {
			return orgId;
		}

		public void setOrgId(long orgId) {
			this.orgId = orgId;
		}
	}

	/**
	 * Inner class for one part line in packageDetailShowVos. unitPrice is a float, so prices carry
	 * binary rounding; for example, 0.1f is stored as about 0.100000001.
	 */
	public class OrderPackageDetailEntity implements Serializable {
		/** 包裹明细ID */
		public long packageDetailId;
		/** 订单明细ID */
		public long orderDetailId;
		/** 包裹ID */
		public long packageId;
		/** 配件编号 */
		public String partsCode;
		/** 配件名称 */
		public String partsName;
		/** 配件品牌 */
		public String brandName;
		/** 数量 */
		public int num;
		/** 实际供货商订单明细ID */
		public long supplierOrderDetailId;
		/** 单价 */
		public float unitPrice;
		/** 交货单配送状态 */
		public int deliveryState;
		/** 创建时间 */
		public long createTime;
		/** 更新时间 */
		public long updateTime;
	}

	/**
	 * operationType is the only top-level field kept private, so it is read and written through
	 * this pair, while every other field is accessed directly.
	 */
	public int getOperationType() {
		return operationType;
	}

	public void setOperationType(int operationType) {
		this.operationType = operationType;
	}
}
