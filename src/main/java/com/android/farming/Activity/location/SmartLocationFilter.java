/*
 * Filters a stream of fixes, rejecting stale, inaccurate or implausibly fast ones.
 * previousLocation holds the last accepted fix and is returned on rejection, so callers get null
 * until the first valid fix arrives. For the three accepted fixes after the first, the speed limit
 * is loosened to three times the normal value, 150 m/s. After that, anything over 50 m/s is
 * rejected.
 */
package com.android.farming.Activity.location;

import android.location.Location;

public class SmartLocationFilter {
    private static final float MAX_REASONABLE_SPEED = 50.0f; // m/s (180km/h)
    private static final int MIN_ACCURATE_SAMPLES = 3;
    
    private Location previousLocation;
    private int goodLocationCount = 0;
    
    public Location applyFilter(Location newLocation) {
        if (!isLocationValid(newLocation)) {
            return previousLocation; // 无效位置则返回上一个有效位置
        }
        
        if (previousLocation == null) {
            previousLocation = newLocation;
            goodLocationCount = 0;
            return newLocation;
        }
        
        float distance = previousLocation.distanceTo(newLocation);
        // Whole seconds truncated: a 1500 ms gap gives 1. Fixes under one second apart give 0 and
        // are rejected on the next line.
        long timeDelta = (newLocation.getTime() - previousLocation.getTime()) / 1000;
        
        if (timeDelta <= 0) return previousLocation;
        
        // Example: 120 m in 2 s is 60 m/s, which is accepted during warm-up (under 150) and
        // rejected afterwards (over 50).
        float speed = distance / timeDelta;
        
        // 初始化阶段放宽限制
        if (goodLocationCount < MIN_ACCURATE_SAMPLES) {
            if (speed > MAX_REASONABLE_SPEED * 3) {
                return previousLocation;
            }
            goodLocationCount++;
            previousLocation = newLocation;
            return newLocation;
        }
        
        // 正常阶段限制较严格
        if (speed > MAX_REASONABLE_SPEED) {
            return previousLocation;
        }
        
        previousLocation = newLocation;
        return newLocation;
    }
    
    private boolean isLocationValid(Location location) {
        if (location == null) return false;
        // Rejects fixes older than 30 s by the device clock and fixes with reported accuracy worse
        // than 50 m; a fix without an accuracy value passes.
        if (System.currentTimeMillis() - location.getTime() > 30000) return false;
        if (location.hasAccuracy() && location.getAccuracy() > 50) return false;
        return true;
    }
}
