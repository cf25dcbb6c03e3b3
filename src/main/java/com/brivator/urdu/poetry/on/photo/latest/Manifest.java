/*
 * Holds the package-qualified C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.brivator.urdu.poetry.on.photo.latest;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.brivator.urdu.poetry.on.photo.latest.permission.C2D_MESSAGE";
    }
}
