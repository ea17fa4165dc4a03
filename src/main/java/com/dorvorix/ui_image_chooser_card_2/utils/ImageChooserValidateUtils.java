package com.dorvorix.ui_image_chooser_card_2.utils;

import com.dorvorix.ui_image_chooser_card_2.bean.GridImageDO;

import java.util.List;

/**
 * Counts the images of an upload list. The adapter appends the add tile ("#add") to the caller's
 * list, so the tile and empty entries are not images.
 */
public class ImageChooserValidateUtils {

    /**
     * @return true when the list holds no image
     */
    public static boolean validateEmptyUploadImageList(List<GridImageDO> uploadImageList) {
        return getUploadImageListValidationImageNum(uploadImageList) == 0;
    }

    /**
     * @return the number of images in the list, without the add tile
     */
    public static int getUploadImageListValidationImageNum(List<GridImageDO> uploadImageList) {
        int num = 0;
        if (uploadImageList == null) {
            return num;
        }
        for (GridImageDO gridImageDO : uploadImageList) {
            if (gridImageDO != null && gridImageDO.getPath() != null && !"#add".equals(gridImageDO.getPath())) {
                num++;
            }
        }
        return num;
    }
}
