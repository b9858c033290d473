// Stand-in for the mediation SDK's app lifecycle observer, which no registry serves.
package com.tapdaq.sdk;

public class TDLifecycleObserver {

    public static TDLifecycleObserver j;
}
