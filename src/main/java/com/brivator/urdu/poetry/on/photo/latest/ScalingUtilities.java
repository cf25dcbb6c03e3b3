/*
 * Declares the two scaling modes, CROP and FIT, passed to bitmap scaling.
 */
package com.brivator.urdu.poetry.on.photo.latest;

public class ScalingUtilities {

	public enum ScalingLogic {
		CROP, FIT
	}

}
