package com.easy.driveeasy;

/**
 * Constants of the application
 */
public interface Constants {

	/**
	 * Index of the kilometres unit
	 */
	public static final int INDEX_KM = 0;

	/**
	 * Index of the miles unit
	 */
	public static final int INDEX_MILES = 1;

	/**
	 * Array for holding multiplier values
	 */
	static final double[] UNIT_MULTIPLIERS = { 0.001, 0.000621371192 };

	/**
	 * Multiplier value for hours conversion
	 */
	public static final int HOUR_MULTIPLIER = 3600;

	/**
	 * Large font size constant
	 */
	public static final int TEXT_SIZE_LARGE = 80;

	/**
	 * Small font size constant
	 */
	public static final int TEXT_SIZE_SMALL = 15;
}
