/*
 * Holds the response for a list of delivery orders taken over in a transfer handover. It is a
 * CommonResultDO typed on Model, which carries region and warehouse names plus one
 * TmsDeliveryOrderDTOS entry per delivery order with its counts and status. Lombok supplies the
 * getters and setters at each level.
 */
package com.dorvorix.logistics.warehouse.trans.take_over_trans.delivery_order_list.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TakeOverTransDeliveryOrderListResultDO extends CommonResultDO<TakeOverTransDeliveryOrderListResultDO.Model>{
    @Getter
    @Setter
    public static class Model {
        private String regionName;
        private String warehouseName;

        private List<TmsDeliveryOrderDTOS> tmsDeliveryOrderDTOS;

        @Getter
        @Setter
        public static class TmsDeliveryOrderDTOS {
            private long deliveryOrderId;
            private String deliveryOrderNo;
            private long originPlaceId;
            private String originPlaceName;
            private long pickTime;
            private String pickUserName;
            private String plateNo;
            private String regionName;
            /**
             * Counts come in package and supplier pairs for three stages: scanned, taken and
             * picked.
             */
            private int scanPackageNum;
            private int scanSupplierNum;
            private int takePackageNum;
            private int takeSupplierNum;
            private int pickPackageNum;
            private int pickSupplierNum;
            // 1:运输中、2:已交接
            private int status;

            /**
             * Maps a status code to its display text: 1 gives 运输中 (in transit) and 2 gives 已交接
             * (handed over). Any other value, including 0 (the int default when status was never
             * set), matches no case and returns the empty string.
             */
            public static String getStatusDesc(int status) {
                String statusDesc = "";

                switch (status) {
                    case 1:
                        statusDesc = "运输中";
                        break;
                    case 2:
                        statusDesc = "已交接";
                        break;
                }

                return statusDesc;
            }
        }
    }
}
