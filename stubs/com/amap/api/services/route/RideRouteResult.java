// Stand-in for the AMap SDK (not served): route planning, a route computed from its two points.
package com.amap.api.services.route;

/** No route of this kind is planned here (the app asks only for drive routes). */
public class RideRouteResult {
}
