package com.brivator.urdu.poetry.on.photo.latest.TabView;

/**
 * Scaling modes used when resizing gallery images.
 */
public class ScalingUtilities {

    /**
     * Mode argument for Constant.createScaledBitmap. The fragments here pass FIT.
     */
    public static enum ScalingLogic {
        CROP, 
        FIT
    }

}
