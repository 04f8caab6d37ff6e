/*
 * Holds one permission name string, MAPS_RECEIVE, as a compile-time constant.
 */
package com.easy.driveeasy;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE="in.wptrafficanalyzer.locationroutedirectionmapv2.permission.MAPS_RECEIVE";
    }
}
