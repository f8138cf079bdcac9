// Stand-in for the AMap SDK (not served): route planning, a route computed from its two points.
package com.amap.api.services.route;

import java.util.List;

/** A drive path: its steps and its length in metres. */
public class DrivePath {
    private final List<DriveStep> steps;
    private final float distance;

    DrivePath(List<DriveStep> steps, float distance) {
        this.steps = steps;
        this.distance = distance;
    }

    public List<DriveStep> getSteps() {
        return steps;
    }

    public float getDistance() {
        return distance;
    }
}
