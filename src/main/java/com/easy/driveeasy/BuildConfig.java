package com.easy.driveeasy;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
