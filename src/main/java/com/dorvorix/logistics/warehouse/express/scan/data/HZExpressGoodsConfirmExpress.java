/*
 * Holds the data for confirming an express shipment: a batch id, order package rows, express
 * details with a memo, and returned-parts entries.
 */
package com.dorvorix.logistics.warehouse.express.scan.data;

import com.dorvorix.logistics.warehouse.receivegoods.model.HZReceiveGoodsOrderPackageEntity;

import java.util.ArrayList;
import java.util.List;

public class HZExpressGoodsConfirmExpress {
    public long batchId;
    /**
     * Both lists and the DTO start non-null, so callers can add to them or set fields right away.
     */
    public HZExpressGoodsConfirmExpress() {
        orderPackageDeliveryVo = new ArrayList<>();
        deliveryExpressDTO = new DeliveryExpressDTO();
        returnPartsVoList = new ArrayList<>();
    }

    public List<OrderPackageDeliveryVo> orderPackageDeliveryVo;
    public DeliveryExpressDTO deliveryExpressDTO;
    public List<HZReceiveGoodsOrderPackageEntity.ReturnPartsVo> returnPartsVoList;



    /**
     * A non-static inner class, so each row needs an enclosing instance;
     * getNewOrderPackageDeliveryVo supplies one bound to this object.
     */
    public class OrderPackageDeliveryVo {
        public long supplierOrderId;
        /**
         * Created along with each row, using that row's enclosing instance.
         */
        public OrderMapEntity orderMap = new OrderMapEntity();
        public long supplierId;
        public long cityId;
        public long packageId;
        public String packageNo;

    }

    /**
     * Builds a row but does not add it to orderPackageDeliveryVo; the caller must add it.
     */
    public OrderPackageDeliveryVo getNewOrderPackageDeliveryVo(){
        return new OrderPackageDeliveryVo();
    }

    public class OrderMapEntity {
        public long orderId;
        public int deliveryClasses;
        public long warehouseId;
    }

    public class DeliveryExpressDTO {
        public String companyName;
        public String expressNo;
        public String contactPhone;
        public String memo;
    }
}
