package com.fenvotec.pmln.flex.maker.urdu.TabView;

public class ScalingUtilities {

	/**
	 * ScalingLogic defines how scaling should be carried out if source and
	 * destination image has different aspect ratio.
	 */
	public enum ScalingLogic {
		/**
		 * The grid fragments in this package pass FIT.
		 */
		CROP, FIT
	}

}
