// Stand-in for the mediation SDK's app lifecycle observer, which no registry serves.
package com.tapdaq.sdk;

import androidx.lifecycle.LifecycleObserver;

public class TDLifecycleObserver implements LifecycleObserver {

    public static TDLifecycleObserver j;
}
