/*
 * Request body for submitting a collection: the collection id, a collection type and one entry per
 * package. Each entry keeps only the four identifying fields of a package, so city, state and the
 * collected flag are not sent.
 */
package com.dorvorix.logistics.warehouse.collect_package.collect.request_do;

import com.dorvorix.logistics.warehouse.sp_network.BaseRequestDO;

import java.util.List;

/**
 * Fields have no getters; they are read only by whatever serializes BaseRequestDO subclasses.
 */
public class SubmitCollectionRequestDO extends BaseRequestDO {


    private long collectionPackageId;
    private int collectionType;
    /**
     * The list reference is stored as passed, not copied.
     */
    private List<PackageDTO> packageDTOs;

    public SubmitCollectionRequestDO(long collectionPackageId, int collectionType,
                                     List<PackageDTO> packageDTOs) {
        this.collectionPackageId = collectionPackageId;
        this.collectionType = collectionType;
        this.packageDTOs = packageDTOs;
    }


    /**
     * Built from PackageInfoResultDO.Model, whose four-argument constructor has the same fields in
     * the same order.
     */
    public static class PackageDTO {
        private long orderMapId;
        private long packageId;
        private String packageNo;
        private int packageType;

        public PackageDTO(long orderMapId, long packageId, String packageNo, int packageType) {
            this.orderMapId = orderMapId;
            this.packageId = packageId;
            this.packageNo = packageNo;
            this.packageType = packageType;
        }
    }
}
