/*
 * Holds the scaling mode that the fragments pass when scaling thumbnails.
 */
package com.almenex.anp.flex.maker.urdu2018.TabView;

public class ScalingUtilities {

    public enum ScalingLogic {
        CROP, FIT
    }
    
}
